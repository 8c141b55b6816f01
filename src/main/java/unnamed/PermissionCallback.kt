package unnamed

/** Told how the app's permission check goes: asking the user now, or done. */
interface PermissionCallback {
    fun onRequesting()

    fun onGranted()
}
