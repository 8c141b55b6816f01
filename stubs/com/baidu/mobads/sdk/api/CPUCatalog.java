// Stand-in for the Baidu content ("CPU") feed of the Baidu ad SDK (not served); no network. It serves the items of the
// catalogue file named by the system property "baidu.cpu.catalog" (see CPUCatalog).
// Layout: { "items": [ { "channel": 1022 (optional; an item without it belongs to every channel), "type": "news",
// "title": "...", "author": "...", "label": "...", "hotWord": "...", "image": "...", "thumbUrl": "...", "vUrl": "...",
// "imageUrls": ["..."], "smallImageUrls": ["..."], "updateTime": "...", "duration": 0, "playCounts": 0,
// "commentCounts": 0, "score": 0.0, "brandName": "...", "needDownloadApp": false, "appPackageName": "...",
// "appPublisher": "...", "appVersion": "...", "appPermissionUrl": "...", "appPrivacyUrl": "..." }, ... ] }.
// Read on every request; with no property, no file or an unreadable file the feed is empty.
package com.baidu.mobads.sdk.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class CPUCatalog {

    public static final String PROPERTY = "baidu.cpu.catalog";

    private CPUCatalog() {
    }

    /** The items of a channel, in catalogue order. */
    static List<IBasicCPUData> items(int channel) {
        List<IBasicCPUData> list = new ArrayList<>();
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) return list;
        JSONArray array;
        try {
            File file = new File(path);
            if (!file.isFile()) return list;
            array = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).optJSONArray("items");
        } catch (Exception e) {
            return list;
        }
        if (array == null) return list;
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null) continue;
            if (o.has("channel") && o.optInt("channel") != channel) continue;
            list.add(new Item(o));
        }
        return list;
    }

    static final class Item implements IBasicCPUData {
        private final JSONObject o;

        Item(JSONObject o) {
            this.o = o;
        }

        private List<String> strings(String key) {
            List<String> list = new ArrayList<>();
            JSONArray a = o.optJSONArray(key);
            if (a != null) for (int i = 0; i < a.length(); i++) list.add(a.optString(i, ""));
            return list;
        }

        @Override
        public String getType() {
            return o.optString("type", "");
        }

        @Override
        public String getTitle() {
            return o.optString("title", "");
        }

        @Override
        public String getAuthor() {
            return o.optString("author", "");
        }

        @Override
        public String getLabel() {
            return o.optString("label", "");
        }

        @Override
        public String getHotWord() {
            return o.optString("hotWord", "");
        }

        @Override
        public String getImage() {
            return o.optString("image", "");
        }

        @Override
        public String getThumbUrl() {
            return o.optString("thumbUrl", "");
        }

        @Override
        public String getVUrl() {
            return o.optString("vUrl", "");
        }

        @Override
        public List<String> getImageUrls() {
            return strings("imageUrls");
        }

        @Override
        public List<String> getSmallImageUrls() {
            return strings("smallImageUrls");
        }

        @Override
        public String getUpdateTime() {
            return o.optString("updateTime", "");
        }

        @Override
        public int getDuration() {
            return o.optInt("duration", 0);
        }

        @Override
        public int getPlayCounts() {
            return o.optInt("playCounts", 0);
        }

        @Override
        public int getCommentCounts() {
            return o.optInt("commentCounts", 0);
        }

        @Override
        public double getScore() {
            return o.optDouble("score", 0d);
        }

        @Override
        public String getBrandName() {
            return o.optString("brandName", "");
        }

        @Override
        public boolean isNeedDownloadApp() {
            return o.optBoolean("needDownloadApp", false);
        }

        @Override
        public String getAppPackageName() {
            return o.optString("appPackageName", "");
        }

        @Override
        public String getAppPublisher() {
            return o.optString("appPublisher", "");
        }

        @Override
        public String getAppVersion() {
            return o.optString("appVersion", "");
        }

        @Override
        public String getAppPermissionUrl() {
            return o.optString("appPermissionUrl", "");
        }

        @Override
        public String getAppPrivacyUrl() {
            return o.optString("appPrivacyUrl", "");
        }
    }
}
