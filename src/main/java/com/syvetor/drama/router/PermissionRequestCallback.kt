package com.syvetor.drama.router

import com.syvetor.drama.permission.DramaCheckPermissionActivity
import unnamed.PermissionCallback

/** The permission statement page's answer, passed on: allowed or refused, the app goes on. */
class PermissionRequestCallback(private val listener: PermissionCallback?) : DramaCheckPermissionActivity.PermissionCallback {
    override fun onAllow() {
        listener?.onGranted()
    }

    override fun onReject() {
        listener?.onGranted()
    }
}
