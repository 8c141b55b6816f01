/*
 * Picks which unlock dialog to open, and how, from the fast-ad config and the new-user red-pocket
 * type. CanNotUserMovieTicketResultCallback2.checkWatchVideo chooses between the show2 and show
 * calls. Its outcome is written into the shared BooleanRef so the caller can read it afterwards.
 * The red-pocket type then selects unlockDramaDialog3 or unlockDramaDialog2.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo3

class CanNotUserMovieTicketUnlockGuideCallback(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserInfo3.FastAdConfig?) -> Unit {
    override fun invoke(fastAdConfi: UserInfo3.FastAdConfig?) {
        // Read once, so both branches pick the dialog from the same type.
        val newUserRedPocketType = DataCenter.getInstance().getNewUserRedPocketType()
        if (CanNotUserMovieTicketResultCallback2.checkWatchVideo(fastAdConfi)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkWatchVideo.element = true
            // Types matching isCode11, isCode12, isCode1104 or isCode2001 use dialog 3; isCode1102
            // and any other type use dialog 2.
            if (UserUtil.isCode11(newUserRedPocketType)
                || UserUtil.isCode12(newUserRedPocketType)
            ) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isCode1102(newUserRedPocketType)) {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isCode1104(newUserRedPocketType)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isCode2001(newUserRedPocketType)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else {
                // The fallback uses dialog 2, so a type that matches none of the checks still
                // opens a dialog.
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            }
        } else {
            // False leads to the plain show call; the type-to-dialog mapping is the same as in the
            // branch above.
            checkWatchVideo.element = false
            if (UserUtil.isCode11(newUserRedPocketType)
                || UserUtil.isCode12(newUserRedPocketType)
            ) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isCode1102(newUserRedPocketType)) {
                activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isCode1104(newUserRedPocketType)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else if (UserUtil.isCode2001(newUserRedPocketType)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else {
                activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)

            }
        }
    }

}
