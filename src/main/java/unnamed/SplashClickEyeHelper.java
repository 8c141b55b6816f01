/*
 * Shows the splash ad's small click-eye view after a splash screen, using the CSJSplashAd held by
 * the SplashClickEyeManager singleton. show returns early when the manager reports nothing
 * displayed, clearing it first. Otherwise buildSplashView attaches the splash content to the
 * activity's content root through the manager. When the manager's animation ends, the click-eye
 * view is shown there and the manager is cleared. A ClickEyeListener registered on the ad hides
 * and detaches the attached view and clears the manager when the click-eye view is closed.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEyeHelper {
    /**
     * Supplies the content root used both for attaching the splash view and for showing the
     * click-eye view.
     */
    private final Activity activity;
    public SplashClickEyeHelper(Activity activity){
        this.activity=activity;
    }

    private View buildSplashView(){
        long startTime = System.currentTimeMillis();
        SplashClickEyeManager manager= SplashClickEyeManager.getInstance();
        // Returns null when the manager holds no ad; show then stops without registering a
        // listener.
        CSJSplashAd splashAd=manager.getSplashAd();
        if (splashAd==null){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The returned group is the view that ClickEyeListener later hides and removes. The ad is
        // captured here for the onEnd callback.
        ViewGroup group = manager.attachToGroup((ViewGroup)activity.findViewById(android.R.id.content), new SplashClickEyeManager.AnimationCallback() {
            @Override
            public void onEnd() {
                long startTime = System.currentTimeMillis();
                //结束动画,在这里显示可点击眼睛
                splashAd.showSplashClickEyeView( (ViewGroup) activity.findViewById(android.R.id.content));
                // Cleared only after the click-eye view has been handed the content root, so the
                // ad is still available for that call.
                manager.clear();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178672L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onStart(int duration) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178672L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    public void show(){
        long startTime = System.currentTimeMillis();
        SplashClickEyeManager manager=SplashClickEyeManager.getInstance();
        // Clearing here discards any ad left in the manager, so a later show starts from an empty
        // state.
        if(!manager.isDisplayed()){
            manager.clear();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        View view=buildSplashView();
        if (view==null){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178673L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Passing 0 for both animations turns off the activity transition animation.
        activity.overridePendingTransition(0, 0);
        // The ad is read again from the manager, and the listener is attached only when an ad is
        // still present.
        CSJSplashAd ad=manager.getSplashAd();
        ClickEyeListener listener=new ClickEyeListener(view,ad);
        if (ad!=null){
            ad.setSplashClickEyeListener(listener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the attached view and the ad through SoftReferences, so the listener alone does not
     * keep them reachable.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        private SoftReference<View> viewRef;
        private SoftReference<CSJSplashAd> adRef;
        public ClickEyeListener(View view, CSJSplashAd ad){
            viewRef=new SoftReference<>(view);
            adRef=new SoftReference<>(ad);
        }

        @Override
        public void onSplashClickEyeClick() {
            //开屏按钮被点击
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        @Override
        public void onSplashClickEyeClose() {
            //开屏按钮被关闭
            long startTime = System.currentTimeMillis();
            // If the view has already been collected, removal is skipped, but the manager below is
            // still cleared. Nulling both references makes a second close call skip this block.
            if (viewRef!=null && viewRef.get()!=null) {
                viewRef.get().setVisibility(View.GONE);
                ScreenUtils2.removeFromParent( viewRef.get());
                viewRef=null;
                adRef=null;
            }
            // Runs on every close, whether or not the view was still reachable.
            SplashClickEyeManager.getInstance().clear();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            //准备展示开屏按钮
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
