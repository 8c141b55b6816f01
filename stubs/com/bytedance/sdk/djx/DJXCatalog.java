// Stand-in for the Pangle drama content SDK (com.bytedance.sdk.djx, not served): the catalogue it serves.
// The catalogue is a JSON file whose path is the system property "drama.catalog" (read on every request, so a
// run may point it at another file at any time). Layout:
//   { "dramas": [ { "id": 1001, "title": "...", "coverImage": "https://...", "desc": "...", "total": 60,
//                   "status": 0, "type": "...", "scriptName": "...", "scriptAuthor": "...",
//                   "recommend": 10 }, ... ] }
// "recommend" (default 0) orders the recommended list, highest first; ties keep catalogue order.
// With no property, no file or an unreadable file, the catalogue is empty.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class DJXCatalog {
    public static final String PROPERTY = "drama.catalog";

    private DJXCatalog() {
    }

    static JSONObject read() {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) {
            return new JSONObject();
        }
        try {
            File file = new File(path);
            if (!file.isFile()) {
                return new JSONObject();
            }
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** The dramas of the catalogue, in catalogue order; each with its "recommend" weight. */
    static List<Entry> dramas() {
        List<Entry> list = new ArrayList<>();
        JSONArray array = read().optJSONArray("dramas");
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null || !o.has("id")) {
                continue;
            }
            DJXDrama drama = new DJXDrama();
            drama.id = o.optLong("id");
            drama.title = o.optString("title", "");
            drama.coverImage = o.optString("coverImage", "");
            drama.desc = o.optString("desc", "");
            drama.total = o.optInt("total", 0);
            drama.status = o.optInt("status", 0);
            drama.type = o.optString("type", "");
            drama.scriptName = o.optString("scriptName", "");
            drama.scriptAuthor = o.optString("scriptAuthor", "");
            drama.index = 1;
            list.add(new Entry(drama, o.optInt("recommend", 0)));
        }
        return list;
    }

    static DJXDrama find(long id) {
        for (Entry e : dramas()) {
            if (e.drama.id == id) {
                return e.drama;
            }
        }
        return null;
    }

    /** Page {@code page} (from 1) of {@code count} items; empty past the end. */
    static <T> List<T> page(List<T> all, int page, int count) {
        List<T> out = new ArrayList<>();
        if (page < 1 || count < 1) {
            return out;
        }
        long start = (long) (page - 1) * count;
        long end = Math.min(all.size(), start + count);
        for (long i = start; i < end; i++) {
            out.add(all.get((int) i));
        }
        return out;
    }

    static final class Entry {
        final DJXDrama drama;
        final int recommend;

        Entry(DJXDrama drama, int recommend) {
            this.drama = drama;
            this.recommend = recommend;
        }
    }
}
