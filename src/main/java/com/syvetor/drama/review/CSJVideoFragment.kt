/*
 * Hosts a drama page fragment supplied by the feed widget component. Once the view exists, it
 * requests the page, keeps the delivered fragment and swaps it into the container. Pause and
 * resume are relayed to that fragment as hidden-state changes, and they do nothing until it has
 * arrived.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment() {
    private var csjFragment: Fragment? = null
    override fun layoutResID(): Int = R.layout.gz_csj_video_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildDrawWidget()
    }


    private fun buildDrawWidget() {
        ComponentManager.getInstance().feedWidget()
            .openDramaPage(this.context, true, 2, DrawWidgetListener()) { fragment, callback ->
                this.csjFragment = fragment
                addFragment(fragment)
            }
    }

    private fun addFragment(fragment: Fragment) {
        // commitAllowingStateLoss lets the swap run even when the callback fires after state is
        // saved, and setMaxLifecycle caps the child at RESUMED.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    fun onVideoPause() {
        csjFragment?.onHiddenChanged(true)
    }

    fun onVideoResume() {
        csjFragment?.onHiddenChanged(false)

    }
}
