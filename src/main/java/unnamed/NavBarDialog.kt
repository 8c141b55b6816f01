/*
 * Base dialog that, during window setup, paints the navigation bar with the color_000000 resource,
 * so every subclass shows the same bar colour.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.drama.R

/**
 * 导航栏背景颜色统一
 */
abstract class NavBarDialog(context: Context, themeResId: Int) : AnimationDialog2(
    context, themeResId
) {
    override fun setupWindow() {
        // The colour is resolved through the window's own context, so it follows that context's
        // theme.
        window?.also {
            BarUtils.setNavBarColor(
                it, ContextCompat.getColor(
                    it.context, R.color.color_000000
                )
            )
        }
    }
}
