/*
 * Implements the function type (List<DramaCategory>) -> Unit as a class, so the limit and the web
 * page's handler travel with the callback. Trimming and replying both happen in
 * DramaWebInterface.trimFirstHeatTypeList.
 */
package unnamed

import com.syvetor.drama.web.DramaWebInterface
import wendu.dsbridge.CompletionHandler

/** 按首个热度类型分类的剧单到达后：每类只留前 [limitCount] 部，交给网页的回调。 */
class FirstHeatTypeCallback(
    private val limitCount: Int,
    private val handler: CompletionHandler<String>
) : (List<DramaCategory>) -> Unit {
    override fun invoke(dramaCategories: List<DramaCategory>) {
        DramaWebInterface.trimFirstHeatTypeList(limitCount, handler, dramaCategories)
    }
}
