/*
 * Hosts a single fragment in a container layout. onCreate uses a user-group check to choose one of
 * two fragment classes, builds it through router navigation with activityPageEntry as a string
 * argument, and installs it. The fragment reports completion through mInnerBuyCallback, which
 * removes it and sets isRemovedFragment, so the next back press closes the activity. onDestroy
 * posts an InnerBuyDestroyEvent on the default EventBus.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseLoadingActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus

import unnamed.InnerBuyDestroyEvent
import unnamed.StringDecoder

@Route(path = "/Drama/DramaInnerBuyActivity")
class DramaInnerBuyActivity : BaseLoadingActivity() {
    /**
     * Assigned in onCreate to whichever fragment type the user-group check selects.
     */
    lateinit var innerBuyFragment: AbDramaInnerBuyFragment<*>
    /**
     * Set by the finish callback, because the asynchronous remove may not yet have cleared
     * isAdded.
     */
    var isRemovedFragment: Boolean = false

    /**
     * Filled from the intent extras by the generated injector class; keeps its empty default when
     * the extra is missing.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry = ""

    /**
     * Back presses go to the fragment while it is attached and not removed; otherwise the default
     * handling closes the activity.
     */
    override fun onBackPressed() {
        //innerBuyFragment没挂上或者挂上了已经被移除了，就关闭自身
        if (!innerBuyFragment.isAdded || isRemovedFragment) {
            super.onBackPressed()
            return
        }
        innerBuyFragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_include_fragment_activity)
        var fragment: Fragment?
        if (UserGroupTestManager.getInstance().isInAnyChannel()) {
            // Users in any test channel get DramaInnerBuyFragmentB, and everyone else gets
            // DramaInnerBuyFragment, both with the same entry argument.
            fragment =
                ARouter.getInstance().build(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                    .navigation()
                        as DramaInnerBuyFragmentB
            innerBuyFragment = fragment
        } else {
            fragment =
                ARouter.getInstance().build(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                    .navigation()
                        as DramaInnerBuyFragment
            innerBuyFragment = fragment
        }
        innerBuyFragment.mInnerBuyCallback = object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onFinish(fragment: Fragment, pay: Boolean) {
                val tran = supportFragmentManager.beginTransaction()
                tran.remove(innerBuyFragment).commitAllowingStateLoss()
                isRemovedFragment = true
                // isRemovedFragment is now true, so this call reaches super.onBackPressed instead
                // of returning to the fragment.
                onBackPressed()
            }
        }
        // setMaxLifecycle lets the fragment reach at most RESUMED, and commitAllowingStateLoss
        // still commits after state was saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_fl, innerBuyFragment)
            .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        // Posted before super.onDestroy so subscribers are told on every teardown, whether it
        // comes from the callback or from a plain back press.
        EventBus.getDefault().post(InnerBuyDestroyEvent())
        super.onDestroy()
    }

}
