/*
 * Holds a drama as parsed by fastjson: the nested info object maps JSON keys of the same names
 * onto the id, title, description, cover, episode total and current episode number.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** A Kuaishou drama as a drama item holds it: its info. */
public class KsDramaInfo {
    @JSONField(name = "info")
    public Info info;

    public static class Info {
        @JSONField(name = "dramaId")
        public long dramaId;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "description")
        public String description;
        @JSONField(name = "cover")
        public String cover;
        @JSONField(name = "total")
        public int total;
        @JSONField(name = "currentNo")
        public int currentNo;
    }
}
