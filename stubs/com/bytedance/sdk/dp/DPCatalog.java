// Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not served): the content it serves, read from the
// same catalogue file as the drama SDK stand-in: the JSON file named by the system property "drama.catalog".
// Layout of the parts this SDK reads:
//   { "news":   [ { "id": 1, "title": "...", "source": "...", "category": "..." }, ... ],
//     "videos": [ { "id": 1, "title": "...", "coverImage": "https://...", "category": "..." }, ... ] }
// With no property, no file or an unreadable file, every list is empty.
package com.bytedance.sdk.dp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DPCatalog {
    public static final String PROPERTY = "drama.catalog";

    private DPCatalog() {
    }

    /** The items of one list ("news" or "videos"), each as a map of its fields; category null = all. */
    static List<Map<String, Object>> items(String list, String category) {
        List<Map<String, Object>> out = new ArrayList<>();
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty() || !new File(path).isFile()) {
            return out;
        }
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            JSONArray array = root.optJSONArray(list);
            if (array == null) {
                return out;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o == null) {
                    continue;
                }
                if (category != null && !category.isEmpty() && !category.equals(o.optString("category"))) {
                    continue;
                }
                Map<String, Object> m = new HashMap<>();
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    m.put(k, o.opt(k));
                }
                out.add(m);
            }
        } catch (Exception e) {
            out.clear();
        }
        return out;
    }
}
