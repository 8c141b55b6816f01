package com.syvetor.drama.base

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.BasePresenter

/**
 * A fragment of the layout it names, with its route parameters injected and the presenter it creates, that fetches
 * its data once, the first time it is shown (resumed with its view made).
 */
abstract class BasePresenterFragment2<P : BasePresenter> : LayoutBaseFragment() {

    lateinit var presenter: P

    private var viewReady = false
    private var dataFetched = false

    abstract fun newBasePresenter(): P

    /** Fetches the data of the fragment; called once, when it is first shown. */
    open fun lazyFetchData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        presenter = newBasePresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewReady = true
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
        if (viewReady && !dataFetched) {
            dataFetched = true
            lazyFetchData()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewReady = false
        dataFetched = false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::presenter.isInitialized) {
            presenter.destroy()
        }
    }
}
