/*
 * Implements (List<DramaItem>) -> Unit as a class carrying the limit and the web handler.
 * DramaWebInterface.trimHistoryList cuts the history list and sends the reply.
 */
package unnamed

import com.syvetor.drama.web.DramaWebInterface
import wendu.dsbridge.CompletionHandler

/** 观看历史到达后：只留前 [limitCount] 部，交给网页的回调。 */
class HistoryCallback(
    private val limitCount: Int,
    private val handler: CompletionHandler<String>
) : (List<DramaItem>) -> Unit {
    override fun invoke(dramaItems: List<DramaItem>) {
        DramaWebInterface.trimHistoryList(limitCount, handler, dramaItems)
    }
}
