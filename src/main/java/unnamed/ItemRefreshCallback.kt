/*
 * Function object that forwards a built page fragment and its refresh action to the owning tab
 * fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.syvetor.drama.review.TabBaiduNewsItemFragment

/** 资讯列表页面建好：交给频道页展示，并带上刷新它的动作。 */
class ItemRefreshCallback(private val fragment: TabBaiduNewsItemFragment) : (Fragment, Runnable) -> Unit {
    override fun invoke(dpFragment: Fragment, refresh: Runnable) {
        fragment.onDpFragmentReady(dpFragment, refresh)
    }
}
