/*
 * Hosts a child fragment obtained through ARouter and tracks, process-wide, whether that content
 * has finished loading. onViewCreated resets the shared flag, builds the child and adds it;
 * callers of whenFragmentLoaded either run at once or wait in a list that markFragmentLoaded
 * drains. A CommonWebViewFragment child also gets a WebViewCallback once it starts.
 */
package com.syvetor.drama.mine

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
import unnamed.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaMineFragment : LayoutBaseFragment() {
    private var mineFragment: LayoutBaseFragment? = null

    private fun addFragment(fragment: Fragment) {
        // Non-recursive listener, so only direct children of this fragment are seen; the identity
        // check limits the callback to the fragment just added.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    if (fragment === f && f is CommonWebViewFragment) {
                        f.mQuanWebView.setCallback(WebViewCallback())
                    }
                }
            }, false)

        // Replace removes whatever occupied R.id.container; state loss is tolerated if this runs
        // after the state was saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun layoutResID(): Int = R.layout.gz_drama_mine_fragment
    
    override fun onBackPressed(): Boolean {
        return mineFragment?.onBackPressed() ?: false
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view makes later whenFragmentLoaded calls wait for the next markFragmentLoaded.
        isFragmentLoadFinish.set(false)
        val path = StringDecoder.decode(byteArrayOf(), ByteArray(0))
        // The non-null cast throws if navigation returns null or a non-LayoutBaseFragment.
        mineFragment = ARouter.getInstance()
            .build(path)
            .withString(StringDecoder.decode(byteArrayOf(), ByteArray(0)), DramaRouterPath.getMePath())
            .withBoolean(StringDecoder.decode(byteArrayOf(), ByteArray(0)), true)
            .navigation() as LayoutBaseFragment
        mineFragment?.let {
            addFragment(it)
        }
    }

    companion object {

        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()

        private val isFragmentLoadFinish = AtomicBoolean(false)

        fun getIsFragmentLoadFinish(): AtomicBoolean {
            return isFragmentLoadFinish
        }

        fun markFragmentLoaded() {
            // Both methods lock the companion object, so a callback cannot be queued between
            // draining the list and setting the flag.
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    fragmentLoadFinishCallbacks.forEach { function ->
                        function.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                getIsFragmentLoadFinish().set(true)
            }
        }

        fun whenFragmentLoaded(function: () -> Unit) {
            synchronized(this) {
                if (getIsFragmentLoadFinish().get()) {
                    function.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(function)
                }
            }
        }
    }
}
