package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * 判断宿主 Fragment 当前是否不可用
 * @param fragment 调用方 Fragment，不参与判断
 * @param context 被检测的宿主 Fragment
 * @return true 表示不可用，false 表示可正常使用
 */
fun isFragmentInvalid(fragment: Fragment, context: Fragment?): Boolean {
    //判断宿主是否存在
    if (context == null) return true
    val host:Activity = context.activity ?: return true
    //判断宿主是否已销毁
    if (host.isDestroyed) return true
    //判断宿主 Fragment 是否已脱离
    if(context.isDetached) return true
    //判断宿主 Fragment 是否已添加进Activity
    if(!context.isAdded) return true
    return false
}
