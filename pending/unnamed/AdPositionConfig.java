package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告阵位配置
 */
public class AdPositionConfig extends BaseRecord {
  public static final int KIND_SINGLE = 1;

  public static final int KIND_TRIO = 3;

  public static final int KIND_QUAD = 4;

  public static final int KIND_PAIR = 2;

  public static final int KIND_NONE = 0;

  public static final int STATE_PAUSED = 2;

  public static final int STATE_SYNCED = 3;

  public static final int STATE_FRESH = 1;

  public static final int DEPTH_HIGH = 3;

  public static final int DEPTH_MEDIUM = 2;

  public static final int LEVEL_TWO = 2;

  public static final int STATE_DRAFT = 4;

  public static final int STATE_PENDING = 0;

  public static final int DEPTH_LOW = 1;

  public static final int VALUE_UNSET = -1;

  public static final int SIZE_MEDIUM = 2;

  public static final int LEVEL_THREE = 3;

  public static final int DEPTH_NONE = 0;

  public static final int LEVEL_ONE = 1;

  public static final int DEPTH_HIGHEST = 4;

  public static final int LEVEL_FOUR = 4;

  public static final int SIZE_SMALL = 1;

  public static final String CATALOG_LABEL = StringDecoder.decode(new byte[]{},
          new byte[]{});
  public static final String STRICT_STATE = StringDecoder.decode(new byte[]{},
          new byte[]{});
  public static final String DESC_WEIGHT = StringDecoder.decode(new byte[]{},
          new byte[]{});
  public static final String REMARK_TYPE = StringDecoder.decode(new byte[]{},
          new byte[]{});
  public static final String WEIGHT_NOTE = StringDecoder.decode(new byte[]{},
          new byte[]{});
  public static final String STATE_KIND = StringDecoder.decode(new byte[]{},
          new byte[]{});
  public static final String STATE_TAG = StringDecoder.decode(new byte[]{},
          new byte[]{});
  public static final String STATE_KEY = StringDecoder.decode(new byte[]{},
          new byte[]{});
  public static final String STATE_FLAG = StringDecoder.decode(new byte[]{},
          new byte[]{});
  public static final String DESC_TYPE_ID = StringDecoder.decode(new byte[]{},
          new byte[]{});
  public static final String STATE_REF = StringDecoder.decode(new byte[]{},
          new byte[]{});
  public static final String STATE_CODE = StringDecoder.decode(new byte[]{},
          new byte[]{});
  public static final String REMARK_TAG = StringDecoder.decode(new byte[]{},
          new byte[]{});
  public static final String REMARK_ID = StringDecoder.decode(new byte[]{},
          new byte[]{});
  public static final String DESC_NAME = StringDecoder.decode(new byte[]{},
          new byte[]{});

  private double ecpm;
  private String sourceName;
  private String placementCode;
  private String adPosNameTextInner;
  private String adSource;
  private Long expireAt;
  private int configVersion;
  private long duration;
  private String caption;
  private String platformId;
  private String sceneId;
  private String batchId;
  private double threshold;
  private boolean batchBid;
  private String mediaType;
  private String slotName;
  private String tagText;
  private Boolean reported;
  private Double predictEcpmValue;
  private String actualStgId;
  private String adPosNameInner;
  private boolean casualStart;
  private Double predictEcpm;
  private int attempts;
  private String hint;
  private String predictId;
  private String actualStgName;
  private String actualStgChangeId;
  private String actualStgChangeName;
  private boolean changeToValidStg;
  private int retryCount;
  private double scale;
  private long timestamp;
  private String extension;
  private String source;
  private JSONObject config;
  private int cacheIdx;
  private String gid;
  private String crowdNoneStgId;
  private String musicCacheStatus;
  private long delayMillis;
  private int requestVersion;
  private String ruleDescription;
  private String alias;
  private boolean configFromCache;
  private String title;
  private String groupName;
  private String pageTag;
  private String category;
  private int sortOrder;
  private int sourceItemNum;
  private String language;
  private int adSourceCount;
  private int sourceType;
  private Boolean active;
  private String body;
  private String encoding;
  private int batchSize;
  private int columnCount;
  private String header;
  private String footer;
  private String brand;
  private String archive;
  private String detailText;
  private String amount;
  private long startTime;
  private String address;
  private String stgName;
  private long endTime;
  private String channel;
  private List<String> itemIds;
  private String color;
  private int priority;
  private String stgDesc;
  private String lastMatchedStgId;
  private int groupIndex;
  private String sessionTag;
  private String summary;
  private int loadMode;
  private String remark;
  private String alias2;
  private boolean usePresetCache;
  private int fillLevel;
  private boolean musicMode;
  @Deprecated
  private String legacyId;
  private String code;
  private int autoStrategyType;
  private List<String> tags;
  private String note;
  private int slotIndex;
  private boolean debugEnabled;
  private String authority;
  private double cost;
  private String displayName;
  private Boolean configFromCacheValue;
  private long loadCost;
  private String subtitle;
  private long cacheValidNumber;
  private long cacheTimeout = -1L;
  private double mappedScore = -1.0;
  private double ecpmRate = -1.0;
  private double ecpmPrice = -1.0;
  private double bidFloor = -1.0;
  private int retryTimes = 0;
  private int ecpmLimit = Integer.MAX_VALUE;
  private int cacheStatus = -1;
  private int sourceIndex = -1;
  private Boolean externalReported = null;
  private boolean switchEnabled = FeatureSwitch.isEnabled();

  // 每个方法末尾的耗时检查：超过阈值时打印耗时
  public static AdPositionConfig fromBean(PositionConfigBean bean) {
    long before = System.currentTimeMillis();

    //Bean转Config
    AdPositionConfig config = new AdPositionConfig();
    config.setCodeName(bean.getCpAdPosId());
    config.setAdSourceName(bean.getVAdPosId());

    config.setAppId(bean.getVadPosName());
    config.setRequestId(bean.getAdPosName());
    config.setAdPositionType(bean.getAdPositionType());
    config.setTraceId(bean.getAdPositionTypeName());
    config.setStgId(bean.getStgId());
    config.setMime(bean.getStgName());
    config.setCrowdId(bean.getCrowdId());
    config.setDescription(bean.getModuleId());
    config.setLabel(bean.getModuleName());
    config.setEcpmLimit(bean.getEcpmLimit());
    config.setErrorCode(bean.getShowLimit());
    config.setConfigFromCache(
            bean.isConfigFromCache()
    );
    config.setLocked(bean.isUsePresetCache());
    config.setName2(
            bean.getUseLocalStgReason()
    );

    config.setAlgStrategy(
            bean.isAlgStrategy()
    );
    config.formatEntries(
            bean.getPredictEcpmMap()
    );
    config.setPredictId(bean.getPredictId());

    config.setAutoStrategyType(bean.getAutoStrategyType());
    config.setAutoStrategyLevel(bean.getAutoStrategyType());

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178383L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return config;
  }

  public int getFillLevel() {
    long before = System.currentTimeMillis();

    int fillLevel = this.fillLevel;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178383L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return fillLevel;
  }

  public String getDetailText() {
    long before = System.currentTimeMillis();

    String detailText = this.detailText;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178384L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return detailText;
  }

  public void setCacheIdx(int cacheIdx) {
    long before = System.currentTimeMillis();

    this.cacheIdx = cacheIdx;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178384L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public double getMappedScore() {
    long before = System.currentTimeMillis();

    double score = mappedScore;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178383L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return score;
  }

  public String getHint() {
    long before = System.currentTimeMillis();

    String s = hint;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178383L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return s;
  }

  public void setConfigFromCacheValue(Boolean configFromCacheValue) {
    long before = System.currentTimeMillis();

    this.configFromCacheValue = configFromCacheValue;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178384L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public void setAuthority(String authority) {
    long before = System.currentTimeMillis();

    this.authority = authority;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178383L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public String getCaption() {
    long before = System.currentTimeMillis();

    String s = caption;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178384L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return s;
  }

  public void setDetailText(String detailText) {
    long before = System.currentTimeMillis();

    this.detailText = detailText;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178384L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public void setColumnCount(int columnCount) {
    long before = System.currentTimeMillis();

    this.columnCount = columnCount;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178384L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public int getAutoStrategyType() {
    long before = System.currentTimeMillis();

    int autoStrategyType = this.autoStrategyType;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178384L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return autoStrategyType;
  }

  public int getBatchSize() {
    long before = System.currentTimeMillis();

    int batchSize = this.batchSize;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178383L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return batchSize;
  }

  public int getSortOrder() {
    long before = System.currentTimeMillis();

    int sortOrder = this.sortOrder;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178384L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return sortOrder;
  }

  public void setAlias(String alias) {
    long before = System.currentTimeMillis();

    this.alias = alias;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178383L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public Boolean getActive() {
    long before = System.currentTimeMillis();

    Boolean active = this.active;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178384L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return active;
  }

  public JSONObject getConfig() {
    long before = System.currentTimeMillis();

    JSONObject object = config;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178384L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return object;
  }

  // 自 timestamp 起经过的毫秒数，未设置时为 0
  public long getElapsedMillis() {
    long before = System.currentTimeMillis();

    if (timestamp <= 0L) {
      long end = System.currentTimeMillis();
      long time = end - before;
      if (time > 1716177178383L) {
        System.out.println(time + StringDecoder.decode(new byte[]{},
                new byte[]{}));
      }
      return 0L;
    }
    long res = Math.max(0L, SystemClock.uptimeMillis() - timestamp);

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178383L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return res;
  }

  public void setExpireMillis(long cacheTimeout) {
    long before = System.currentTimeMillis();

    this.cacheTimeout = cacheTimeout;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178383L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public int getCacheStatus() {
    long before = System.currentTimeMillis();

    int cacheStatus = this.cacheStatus;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178384L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return cacheStatus;
  }

  public void setPredictId(String s) {
    long before = System.currentTimeMillis();

    predictId = s;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178384L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public void setSubtitle(String subtitle) {
    long before = System.currentTimeMillis();

    this.subtitle = subtitle;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178384L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public long getCacheAge() {
    long before = System.currentTimeMillis();

    if (timestamp <= 0L) {
      long end = System.currentTimeMillis();
      long time = end - before;
      if (time > 1716177178383L) {
        System.out.println(time + StringDecoder.decode(new byte[]{},
                new byte[]{}));
      }
      return 0L;
    }

    long res = Math.max(0L, SystemClock.uptimeMillis() - timestamp);

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178383L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return res;
  }

  public void setSummary(String summary) {
    long before = System.currentTimeMillis();

    this.summary = summary;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178383L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public Boolean getConfigFromCacheValue() {
    long before = System.currentTimeMillis();

    Boolean configFromCacheValue = this.configFromCacheValue;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178384L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return configFromCacheValue;
  }

  public void setAdPosNameInner(String s) {
    long before = System.currentTimeMillis();

    adPosNameInner = s;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178383L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public String getTitle() {
    long before = System.currentTimeMillis();

    String title = this.title;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178383L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return title;
  }

  public void setAdPosNameTextInner(String s) {
    long before = System.currentTimeMillis();

    adPosNameTextInner = s;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178384L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public void setPredictEcpmValue(Double price) {
    long before = System.currentTimeMillis();

    this.predictEcpmValue = price;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178384L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public String getBody() {
    long before = System.currentTimeMillis();

    String body = this.body;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178383L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return body;
  }
}
