/*
 * Exposes native handlers that the page in a dsbridge DWebView calls through @JavascriptInterface,
 * and forwards them to the data center, the event bus and the UI. onCreate must run first, because
 * it stores the web view and its injection container, which the touch-area and tab-mask handlers
 * read. Handlers that touch views move to the UI thread, since bridge calls arrive on a background
 * thread. The list requests pass the page's CompletionHandler to DataCenter inside callback
 * objects, and the static trim helpers cut lists to a limit, fill item summaries and complete a
 * handler with fastjson text.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.util.DramaUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.DramaItem;
import unnamed.StringDecoder;
import unnamed.JsInjectContainer;
import unnamed.JsBridgeLifecycle;
import unnamed.DramaCategoryEvent;
import unnamed.BalanceUpdateEvent;
import unnamed.DramaCategory;
import unnamed.FirstHeatTypeCallback;
import unnamed.AwardEvent;
import unnamed.HeatTypeCallback;
import unnamed.TabMaskEvent;
import unnamed.HistoryCallback;
import unnamed.TouchAreaReceiver;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class DramaWebInterface implements JsBridgeLifecycle {
    /**
     * Set in onCreate. controlMainTabMask returns early while it is null, and it reads the web
     * view's original URL for the tab event.
     */
    private DWebView dWebView;
    /**
     * Set in onCreate. Touch areas reach it only when it also implements TouchAreaReceiver, so a
     * null container or one of another type drops them.
     */
    private JsInjectContainer injectJSContainer;

    @Override
    public void onCreate(DWebView dWebView, JsInjectContainer injectJSContainer) {
        this.dWebView = dWebView;
        this.injectJSContainer = injectJSContainer;
    }

    @Override
    public void onDestroy(DWebView dWebView) {

    }

    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Log output was stripped; only the message building remains
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        // fastjson parses the value under a decoded key as an array of DisableTouchAreaBean. The
        // list is built on the bridge thread and only handed over on the UI thread.
        List<DisableTouchAreaBean> disableTouchAreaBeans = JSON.parseArray(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), DisableTouchAreaBean.class);
        ThreadUtils.runOnUiThread(() -> {
            if (injectJSContainer instanceof TouchAreaReceiver) {
                ((TouchAreaReceiver) injectJSContainer).setTouchAreas(disableTouchAreaBeans);
            }
        });

    }

    /**
     * 控制主底部底部导航栏
     */
    @JavascriptInterface
    public void controlMainTabMask(JSONObject jsonObject) {
        // Both the payload and the web view are required, so a call made before onCreate is
        // ignored.
        if (jsonObject == null) {
            return;
        }
        if (dWebView == null) {
            return;
        }

        // Log output was stripped; only the message building remains
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());

        // getOriginalUrl is a WebView call and must run on the UI thread, so reading the
        // parameters and dispatching both happen inside this post.
        ThreadUtils.runOnUiThread(() -> {
            String originalUrl = dWebView.getOriginalUrl();
            String operateType = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String tabKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Missing keys default to no delay and a duration of 250. The delay, in milliseconds,
            // goes to runOnUiThreadDelayed, and the duration travels unchanged in the event.
            long delayTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            long duration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 250L);

            // The login state picks the path. Logged-in users get a TabMaskEvent carrying the tab
            // key, duration and page URL; otherwise the top activity's navigation bar color is
            // changed.
            if (ComponentManager.Companion.getInstance().getAccount().isLogin()) {
                //发送EventBus事件控制底部导航栏
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // One operateType value posts the event with true and a second posts it with
                    // false. Any other value, including the empty string from a missing key, posts
                    // nothing.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(operateType)) {
                        EventBus.getDefault().post(new TabMaskEvent(true, tabKey, duration, originalUrl));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(operateType)) {
                        EventBus.getDefault().post(new TabMaskEvent(false, tabKey, duration, originalUrl));
                    }
                }, delayTime);
            } else {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    // With no activity on top there is nothing to color, so the delayed task just
                    // ends.
                    if(topActivity == null){
                        return;
                    }
                    // The same two operateType values map to the color_000000 and color_ffffff
                    // resources.
                    if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(operateType)){
                        BarUtils.setNavBarColor(topActivity, ContextCompat.getColor(topActivity,com.syvetor.drama.R.color.color_000000));
                    } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(operateType)){
                        BarUtils.setNavBarColor(topActivity, ContextCompat.getColor(topActivity,com.syvetor.drama.R.color.color_ffffff));
                    }
                },delayTime);
            }
        });
    }

    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject jsonObject, final CompletionHandler callback) {
        // The limit defaults to 10 and the flag to true. With the flag set, Long.MAX_VALUE goes to
        // DataCenter instead of 30000.
        int limitCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean localFirstResponse = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        // HeatTypeCallback holds the limit and the page's handler, so the page gets a reply only
        // when DataCenter invokes it.
        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(localFirstResponse?Long.MAX_VALUE:30000L,new HeatTypeCallback(limitCount,callback));
    }


    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject jsonObject, final CompletionHandler callback){
        int limitCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean localFirstResponse = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        DataCenter.Companion.getInstance().requestAllDramaListByFirstHeatType(localFirstResponse? Long.MAX_VALUE :30000L,new FirstHeatTypeCallback(limitCount,callback));
    }

    @JavascriptInterface
    public void dramaHistory(JSONObject jsonObject, final CompletionHandler handler) {
        int limitCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        boolean localFirstResponse = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        DataCenter.Companion.getInstance().requestDramaListHistory(localFirstResponse ? Long.MAX_VALUE : 30000L, new HistoryCallback(limitCount, handler));
    }

    @JavascriptInterface
    public void floatWindowStateChange(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Log output was stripped; only the message building remains
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());

        // optString yields an empty string for a missing key, and the isEmpty check then skips all
        // work.
        String type = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(type)) {
            DramaCommonWebView.Companion companion = DramaCommonWebView.Companion;
            // The shared web view's state is updated before any event is posted, for every
            // non-empty type.
            companion.getInstance().updateState(type);

            // The checks below are separate ifs, so the type is compared against each constant in
            // turn. Either of two types posts AwardEvent.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                EventBus.getDefault().post(new AwardEvent());
            }

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                EventBus.getDefault().post(new DramaCategoryEvent());
            }

            // This type also posts a balance update and asks the shared web view to stop the play
            // activity, which it identifies by its simple class name.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                EventBus.getDefault().post(new BalanceUpdateEvent());

                companion.getInstance().stopActivity(DramaPlayActivity.class.getSimpleName());

            }
        }
    }


    /**
     * Changes the categories in place: each is capped at limitCount items, and gzDrama is replaced
     * with gzZpDrama.toSummary() for items whose id passes DramaUtil.startsWithPrefix. The handler
     * is then completed with the whole list as fastjson text.
     */
    public static Unit trimHeatTypeList(int limitCount,final CompletionHandler<String> handler,List<DramaCategory> dramaCategories) {
        for (DramaCategory dramaCategory : dramaCategories) {
            if (dramaCategory.dramaItems.size() > limitCount) {
                // subList returns a view backed by the old list. With 15 items and a limit of 10,
                // indices 0 to 9 stay, and the category now holds that view.
                dramaCategory.dramaItems = dramaCategory.dramaItems.subList(0, limitCount);
            }
            for (DramaItem item : dramaCategory.dramaItems){
                if(DramaUtil.INSTANCE.startsWithPrefix(item.getDramaId())){
                    item.gzDrama = item.gzZpDrama.toSummary();
                }
            }
        }

        handler.complete(JSON.toJSONString(dramaCategories));
        // Returns null where Unit is declared, so the result reaches the page only through the
        // handler.
        return null;
    }

    /**
     * Does the same as trimHeatTypeList: caps each category, fills summaries for matching ids and
     * completes the handler with JSON.
     */
    public static Unit trimFirstHeatTypeList(int limitCount,final CompletionHandler<String> handler,List<DramaCategory> dramaCategories) {
        for (DramaCategory dramaCategory : dramaCategories) {
            if (dramaCategory.dramaItems.size() > limitCount) {
                dramaCategory.dramaItems = dramaCategory.dramaItems.subList(0, limitCount);
            }

            for (DramaItem item : dramaCategory.dramaItems){
                if(DramaUtil.INSTANCE.startsWithPrefix(item.getDramaId())){
                    item.gzDrama = item.gzZpDrama.toSummary();
                }
            }
        }

        handler.complete(JSON.toJSONString(dramaCategories));
        return null;
    }

    /**
     * Unlike the category helpers, copies the first limitCount items into a new ArrayList, so the
     * caller's list keeps its size. The items are still shared and get their gzDrama set. With 3
     * items and a limit of 10, all 3 are copied.
     */
    public static Unit trimHistoryList(int limitCount, final CompletionHandler<String> handler, List<DramaItem> dramaItems) {
        List<DramaItem> limited = new ArrayList<>();
        if (dramaItems.size() > limitCount) {
            limited.addAll(dramaItems.subList(0, limitCount));
        } else {
            limited.addAll(dramaItems);
        }

        for (DramaItem item : limited){
            if(DramaUtil.INSTANCE.startsWithPrefix(item.getDramaId())){
                item.gzDrama = item.gzZpDrama.toSummary();
            }
        }

        handler.complete(JSON.toJSONString(limited));
        return null;
    }

    /**
     * 前端接口
     * 是否为会员 true是 false则反之
     */
    @JavascriptInterface
    public void isMemberUser(JSONObject msg, final CompletionHandler<String> callback) {
        // The answer comes back asynchronously. fastjson serializes the Boolean from
        // checkMemberUser, so the page receives the text true or false.
        DataCenter.Companion.getInstance().checkMemberUser(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isVip) {
                callback.complete(JSON.toJSONString(isVip));
                return null;

            }
        });
    }

    /**
     * 前端接口
     */
    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject msg, final CompletionHandler<String> callback) {
        // Refreshes DataCenter's caches and sends the Boolean the refresh reports back to the page
        // as JSON text, the same way isMemberUser does.
        DataCenter.Companion.getInstance().refreshAllCache(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isVip) {
                callback.complete(JSON.toJSONString(isVip));
                return null;

            }
        });
    }
}
