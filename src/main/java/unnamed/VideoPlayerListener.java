/*
 * Operations a host page drives on the answer video list: touch forwarding, paging, lifecycle,
 * answer state, user labels and guide visibility.
 */
package unnamed;

import android.view.MotionEvent;

/** 答题视频列表对宿主页面开放的操作。 */
public interface VideoPlayerListener {
    void myDispatchTouchEvent(MotionEvent ev);

    void pageSelect(boolean nextPage, boolean lastPage, int selectPos);

    void onDetachedFromWindow();

    void onPause();

    void onResume();

    void resetVideoAnswer();

    void videoCanAnswer(boolean canAnswer);

    void setUserLabel(String userAge, String userGender);

    void setVideoShow(boolean videoShow);

    void videoGuideAnswer(boolean show);
}
