/*
 * Marks the content base module and exposes the application context, read from AppDialogUtils,
 * without needing an instance.
 */
package unnamed;

import android.content.Context;

/**
 * 内容基础模块（{@link ModuleRegistry} 按此接口登记），并提供应用的 Context
 */
public interface ContextHolder extends SdkConfig4 {

    static Context getContext() {
        return AppDialogUtils.getApplication();
    }
}
