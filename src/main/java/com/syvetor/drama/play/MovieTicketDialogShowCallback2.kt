/*
 * Asks UserUtil whether the new-user red pocket is due and passes the bean, the received dialog
 * and the activity to NewUserRedPocketCallback, which configures and shows that dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.BaseAnimationDialog
import unnamed.MovieTicketBalanceBean

class MovieTicketDialogShowCallback2(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val dramaPlayActivity: DramaPlayActivity,
): Function1<BaseAnimationDialog, Unit> {
    override fun invoke(p1: BaseAnimationDialog) {
        UserUtil.needShowNewUserRedPocket(NewUserRedPocketCallback(movieTicketBalanceBean, p1, dramaPlayActivity))
    }

}
