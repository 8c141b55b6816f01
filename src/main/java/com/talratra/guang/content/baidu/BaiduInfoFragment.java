/*
 * Hosts a content feed produced by CpuAdHolder inside a plain FrameLayout, and relays the feed's
 * loading and error states to an outer LoadingIndicator. Loading needs both the TextConfig stored
 * by loadInfo and the container made in onCreateView, so nativeLoadInfo starts from whichever of
 * the two calls comes second. nativeLoadInfo takes a ContentConfig and a channel from the fragment
 * arguments, or fetches the config over the network when the arguments hold none. loadInfoView
 * then builds the holder, adds its view to the container and registers this fragment as the
 * holder's loading indicator. Lifecycle and back-key events are forwarded to the holder, and
 * several lifecycle methods also report to the Sensors analytics track helper.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.CpuAdHolder;
import unnamed.ContentRequestBuilder;
import unnamed.EventReporter3;
import unnamed.InfoContentProvider;
import unnamed.TextStyle;
import unnamed.LoadingAwareView;
import unnamed.LoadingIndicator;
import unnamed.Callbacks;
import unnamed.StringDecoder;
import unnamed.TextConfig;

public final class BaiduInfoFragment extends Fragment implements LoadingAwareView, LoadingIndicator, InfoContentProvider {

    /**
     * Feed holder, created on the first loadInfoView call and reused after that. It is null until
     * then, which is why every forwarding method checks it first.
     */
    private CpuAdHolder mAdLayout;

    /**
     * Root container returned by onCreateView. While it is still null, loadInfo only stores its
     * params and leaves the loading to onCreateView.
     */
    private ViewGroup mContentView;

    /**
     * Params kept by loadInfo so that onCreateView can start loading when loadInfo was called
     * before the view existed.
     */
    private TextConfig mParams;
    /**
     * Channel taken from the arguments, or else from the config's channel id. It stays null when
     * neither source provides one.
     */
    private String mChannel;
    /**
     * Outer indicator set through setLoading. changeLoading and changeError do nothing while it is
     * null.
     */
    private LoadingIndicator mPluginViewState;
    /**
     * Config from the latest loadInfoView call. requestData attaches it to the event it sends.
     */
    private ContentConfig mConfig;


    /**
     * The holder and its ContentRequestBuilder are built only on the first call, so later calls
     * with new params or config reuse the first request builder and only update mConfig. Every
     * call still asks the holder for a view and adds that view to the container.
     */
    private void loadInfoView(TextConfig params, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        this.mConfig = config;
        if (this.mAdLayout == null) {
            // A channel from the arguments takes priority. The config's channel id is used only
            // when no channel is set yet, and a null config leaves the channel null.
            if (TextUtils.isEmpty(this.mChannel)) {
                this.mChannel = config == null ? null : String.valueOf(config.getChannelId());
            }

            this.mAdLayout = new CpuAdHolder(new ContentRequestBuilder(params, config, this.mChannel));
        }

        View adView = this.mAdLayout.createView(this.mContentView.getContext());
        // The holder sends its loading updates back through this fragment, which passes them on to
        // mPluginViewState.
        LoadingAwareView loadingView = this.mAdLayout;
        if (loadingView == null) {
            this.changeLoading(4);
        } else {
            loadingView.setLoading(this);
        }

        // -1 is MATCH_PARENT for both width and height, so the feed fills the FrameLayout.
        this.mContentView.addView(adView, -1, -1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184079L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

    }

    /**
     * When the arguments carry a serialized ContentConfig, it is used straight away and the view
     * is added before this method returns. Otherwise a network request keyed by
     * params.getCacheKey() fetches the config, and loadInfoView runs later in the success
     * callback.
     */
    private void nativeLoadInfo(@NonNull TextConfig params) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        ContentConfig savedConfig = null;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Bundle.getSerializable returns null for a missing key, which sends the flow down the
            // network path below.
            savedConfig = (ContentConfig)arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The channel is overwritten whenever arguments exist; Bundle.getString gives null
            // when the key is absent, and loadInfoView then falls back to the config's channel id.
            this.mChannel = arguments.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (savedConfig == null) {
            // No config passed in the arguments: fetch it from the network first
            (new ContentNetworkController(this.mContentView.getContext())).getContentConfig(params.getCacheKey()).setListener(new Callbacks.SuccessListener() {
                // Shared step for the success path: it builds the feed view from the fetched
                // config with the params captured from the enclosing call.
                public void onConfigLoaded(ContentConfig config) {
                    long callbackStart = System.currentTimeMillis();
                    StringBuilder callbackLog = new StringBuilder();
                    BaiduInfoFragment.this.loadInfoView(params, config);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716177184078L) {
                        callbackLog.append(callbackElapsed);
                        callbackLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        System.out.println(callbackLog.toString());
                        callbackLog.setLength(0);
                    }

                }

                @Override
                public void onSuccess(Object result) {
                    long callbackStart = System.currentTimeMillis();
                    StringBuilder callbackLog = new StringBuilder();
                    // The result is cast to ContentConfig, so a response of any other type throws
                    // ClassCastException here.
                    onConfigLoaded((ContentConfig) result);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716177184078L) {
                        callbackLog.append(callbackElapsed);
                        callbackLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        System.out.println(callbackLog.toString());
                        callbackLog.setLength(0);
                    }

                }
            }).setErrorListener(new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long callbackStart = System.currentTimeMillis();
                    StringBuilder callbackLog = new StringBuilder();
                    // On failure, the outer indicator receives error code 0, and the style's
                    // onLoadedError receives the Volley message, which may be null. No holder is
                    // created on this path.
                    BaiduInfoFragment.this.changeError(0);
                    TextStyle loadListener = params.getStyle();
                    if (loadListener != null) {
                        loadListener.onLoadedError(error.getMessage());
                    }

                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716177184078L) {
                        callbackLog.append(callbackElapsed);
                        callbackLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        System.out.println(callbackLog.toString());
                        callbackLog.setLength(0);
                    }

                }
            }).send();
        } else {
            // The config came from the arguments, so the feed is built synchronously.
            this.loadInfoView(params, savedConfig);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184079L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

    }

    /**
     * The holder reaches this method because loadInfoView and setLoading register the fragment
     * with it. The call is relayed only if an outer indicator is set.
     */
    @Override
    public void changeError(int errorCode) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        if (this.mPluginViewState != null) {
            this.mPluginViewState.changeError(errorCode);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184079L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

    }

    /**
     * Relays the holder's loading state to the outer indicator. When no indicator is set the
     * update is dropped and not replayed later.
     */
    @Override
    public void changeLoading(int i) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        if (this.mPluginViewState != null) {
            this.mPluginViewState.changeLoading(i);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184079L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

    }

    /**
     * Returns null until the first loadInfoView has created the holder, for example while the
     * network config request is still pending.
     */
    @Override
    public CpuAdView getContentView() {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        CpuAdHolder adLayout = this.mAdLayout;
        CpuAdView adView = adLayout == null ? null : adLayout.getAdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184079L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

        return adView;
    }

    /**
     * The params are stored even when the view is not ready yet. Passing null loads nothing and
     * clears the stored params, so a later onCreateView will not load either.
     */
    public void loadInfo(TextConfig params) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        this.mParams = params;
        if (this.mContentView != null && params != null) {
            this.nativeLoadInfo(params);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184079L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

    }

    /**
     * A new FrameLayout is built on every call. If params were stored earlier, loading runs again
     * into the new container, reusing any existing holder.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        this.mContentView = new FrameLayout(inflater.getContext());
        TextConfig params = this.mParams;
        if (params != null) {
            this.nativeLoadInfo(params);
        }

        ViewGroup contentView = this.mContentView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184079L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

        return contentView;
    }

    /**
     * The holder is released before the fragment's own teardown. The field is not cleared, so the
     * released holder stays referenced.
     */
    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        CpuAdHolder adLayout = this.mAdLayout;
        if (adLayout != null) {
            adLayout.onDestroy();
        }

        super.onDestroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184079L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

    }

    /**
     * Not a Fragment callback: the host must forward key events here itself. It returns false when
     * there is no holder, so the host can handle the key instead.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        CpuAdHolder adLayout = this.mAdLayout;
        boolean handled = adLayout != null && adLayout.onKeyBackDown(keyCode, event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184079L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

        return handled;
    }

    /**
     * The fragment pauses first, then the holder, then the pause is reported to analytics.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        super.onPause();
        CpuAdHolder adLayout = this.mAdLayout;
        if (adLayout != null) {
            adLayout.onPause();
        }

        FragmentTrackHelper.trackFragmentPause(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184079L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

    }

    /**
     * Mirrors onPause: the fragment resumes first, then the holder, then the resume is reported to
     * analytics.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        super.onResume();
        CpuAdHolder adLayout = this.mAdLayout;
        if (adLayout != null) {
            adLayout.onResume();
        }

        FragmentTrackHelper.trackFragmentResume(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184079L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

    }

    /**
     * Does nothing before the holder exists. Afterwards it asks for new content and sends an event
     * carrying the last config, which can be null if loadInfoView received a null config.
     */
    @Override
    public void requestData() {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        if (this.mAdLayout != null) {
            this.mAdLayout.requestAd();
            EventReporter3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).setContentConfig(this.mConfig).send();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184079L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

    }

    /**
     * The fragment sits between the holder and the outer indicator. Storing the new indicator and
     * re-registering with the holder makes later state changes reach it, whether this runs before
     * or after loading.
     */
    @Override
    public void setLoading(LoadingIndicator indicator) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        this.mPluginViewState = indicator;
        LoadingAwareView loadingView = this.mAdLayout;
        if (loadingView != null) {
            loadingView.setLoading(this);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184079L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

    }

    /**
     * Only passes the hidden state to the analytics helper after the default handling.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184079L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

    }

    /**
     * Reports view creation to the analytics helper once the default handling has run.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184079L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

    }

    /**
     * Passes the visibility hint to the analytics helper after the default handling.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder();
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184079L) {
            logBuilder.append(elapsed);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logBuilder.toString());
            logBuilder.setLength(0);
        }

    }
}
