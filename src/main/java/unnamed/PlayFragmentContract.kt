package unnamed

/** 播放页 fragment 的约定：快手短剧播放页实现它（布局、懒加载和 presenter 由 BasePresenterFragment2 提供）。 */
interface PlayFragmentContract
