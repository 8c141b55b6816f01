/*
 * Holds one ad position's load session. It keeps the position config along with the capacity,
 * target count and name copied from that config, a stats record, run and enable flags, and
 * counters for loads, shows and pages. getCapacity, getLimit and getName give config-based values
 * only after setPositionConfig has received a non-null config. setRunning(true) stamps the request
 * start time, and setLoadCount moves pageCount along with loadCount.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 一个广告位（或一次请求）在加载控制器里的会话状态：广告位配置、统计记录与计数。
 */
public class SessionState {
    private PositionConfigBean positionConfig;
    /**
     * A stats record exists from construction, so getAdPositionConfig is non-null unless a caller
     * sets null.
     */
    private AdPositionConfig adPositionConfig = new AdPositionConfig();
    private boolean running;
    /**
     * A new session starts enabled and stays enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;
    private int capacity;
    private int pageCount;
    private int limit;
    private String name;
    private long requestStartTime;
    private int loadCount;
    private int showCount;
    private long totalBytes;
    private long offset;

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    /** 设置广告位配置，并据此初始化容量与统计记录 */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
        // A null config clears only positionConfig; capacity, limit and name keep their earlier
        // values.
        if (positionConfig != null) {
            this.capacity = positionConfig.getShowLimit();
            this.limit = positionConfig.getFillAdTargetNum();
            this.name = positionConfig.getAdPosName();
        }
    }

    /** 本会话的统计记录 */
    public AdPositionConfig getAdPositionConfig() {
        return adPositionConfig;
    }

    public void setAdPositionConfig(AdPositionConfig adPositionConfig) {
        this.adPositionConfig = adPositionConfig;
    }

    public String getAdUnitId() {
        // Returns null when no config has been set, so callers must handle a missing unit id.
        return positionConfig != null ? positionConfig.getVAdPosId() : null;
    }

    public JSONObject getExtraData() {
        JSONObject data = new JSONObject();
        // Both counters go under fixed keys; a JSON error is swallowed, and whatever was built so
        // far is returned.
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadCount);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showCount);
        } catch (Exception ignored) {
        }
        return data;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
        // Only switching on stamps the time, so after setRunning(false) getRequestStartTime still
        // gives the start of the last request.
        if (running) {
            requestStartTime = System.currentTimeMillis();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** 广告位配置是否可用 */
    public boolean isAvailable() {
        // True only when a config is present and its own isEmpty reports false.
        return positionConfig != null && !positionConfig.isEmpty();
    }

    public int getCapacity() {
        return capacity;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getLimit() {
        return limit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getRequestStartTime() {
        return requestStartTime;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
        // pageCount follows loadCount, so setLoadCount(3) makes getPageCount return 3 until
        // setPageCount changes it.
        this.pageCount = loadCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public String getStringValue() {
        // Returns the same value as getName.
        return name;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    /** 本会话的配置是否已标记（同一配置首次出现 500 的结果时只标记、不上报） */
    private boolean marked;

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }
}
