// Stand-in for the Kuaishou SDK (not served), drama ("tube") part: serves the dramas of the catalogue file named by the
// system property "drama.catalog" (the same file as the Pangle drama stand-in; see com.bytedance.sdk.djx.DJXCatalog); no network.
// Reads the catalogue on every request: { "dramas": [ { "id": 1001, "title": "...", "coverImage": "...", "total": 60,
// "status": 1 (finished) or 0, "scriptAuthor": "...", "authorId": "...", "playCount": 0, "duration": 60 (seconds an
// episode plays) }, ... ] }. With no property, no file or an unreadable file the catalogue is empty.
package com.kwad.sdk.api.tube;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class KSTubeCatalog {

    public static final String PROPERTY = "drama.catalog";
    static final int DEFAULT_EPISODE_SECONDS = 60;

    private KSTubeCatalog() {
    }

    private static JSONArray read() {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) return new JSONArray();
        try {
            File file = new File(path);
            if (!file.isFile()) return new JSONArray();
            JSONArray a = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).optJSONArray("dramas");
            return a == null ? new JSONArray() : a;
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /** The dramas of the catalogue in catalogue order, with the free and unlocked episode counts of the page. */
    public static List<KSTubeChannelData> all(KSTubeParam param) {
        List<KSTubeChannelData> list = new ArrayList<>();
        JSONArray array = read();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null || !o.has("id")) continue;
            KSTubeChannelData d = new KSTubeChannelData();
            d.setTubeId(o.optLong("id"));
            d.setTubeName(o.optString("title", ""));
            d.setCoverUrl(o.optString("coverImage", ""));
            d.setTotalEpisodeCount(o.optInt("total", 0));
            d.setFinished(o.optInt("status", 0) == 1);
            d.setAuthorName(o.optString("scriptAuthor", ""));
            d.setAuthorId(o.optString("authorId", ""));
            d.setPlayCount(o.optLong("playCount", 0L));
            d.setFreeEpisodeCount(param == null ? 0 : param.freeEpisodeCount);
            d.setUnlockEpisodeCount(param == null ? 0 : param.unlockEpisodeCount);
            list.add(d);
        }
        return list;
    }

    /** Seconds an episode of the drama plays. */
    public static int episodeSeconds(long tubeId) {
        JSONArray array = read();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null && o.optLong("id") == tubeId) return Math.max(1, o.optInt("duration", DEFAULT_EPISODE_SECONDS));
        }
        return DEFAULT_EPISODE_SECONDS;
    }
}
