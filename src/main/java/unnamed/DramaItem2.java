/*
 * Data holder for a drama entry mapped by fastjson field names, with a status flag, episode
 * counters, a copy factory and a debug string.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaItem2 {
    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "coverImage")
    public String coverImage;
    /**
     * Takes STATE_INACTIVE or STATE_ACTIVE and defaults to inactive.
     */
    @JSONField(name = "status")
    public int status = STATE_INACTIVE;
    @JSONField(name = "total")
    public int total;
    /**
     * Starts at 1 rather than 0, the same value copyOf resets it to.
     */
    @JSONField(name = "current")
    public int current = 1;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "desc")
    public String description;
    @JSONField(name = "scriptName")
    public String scriptName;
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;
    /**
     * Held as a plain Object; copyOf shares this reference rather than duplicating it.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDrama;


    /**
     * Copies each field shallowly except current, which is reset to 1; a null argument throws
     * NullPointerException.
     */
    public static DramaItem2 copyOf(DramaItem2 m) {
        DramaItem2 _m = new DramaItem2();
        _m.id = m.id;
        _m.title = m.title;
        _m.coverImage = m.coverImage;
        _m.status = m.status;
        _m.total = m.total;
        _m.current = 1;
        _m.type = m.type;
        _m.description = m.description;
        _m.scriptName = m.scriptName;
        _m.scriptAuthor = m.scriptAuthor;
        _m.csjDrama = m.csjDrama;
        return _m;
    }

    @Override
    public String toString() {
        // Concatenates decoded labels with each field, quoting the string fields and closing with
        // a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + total + StringDecoder.decode(new byte[]{}, new byte[]{}) + current + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + '\'' + '}';
    }
}
