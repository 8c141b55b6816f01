package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdInfoBase {
    private String code3; private long timestamp; private String alias; private String header; private long expiry;
    private String adPositionNote; private String adPosIdNote; private double defaultWeightA = -1;
    private double defaultWeightC = -1; private String summary; private JSONObject config; private long duration;
    private List<String> items; private double scale = -1; public static final int PRIORITY_NORMAL = 3; private int limit = Integer.MAX_VALUE;
    private Boolean flag = null;

    public void setScale(double scale) {
        long start = System.currentTimeMillis();
        this.scale = scale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
    }

    public String getUrl() {
        long start = System.currentTimeMillis();
        String note = adPositionNote;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
        return note;
    }

    public void setCode(String str) {
        long start = System.currentTimeMillis();
        this.code3 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
    }

    public void setTags(List<String> list) {
        long start = System.currentTimeMillis();
        items = list;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String note = adPosIdNote;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
        return note;
    }

    public void setEcpmLimit(int n) {
        long start = System.currentTimeMillis();
        limit = n;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
    }

    public void setAlias(String str) {
        long start = System.currentTimeMillis();
        alias = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
    }

    public void setWeight(double d) {
        long start = System.currentTimeMillis();
        defaultWeightC = d;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
    }

    public String getCode() {
        long start = System.currentTimeMillis();
        String code = code3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
        return code;
    }

    public long getStartMillis() {
        long start = System.currentTimeMillis();
        long value = duration;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
        return value;
    }

    // Time from expiry to timestamp, never negative; 0 when no expiry is set.
    public long getRemainingMillis() {
        long start = System.currentTimeMillis();
        if (expiry <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178383L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
            }
            return 0;
        }
        long remaining = Math.max(0, (timestamp - expiry));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
        return remaining;
    }

    public Boolean getFlag2() {
        long start = System.currentTimeMillis();
        Boolean flag2 = flag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
        return flag2;
    }
}
