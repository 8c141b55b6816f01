/*
 * The presenter reaches the Activity through getActivity. It reports movie-ticket checks and
 * grants, award claims and red-pocket progress through the other calls.
 */
package unnamed

import android.app.Activity

/** 播放页：播放页 presenter 把解锁、观影券、红包、领奖的结果交给它。 */
interface PlayView {
    fun getActivity(): Activity

    fun showAOnPause(position: String)

    /**
     * bean may be null, so implementations must handle a missing balance.
     */
    fun canUserMovieTicket(episode: DramaItem.Episode, bean: MovieTicketBalanceBean?)

    fun canNotUserMovieTicket(episode: DramaItem.Episode)

    fun addMovieTicketSuccess(bean: MovieTicketBalanceBean, type: Int, episode: DramaItem.Episode)

    fun addMovieTicketError(message: String, code: Int, episode: DramaItem.Episode)

    fun addMovieTicketByOverSuccess(bean: MovieTicketBalanceBean, type: Int)

    fun receiveAward1Success(taskId: Int, bean: ReceiveAwardBean)

    fun receiveAwardNewUserSuccess(receiveAwardBean: ReceiveAwardBean)

    fun applyProgressRedpackBean(progressBean: ProgressRedpackBean)

    fun applyRadarRedpackBean(radarBean: RadarRedpackBean)
}
