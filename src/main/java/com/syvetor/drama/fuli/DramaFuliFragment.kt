/*
 * Hosts a child page fragment built by routing and tells waiting code when that page has finished
 * loading. When the view is created it resets the shared load flag, gets a URL from
 * DramaRouterPath, builds the child through ARouter with that URL and a boolean flag, and swaps it
 * into the container. A lifecycle callback waits for that child to start; if it is a
 * CommonWebViewFragment, its web view result triggers notifyFragmentLoadFinished. That call runs
 * every callback queued by whenFragmentLoaded and marks loading done, so later callers run at
 * once. The load state lives in the companion and is shared by all instances.
 */
package com.syvetor.drama.fuli

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import org.greenrobot.eventbus.EventBus
import unnamed.isFragmentInvalid
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.TabMaskEvent
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaFuliFragment : LayoutBaseFragment() {

    override fun layoutResID(): Int {
        return R.layout.gz_drama_fuli_fragment
    }

    companion object {
        /**
         * Copy-on-write lets forEach iterate over a stable snapshot; the synchronized blocks keep
         * queueing and flushing from interleaving.
         */
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<(() -> Unit)>()
        val isFragmentLoadFinish: AtomicBoolean = AtomicBoolean(false)

        /**
         * Runs function at once on the caller's thread if loading has finished; otherwise it runs
         * later on the thread that calls notifyFragmentLoadFinished.
         */
        fun whenFragmentLoaded(function: () -> Unit) {
            synchronized(this) {
                if (isFragmentLoadFinish.get()) {
                    function.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(function)
                }
            }
        }

        /**
         * Flushing and setting the flag happen under one lock, so another thread's
         * whenFragmentLoaded call is either queued before the flush or sees true and runs
         * directly.
         */
        fun notifyFragmentLoadFinished() {
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    fragmentLoadFinishCallbacks.forEach {
                        it.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                isFragmentLoadFinish.set(true)
            }
        }

    }

    private var fuliFragment: LayoutBaseFragment? = null

    override fun onBackPressed(): Boolean {
        // Back handling goes to the child page; with no child this returns false.
        return fuliFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is reset on every view creation, so callers after a recreation wait for the new
        // page's result.
        isFragmentLoadFinish.set(false)
        DramaRouterPath.fuLiPage { url ->
            fuliFragment = ARouter.getInstance()
                .build(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                .withString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), url
                )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), true
                )
                .navigation() as LayoutBaseFragment?
            if (fuliFragment == null) {
                // If the router gives no fragment, nothing is added and queued callbacks stay
                // pending.
                return@fuLiPage
            }
            addFragment(fuliFragment!!)
        }
    }

    private fun addFragment(fragment: LayoutBaseFragment) {

        val flag = isFragmentInvalid(this, parentFragment)
        if (flag) {
            return
        }

        val mFragmentTransaction = childFragmentManager

        // Passing false limits this to direct children; the identity check then narrows it to the
        // fragment added here.
        mFragmentTransaction.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                if (fragment == f) {
                    if (f is CommonWebViewFragment) {
                        f.mQuanWebView.setResultCallback(object : ResultCallback<Boolean> {
                            override fun onResult(s: Boolean?) {
                                // Only a false result posts a TabMaskEvent, with false and empty
                                // values; every result, null included, marks loading finished.
                                if (s != null && !s) {
                                    EventBus.getDefault().post(TabMaskEvent(false, "", 0, ""))
                                }
                                notifyFragmentLoadFinished()
                            }
                        })
                    }
                }
            }

        }, false)

        // replace removes any earlier child in the container, RESUMED lets the child become fully
        // active, and commitAllowingStateLoss commits even after state is saved, though that
        // change is then not restored.
        mFragmentTransaction.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }
}
