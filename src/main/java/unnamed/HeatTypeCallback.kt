/*
 * Implements the function type (List<DramaCategory>) -> Unit as a class, so the limit and the web
 * handler stay with the callback. DramaWebInterface.trimHeatTypeList does the trimming and the
 * reply.
 */
package unnamed

import com.syvetor.drama.web.DramaWebInterface
import wendu.dsbridge.CompletionHandler

/** 按热度分类的剧单到达后：每类只留前 [limitCount] 部，交给网页的回调。 */
class HeatTypeCallback(
    private val limitCount: Int,
    private val handler: CompletionHandler<String>
) : (List<DramaCategory>) -> Unit {
    override fun invoke(dramaCategories: List<DramaCategory>) {
        DramaWebInterface.trimHeatTypeList(limitCount, handler, dramaCategories)
    }
}
