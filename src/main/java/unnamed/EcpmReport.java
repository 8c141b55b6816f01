/*
 * Holds an eCPM report that fastjson maps to and from JSON. The report has one list of per-ad-type
 * entries and one list of per-platform, per-code-id entries, and each entry carries an ecpm string
 * and an execTime. Both entry classes implement raw Comparable: compareTo casts its argument and
 * delegates to compareWith, so a list of one entry type can be sorted directly. Each call also
 * measures its own elapsed wall time and prints it only when it exceeds a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmReport {

    /**
     * The JSON key names are set by annotation, so renaming a field does not change the serialized
     * key.
     */
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;


    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;


        @Override
        public int compareTo(Object o) {
            // Below the threshold, nothing is printed and the delegate's result is returned
            // unchanged.
            long l = System.currentTimeMillis();
            int result = compareWith((SeriesEcpm) o);
            long time = System.currentTimeMillis() - l;
            if (time > 1716177178195L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        // Entries of the same ad type are ordered by newest execTime first
        public int compareWith(SeriesEcpm o) {
            long l = System.currentTimeMillis();
            if (this == o) {
                long time = System.currentTimeMillis() - l;
                if (time > 1716177178195L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return 0;
            }
            // Entries of different ad types return 1 in either direction: both a.compareWith(b)
            // and b.compareWith(a) give 1, so execTime only decides the order within one adType.
            if (adType != o.adType) {
                long time = System.currentTimeMillis() - l;
                if (time > 1716177178195L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return 1;
            }
            // The arguments are swapped so that a larger execTime sorts first. With this.execTime
            // 200 and o.execTime 100, Long.compare(100, 200) is -1, which places this before o.
            int result = Long.compare(o.execTime, execTime);
            long time = System.currentTimeMillis() - l;
            if (time > 1716177178195L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "codeId")
        public String codeId;
        @JSONField(name = "execTime")
        public long execTime;
        @JSONField(name = "ecpm")
        public String ecpm;


        @Override
        public int compareTo(Object o) {
            long l = System.currentTimeMillis();
            int result = compareWith((AdIdEcpm) o);
            long time = System.currentTimeMillis() - l;
            if (time > 1716177178195L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        // Entries of the same platform and code id are ordered by newest execTime first
        public int compareWith(AdIdEcpm o) {
            long l = System.currentTimeMillis();
            if (this == o) {
                long time = System.currentTimeMillis() - l;
                if (time > 1716177178195L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return 0;
            }
            // This entry's adPlatform and codeId must be non-null, or equals throws
            // NullPointerException. A mismatch returns 1 whatever the other entry's values are.
            if (!adPlatform.equals(o.adPlatform)) {
                long time = System.currentTimeMillis() - l;
                if (time > 1716177178195L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return 1;
            }
            if (!codeId.equals(o.codeId)) {
                long time = System.currentTimeMillis() - l;
                if (time > 1716177178195L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return 1;
            }
            // Same newest-first rule as SeriesEcpm: execTime 50 against 80 gives Long.compare(80,
            // 50) = 1, so this sorts after o.
            int result = Long.compare(o.execTime, execTime);
            long time = System.currentTimeMillis() - l;
            if (time > 1716177178195L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }
}
