/*
 * Sets up a page that owns a presenter: onCreate injects route parameters, creates the presenter,
 * runs the pre-layout hook, inflates the layout, applies the status bar and last calls initView,
 * so the presenter and views are both ready there. The presenter is resumed, paused and destroyed
 * along with the activity.
 */
package com.syvetor.drama.base

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.activity.BaseActivity
import unnamed.BasePresenter
import unnamed.TitleBarOptions

/**
 * 带 presenter 的页面：注入路由参数，建 presenter，铺布局（layoutResID），设状态栏，再 initView；
 * presenter 跟随页面的生命周期。
 */
abstract class BasePresenterActivity2<P : BasePresenter> : BaseActivity() {

    lateinit var presenter: P

    abstract fun layoutResID(): Int

    abstract fun newBasePresenter(): P

    abstract fun initView()

    /** setContentView 之前的窗口设置。 */
    open fun initBeforeContentView() {
    }

    /** 标题栏设置，null 表示不要标题栏。 */
    open fun titleBarOptions(): TitleBarOptions? = null

    /** 状态栏颜色（颜色资源 id），0 表示不设置。 */
    open fun statusBarColor(): Int = 0

    /** Android M 及以上的状态栏颜色（颜色资源 id），0 表示不设置。 */
    open fun statusBarMColor(): Int = 0

    /** 是否透明状态栏（内容延伸到状态栏下）。 */
    open fun isNeedTranslateBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Made before setContentView and initView so both can use it; onDestroy checks it is
        // initialized, since onCreate may stop before this line.
        presenter = newBasePresenter()
        initBeforeContentView()
        setContentView(layoutResID())
        applyStatusBar()
        initView()
    }

    private fun applyStatusBar() {
        // A transparent status bar wins over any color the page returns.
        if (isNeedTranslateBar()) {
            BarUtils.transparentStatusBar(this)
            return
        }
        // Only one color is read per device: on API 23, statusBarMColor() returning 0 leaves the
        // bar untouched even when statusBarColor() names a color.
        val colorRes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) statusBarMColor() else statusBarColor()
        if (colorRes != 0) {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, colorRes))
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::presenter.isInitialized) {
            presenter.destroy()
        }
    }
}
