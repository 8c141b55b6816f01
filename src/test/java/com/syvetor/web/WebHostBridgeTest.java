/*
 * Opens CommonWebViewFragment on about:blank and takes the _dsbridge interface from its WebView,
 * then calls bridge methods by name through reflection, as a page script would. openPage must run
 * before pageCall, since it sets entry and call. pageCall wraps its argument under data, asserts a
 * code of 0 and returns the reply. The asset test drives AssetLoader directly.
 */
package com.syvetor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AssetLoader;

/**
 * A page in the host web fragment (CommonWebViewFragment) calls JsBridgeApi's members by name through the
 * bridge and gets their answers: its file info is saved and read back, and a file is found only where it exists.
 */
@RunWith(RobolectricTestRunner.class)
public class WebHostBridgeTest {

    /**
     * TemporaryFolder makes a fresh folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by openPage; JUnit makes a new instance per test, so each test must open its own page.
     */
    private Object entry;
    private Method call;

    private JSONObject pageCall(String name, JSONObject data) throws Exception {
        String sent = (String) call.invoke(entry, name, new JSONObject().put("data", data).toString());
        JSONObject answer = new JSONObject(sent);
        assertEquals("the bridge answers " + name, 0, answer.getInt("code"));
        return answer;
    }

    private void openPage() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        Bundle args = new Bundle();
        args.putString(CommonWebViewFragment.KEY_URL, "about:blank");
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment's WebView and its bridge exist only after commitNow has run the fragment's
        // view creation.
        entry = shadowOf(fragment.mQuanWebView.getWebView()).getJavascriptInterface("_dsbridge");
        call = entry.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
    }

    @Test
    public void pageSavesItsFileInfoAndReadsItBack() throws Exception {
        openPage();
        // The saved info maps a file name to a value, here game.apk to v2.
        pageCall("saveFileInfo", new JSONObject().put("game.apk", "v2"));

        // Asking with the same name and an empty value reads the stored value back; the reply's
        // data is itself a JSON string, so it is parsed a second time.
        JSONObject read = new JSONObject(pageCall("getFileInfo", new JSONObject().put("game.apk", "")).getString("data"));
        assertEquals("v2", read.getString("game.apk"));
    }

    @Test
    public void pageFindsOnlyAFileThatExists() throws Exception {
        openPage();
        // newFile creates an empty file on disk, which is enough for an existence check.
        File saved = tmp.newFile("saved.apk");

        assertTrue(pageCall("isFileExists", new JSONObject().put("file", saved.getPath())).getBoolean("data"));
        // missing.apk is never created, so its path must answer false.
        assertFalse(pageCall("isFileExists", new JSONObject().put("file", new File(tmp.getRoot(), "missing.apk").getPath())).getBoolean("data"));
    }

    /** With the default (empty) root folder, the preloaded asset index answers the path a page asks for. */
    @Test
    public void preloadedAssetIndexAnswersAPagePath() throws Exception {
        AssetLoader loader = AssetLoader.getInstance().init(RuntimeEnvironment.getApplication()).setEnabled(true).preload();
        InputStream asset = null;
        // Polls every 20 ms for up to 5 seconds, since the index may not be ready right after
        // preload returns; asset stays null until openUrl finds the path.
        for (long end = System.currentTimeMillis() + 5000; asset == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            asset = loader.openUrl("https://pages.example/webkit/android-weberror.png");
        }
        // The loader is stopped before the assertion, so it stops whether or not the asset was
        // found.
        loader.stop();
        assertNotNull(asset);
    }
}
