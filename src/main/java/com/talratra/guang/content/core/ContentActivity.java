/*
 * Shows one content page: it reads a title, a content id and a session id from the launching
 * Intent, fetches that content's config over the network, and puts in a fragment chosen by the
 * config's type and platform. onCreate runs initData, setContentView, initView and initSetup in
 * that order: parsing needs the Intent, view lookups need the inflated layout, and setup needs the
 * views. onNewIntent parses again and calls reset, which sets the title and reloads. The activity
 * acts as the LoadingIndicator for embedded fragments, and its loading and error overlays are
 * switched together so that showing one hides the other.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.Callbacks;
import unnamed.ContentLoaderFactory;
import unnamed.LoadingAwareView;
import unnamed.LoadingIndicator;
import unnamed.LogUtils2;
import unnamed.ModuleRegistry;
import unnamed.StringDecoder;
import unnamed.TextConfig;
import unnamed.ViewHelper;

public class ContentActivity extends BaseActivity implements LoadingIndicator {

  /**
   * Read from the Intent extras; a null or empty value leaves the action bar title as it was.
   */
  private String mTitle;

  /**
   * A null or empty id makes reset skip the network load.
   */
  private String mContentId;

  /**
   * Set on the network controller and copied onto the received config, so the embedded fragment
   * gets the same session id.
   */
  private String mSessionId;

  private CommonActionBar mActionBar;

  /**
   * The loading overlay; it is shown when a request starts and hidden by the error paths or by a
   * fragment through changeLoading.
   */
  private View mLayoutLoading;

  private CommonErrorView mLayoutError;

  @Override
  public void finish() {
    long l = System.currentTimeMillis();
    super.finish();
    l = System.currentTimeMillis() - l;
    if(l > 1716177178827l){
      System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    long l = System.currentTimeMillis();
    super.onCreate(savedInstanceState);
    initData();
    setContentView(R.layout.content_sdk_activity_content);
    initView();
    initSetup();
    l = System.currentTimeMillis() - l;
    if(l > 1716177178827l){
      System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 收到新的Intent时，重新解析数据并刷新界面
   */
  @Override
  public void onNewIntent(Intent intent) {
    long l = System.currentTimeMillis();
    super.onNewIntent(intent);
    // getStringExtra gives null for a missing key, so a new Intent without the extras clears
    // earlier values and reset then skips loading.
    parseData(intent);
    reset();
    l = System.currentTimeMillis() - l;
    if(l > 1716177178827l){
      System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void changeLoading(int show) {
    long l = System.currentTimeMillis();
    // The error overlay is hidden whatever show is, so changeLoading(View.GONE) leaves both
    // overlays hidden.
    ViewHelper.hide(mLayoutError);

    // Only View.VISIBLE shows the loading overlay; View.GONE and View.INVISIBLE both hide it.
    if (show == View.VISIBLE) {
      ViewHelper.show(mLayoutLoading);
    } else {
      ViewHelper.hide(mLayoutLoading);
    }
    l = System.currentTimeMillis() - l;
    if(l > 1716177178827l){
      System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void changeError(int show) {
    long l = System.currentTimeMillis();
    // Mirrors changeLoading: the loading overlay is always hidden first, so at most one overlay is
    // visible afterwards.
    ViewHelper.hide(mLayoutLoading);

    if (show == View.VISIBLE) {
      ViewHelper.show(mLayoutError);
    } else {
      ViewHelper.hide(mLayoutError);
    }
    l = System.currentTimeMillis() - l;
    if(l > 1716177178827l){
      System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 初始化数据
   */
  private void initData() {
    long l = System.currentTimeMillis();
    final Intent intent = getIntent();
    parseData(intent);
    l = System.currentTimeMillis() - l;
    if(l > 1716177178827l){
      System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void initView() {
    long l = System.currentTimeMillis();
    // These lookups need the layout that setContentView inflated; run earlier, they would return
    // null and initSetup would fail on mActionBar.
    mActionBar = (CommonActionBar) findViewById(R.id.content_sdk_content_layout_actionbar);
    mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
    mLayoutError = (CommonErrorView) findViewById(R.id.content_sdk_content_layout_error);
    l = System.currentTimeMillis() - l;
    if(l > 1716177178827l){
      System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void initSetup() {
    long l = System.currentTimeMillis();
    mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        long l = System.currentTimeMillis();
        ContentActivity.this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        l = System.currentTimeMillis() - l;
        if(l > 1716177178826l){
          System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    });

    // Retry calls loadDataFromNetwork again with the current content id and session id, so it
    // repeats exactly the request that failed.
    mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        long l = System.currentTimeMillis();
        loadDataFromNetwork();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        l = System.currentTimeMillis() - l;
        if(l > 1716177178826l){
          System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    });

    // reset comes last, after both listeners are set, so an error from the first load can already
    // be retried.
    reset();
    l = System.currentTimeMillis() - l;
    if(l > 1716177178827l){
      System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void reset() {
    long l = System.currentTimeMillis();
    // The two checks are independent: an empty title with a valid id still loads, and a title with
    // no id only sets the action bar.
    if (!TextUtils.isEmpty(mTitle)) {
      mActionBar.setTitle(mTitle);
    }

    if (!TextUtils.isEmpty(mContentId)) {
      loadDataFromNetwork();
    }
    l = System.currentTimeMillis() - l;
    if(l > 1716177178827l){
      System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void parseData(Intent intent) {
    long l = System.currentTimeMillis();
    // A null Intent keeps the previous title, id and session id, so reset then reloads the old
    // content.
    if (intent == null) {
      l = System.currentTimeMillis() - l;
      if(l > 1716177178827l){
        System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // Each extra that is missing becomes null.
    mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
    mContentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
    mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
    l = System.currentTimeMillis() - l;
    if(l > 1716177178827l){
      System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void loadDataFromNetwork() {
    long l = System.currentTimeMillis();
    // Loading is shown before the request is sent; the null-config and error paths hide it again,
    // and the success path hands over to showContent.
    ViewHelper.hide(mLayoutError);
    ViewHelper.show(mLayoutLoading);

    // A new controller is built for each load, and its session id is set before getContentConfig
    // is called.
    ContentNetworkController controller = new ContentNetworkController(this);
    controller.setSessionId(mSessionId);
    controller.getContentConfig(mContentId)
            .setListener(new Callbacks.SuccessListener<com.talratra.guang.content.base.model.ContentConfig>() {
              @Override
              public void onSuccess(com.talratra.guang.content.base.model.ContentConfig contentConfig) {
                long l = System.currentTimeMillis();
                // A success with no config is handled like a failure: loading is hidden and the
                // retry-capable error view is shown.
                if (contentConfig == null) {
                  ViewHelper.hide(mLayoutLoading);
                  ViewHelper.show(mLayoutError);
                  l = System.currentTimeMillis() - l;
                  if(l > 1716177178827l){
                    System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return;
                }
                contentConfig.setSessionId(mSessionId);
                showContent(contentConfig);
                l = System.currentTimeMillis() - l;
                if(l > 1716177178827l){
                  System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
              }
            })
            .setErrorListener(new Callbacks.ErrorListener() {
              @Override
              public void onError(VolleyError error) {
                long l = System.currentTimeMillis();
                ViewHelper.hide(mLayoutLoading);
                ViewHelper.show(mLayoutError);
                // Logging comes after the overlay switch, so the user sees the error view whatever
                // the logger does.
                LogUtils2.logThrowable(error);
                l = System.currentTimeMillis() - l;
                if(l > 1716177178827l){
                  System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
              }
            })
            .send();
    l = System.currentTimeMillis() - l;
    if(l > 1716177178827l){
      System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void showContent(com.talratra.guang.content.base.model.ContentConfig contentConfig) {
    long l = System.currentTimeMillis();
    // Repeats the null check so that any caller gets the same error fallback, not only the network
    // callback.
    if (contentConfig == null) {
      ViewHelper.hide(mLayoutLoading);
      ViewHelper.show(mLayoutError);
      l = System.currentTimeMillis() - l;
      if(l > 1716177178827l){
        System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    final String type = contentConfig.type;
    final String platform = contentConfig.platform;
    final String contentPosId = contentConfig.contentPosId;

    // Type picks info-stream or hot-search mode, and then the platform must be BAIDU; any other
    // combination only logs a message with the type appended and adds no fragment.
    if (ContentConfigType.INFO.getType().equals(type)) {  // 信息流模式
      if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {     // 百度
        ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();

        Bundle params = new Bundle();
        // The whole config goes in as a Serializable argument, so ContentConfig has to stay
        // Serializable.
        params.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig);
        fragment.setArguments(params);

        // The fragment gets this activity as its LoadingIndicator so it can later switch the
        // overlays through changeLoading and changeError; this branch does not hide the loading
        // overlay itself.
        fragment.setLoading(this);

        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_sdk_content_layout_content, fragment);
        // commitAllowingStateLoss lets the replace happen even if the response arrives after the
        // activity's state was saved, at the cost that the change may not be restored.
        ft.commitAllowingStateLoss();
      } else {
        LogUtils2.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
      }

    } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {  // 热搜模式
      if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {     // 百度
        // The TextConfig is built from contentPosId alone; the ContentLoaderFactory module
        // combines it with the full config to create the fragment.
        final TextConfig textConfig = TextConfig.newBuilder(contentPosId).build();
        final Fragment fragment = ModuleRegistry.getModule(ContentLoaderFactory.class).createLoader(this, textConfig, contentConfig).createFragment(String.valueOf(1090));

        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_sdk_content_layout_content, fragment);
        ft.commitAllowingStateLoss();

        // Only a LoadingAwareView fragment can report loading changes back; for any other fragment
        // the loading overlay is hidden here, since nothing in this activity would hide it later.
        if (fragment instanceof LoadingAwareView) {
          ((LoadingAwareView) fragment).setLoading(this);
        } else {
          ViewHelper.hide(mLayoutLoading);
        }
      } else {
        LogUtils2.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
      }

    } else {
      // Unknown types end here: the message is logged and the screen is left as
      // loadDataFromNetwork set it.
      LogUtils2.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
    }
    l = System.currentTimeMillis() - l;
    if(l > 1716177178827l){
      System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
