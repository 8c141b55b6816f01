/*
 * Holds the configuration and runtime statistics of one ad position as a large mutable bean.
 * fromBean copies a PositionConfigBean into a new instance through setters, and the rest of the
 * program reads values back through accessors. Many accessors read or write a field whose name
 * differs from the accessor's, so find the field a setter fills and the getter that returns it by
 * reading the bodies, not the names. Most accessors time their own body and print the span only
 * above a fixed threshold, which never changes what they return. equals, hashCode and toString are
 * all built from accessors, so remapping one getter changes equality, hashing and the text form
 * together.
 */
package unnamed;
import java.util.Map;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告阵位配置
 */
public class AdPositionConfig extends AdInfoBase {
  /**
   * Kind codes run from KIND_NONE at 0 to KIND_QUAD at 4, declared out of numeric order;
   * KIND_DUAL, KIND_TWIN and KIND_TRIPLE further down repeat 2 and 3, so a stored 2 matches
   * KIND_PAIR, KIND_DUAL and KIND_TWIN alike.
   */
  public static final int KIND_SINGLE = 1;

  public static final int KIND_TRIO = 3;

  public static final int KIND_QUAD = 4;

  public static final int KIND_PAIR = 2;

  public static final int KIND_NONE = 0;

  /**
   * State codes are STATE_PENDING 0, STATE_FRESH 1, STATE_PAUSED 2, STATE_SYNCED 3 and STATE_DRAFT
   * 4; STATE_SUSPENDED, declared further down, also holds 2, so a comparison by value cannot tell
   * paused from suspended.
   */
  public static final int STATE_PAUSED = 2;

  public static final int STATE_SYNCED = 3;

  public static final int STATE_FRESH = 1;

  /**
   * Depth codes span DEPTH_NONE 0 to DEPTH_HIGHEST 4; DEFAULT_DEPTH further down equals
   * DEPTH_HIGHEST.
   */
  public static final int DEPTH_HIGH = 3;

  public static final int DEPTH_MEDIUM = 2;

  /**
   * LEVEL_ONE to LEVEL_FOUR are 1 to 4; LEVEL_NONE, LEVEL_LOW, LEVEL_MIDDLE, LEVEL_HIGH and
   * LEVEL_TOP below reuse 0 to 4 under other names, and LEVEL_UNSET and INDEX_UNSET reuse -1.
   */
  public static final int LEVEL_TWO = 2;

  public static final int STATE_DRAFT = 4;

  public static final int STATE_PENDING = 0;

  public static final int DEPTH_LOW = 1;

  /**
   * Unset marker equal to the -1 that several fields start with, such as cacheTimeout,
   * cacheStatus, sourceIndex and rank.
   */
  public static final int VALUE_UNSET = -1;

  /**
   * SIZE_SMALL is 1 and SIZE_MEDIUM is 2, the same numbers several other code families use.
   */
  public static final int SIZE_MEDIUM = 2;

  public static final int LEVEL_THREE = 3;

  public static final int DEPTH_NONE = 0;

  public static final int LEVEL_ONE = 1;

  public static final int DEPTH_HIGHEST = 4;

  public static final int LEVEL_FOUR = 4;

  public static final int SIZE_SMALL = 1;

  /**
   * Each of these keys is computed once, when the class initializes, by StringDecoder.decode;
   * being static final, they are not decoded again on later reads.
   */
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

  /**
   * Per-instance state read through accessors; a getter does not always return the field of the
   * same name, so trace a value through the setter and getter bodies before relying on it.
   */
  private double ecpm;
  private String sourceName;
  private String placementCode;
  /**
   * Written by setAdPosNameTextInner and returned by getEndpoint, so equals and hashCode see it
   * under the endpoint name.
   */
  private String adPosNameTextInner;
  private String adSource;
  private Long expireAt;
  /**
   * Read by both getRetryCount and getConfigVersion, so equals and hashCode treat this value as
   * the retry count; the retryCount field below is not what those accessors return.
   */
  private int configVersion;
  /**
   * Written by setDuration and read by getStartMillis, getEndDelta and getRemaining; getDuration
   * returns cacheExpireMillis instead.
   */
  private long duration;
  /**
   * Written by setComment and returned by getCaption.
   */
  private String caption;
  private String platformId;
  private String sceneId;
  private String batchId;
  /**
   * Written by setThreshold; getThreshold and getThreshold2 both return it, so equals compares
   * this one value twice.
   */
  private double threshold;
  private boolean batchBid;
  private String mediaType;
  private String slotName;
  private String tagText;
  private Boolean reported;
  private Double predictEcpmValue;
  private String actualStgId;
  /**
   * Written by setAdPosNameInner and returned by getUrl2.
   */
  private String adPosNameInner;
  private boolean casualStart;
  /**
   * Boxed and possibly null; getPredictEcpm returns it as is, and hashCode substitutes 43 for
   * null.
   */
  private Double predictEcpm;
  /**
   * Written by setSize(int) and returned by getSize.
   */
  private int attempts;
  /**
   * Written by setHint; getHint and getRegion both return it.
   */
  private String hint;
  private String predictId;
  private String actualStgName;
  private String actualStgChangeId;
  private String actualStgChangeName;
  private boolean changeToValidStg;
  private int retryCount;
  private double scale;
  /**
   * Base for the uptime helpers such as getElapsedMillis, which subtract it from
   * SystemClock.uptimeMillis, so it is only meaningful when recorded on that clock; 0 or less
   * means unset and makes those helpers return 0.
   */
  private long timestamp;
  private String extension;
  /**
   * Returned by getSource; setSource writes encoding, not this field.
   */
  private String source;
  /**
   * Written by setConfig, returned by getConfig and printed by toString; equals and hashCode use
   * configJson instead.
   */
  private JSONObject config;
  /**
   * Written by both setCacheIdx and setPriority2, so whichever runs last wins; returned by
   * getCacheIdx.
   */
  private int cacheIdx;
  private String gid;
  private String crowdNoneStgId;
  private String musicCacheStatus;
  /**
   * Written by setOffset(long); read by getOffset2, getDelayMillis and getRemainingWindow, where 0
   * or less means unset.
   */
  private long delayMillis;
  private int requestVersion;
  private String ruleDescription;
  /**
   * Written by setAlias, but getAlias returns alias2.
   */
  private String alias;
  private boolean configFromCache;
  /**
   * Written by setTitle; getTitle and getDeviceId both return it, so equals compares it twice.
   */
  private String title;
  private String groupName;
  /**
   * Written by setPageTag; getPageTag and getTag2 both return it.
   */
  private String pageTag;
  private String category;
  /**
   * Written by setSortOrder and setStep alike, returned by getSortOrder.
   */
  private int sortOrder;
  private int sourceItemNum;
  /**
   * Written by setLanguage and setRegion; getRegion returns hint, not this field.
   */
  private String language;
  private int adSourceCount;
  private int sourceType;
  private Boolean active;
  private String body;
  /**
   * Written by setSource and returned by getEncoding.
   */
  private String encoding;
  /**
   * Written by setIndex2; getBatchSize and getIndex2 both return it. equals widens it to double
   * for Double.compare, which is exact for every int.
   */
  private int batchSize;
  /**
   * Written by setColumnCount; getColumnCount and getTotal both return it.
   */
  private int columnCount;
  private String header;
  /**
   * Returned by both getFooter and getKind, so equals and hashCode include it twice.
   */
  private String footer;
  private String brand;
  /**
   * Filled by setRangeText with two joined numbers and returned by getStatusCode.
   */
  private String archive;
  private String detailText;
  private double amount;
  /**
   * Written by recordStartTime, setStartTime and setSize(long), returned by getStartTime.
   */
  private long startTime;
  /**
   * Written by setAddress; getName and getAddress both return it, which puts it into equals,
   * hashCode and toString.
   */
  private String address;
  private String stgName;
  private long endTime;
  /**
   * Returned by getNote; setNote writes the separate note field.
   */
  private String channel;
  /**
   * Written by setItemIds; getKeys and getItemIds both hand out this same list reference.
   */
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
  /**
   * Written by setAlias2 and returned by getAlias.
   */
  private String alias2;
  /**
   * Written by setUsePresetCache and read by isUsePresetCache; fromBean sends the bean's
   * preset-cache flag to setLocked, which fills active3 instead.
   */
  private boolean usePresetCache;
  private int fillLevel;
  private boolean musicMode;
  /**
   * Written by setRemark; getLegacyName and getLegacyId both return it.
   */
  @Deprecated
  private String legacyId;
  /**
   * Written by setName2 and returned by getName2; setCode and getCode use code3.
   */
  private String code;
  /**
   * Written by setAutoStrategyType; getAutoStrategyType and getLevel both return it.
   */
  private int autoStrategyType;
  private List<String> tags;
  /**
   * Written by setNote; getNote returns channel, so this value does not come back through getNote.
   */
  private String note;
  private int slotIndex;
  /**
   * Written by setDebugEnabled; isPageLoadedFlag returns it directly, while isDebugEnabled reports
   * it only when AdConfigManager2.isAdEnabled() is true.
   */
  private boolean debugEnabled;
  /**
   * Written by setAuthority and returned by getChannel.
   */
  private String authority;
  /**
   * getRatioAlt boxes this primitive into a Double, so that accessor cannot return null.
   */
  private double cost;
  private String displayName;
  /**
   * Tri-state: null, TRUE or FALSE; equals and hashCode treat null as a value of its own.
   */
  private Boolean configFromCacheValue;
  private long loadCost;
  private String subtitle;
  private long cacheValidNumber;
  /**
   * Starts at -1 as the unset marker; setExpireMillis overwrites it and getLastUpdate returns it.
   */
  private long cacheTimeout = -1L;
  /**
   * Starts at -1.0 and is returned by getMappedScore, so a caller can tell an untouched score from
   * a real 0.
   */
  private double mappedScore = -1.0;
  private double ecpmRate = -1.0;
  private double ecpmPrice = -1.0;
  private double bidFloor = -1.0;
  private int retryTimes = 0;
  /**
   * Starts at Integer.MAX_VALUE; setEcpmLimit writes the separate limit field, which getMaxItems
   * returns.
   */
  private int ecpmLimit = Integer.MAX_VALUE;
  /**
   * Starts at -1 and is returned by getCacheStatus.
   */
  private int cacheStatus = -1;
  private int sourceIndex = -1;
  private Boolean externalReported = null;
  /**
   * Captured once per instance, at construction, from FeatureSwitch.isEnabled(); being a primitive
   * copy, later changes to the switch do not reach an existing instance.
   */
  private boolean switchEnabled = FeatureSwitch.isEnabled();

  // 每个方法末尾的耗时检查：超过阈值时打印耗时
  public static AdPositionConfig fromBean(PositionConfigBean bean) {
    // The bean is dereferenced below without a null check, so a null bean throws
    // NullPointerException at the first getter and no config is built.
    long before = System.currentTimeMillis();

    //Bean转Config
    AdPositionConfig config = new AdPositionConfig();
    // Ids and names pair up by call, not by name: the cp id goes to setCodeName, the v id to
    // setAdSourceName, the vad name to setAppId and the position name to setRequestId; check both
    // sides before reordering.
    config.setCodeName(bean.getCpAdPosId());
    config.setAdSourceName(bean.getVAdPosId());

    config.setAppId(bean.getVadPosName());
    config.setRequestId(bean.getAdPosName());
    // The position type goes to setAdPositionType and its display name to setTraceId.
    config.setAdPositionType(bean.getAdPositionType());
    config.setTraceId(bean.getAdPositionTypeName());
    // The strategy id lands in stgId, but the strategy name goes to setMime and so into mime, not
    // stgName, which getStgName returns.
    config.setStgId(bean.getStgId());
    config.setMime(bean.getStgName());
    // The crowd id goes to crowdId for getCrowdId; module id and name go to description and label,
    // read by getDescription and getLabel.
    config.setCrowdId(bean.getCrowdId());
    config.setDescription(bean.getModuleId());
    config.setLabel(bean.getModuleName());
    // setEcpmLimit stores into limit, read back through getMaxItems; the bean's show limit goes to
    // setErrorCode, so getErrorCode returns it while getShowLimit reads showLimit.
    config.setEcpmLimit(bean.getEcpmLimit());
    config.setErrorCode(bean.getShowLimit());
    // setConfigFromCache writes algStrategyNote, which getSelected returns.
    config.setConfigFromCache(
            bean.isConfigFromCache()
    );
    // setLocked writes active3, so the bean's preset-cache flag surfaces through isActive rather
    // than isLocked or isUsePresetCache.
    config.setLocked(bean.isUsePresetCache());
    // setName2 stores the local-strategy reason in code, which getName2 returns.
    config.setName2(
            bean.getUseLocalStgReason()
    );

    // setAlgStrategy writes active2.
    config.setAlgStrategy(
            bean.isAlgStrategy()
    );
    // formatEntries turns the predict-ecpm map into JSON text, so the bean getter's result must be
    // assignable to HashMap<String, Double>; a null map leaves the stored text null.
    config.formatEntries(
            bean.getPredictEcpmMap()
    );
    config.setPredictId(bean.getPredictId());

    // The same bean value feeds both autoStrategyType and autoStrategyLevel.
    config.setAutoStrategyType(bean.getAutoStrategyType());
    config.setAutoStrategyLevel(bean.getAutoStrategyType());

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178383L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    // Each call returns a freshly built instance; nothing is cached or shared between calls.
    return config;
  }

  /**
   * Returns fillLevel, 0 for a new instance until assigned.
   */
  public int getFillLevel() {
    long before = System.currentTimeMillis();

    // Reading into a local before the timing code means the check that follows cannot alter the
    // returned value; the same shape repeats in every timed accessor.
    int fillLevel = this.fillLevel;

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178383L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return fillLevel;
  }

  /**
   * Returns detailText, which equals and hashCode both include; null is a valid result.
   */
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

  /**
   * Stores cacheIdx, returned by getCacheIdx and compared by equals and hashCode; setPriority2
   * writes the same field.
   */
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

  /**
   * Returns mappedScore, -1.0 until changed.
   */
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

  /**
   * Returns hint, the same field getRegion returns.
   */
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

  /**
   * Stores the tri-state cache flag; null is accepted and equals counts it as distinct from FALSE.
   */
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

  /**
   * Stores authority, which getChannel returns, so equals and hashCode compare it under the
   * channel name.
   */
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

  /**
   * Returns caption, written by setComment.
   */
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

  /**
   * Stores detailText, which takes part in equals and hashCode.
   */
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

  /**
   * Stores columnCount, returned by both getColumnCount and getTotal, so it takes part in equality
   * as the total.
   */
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

  /**
   * Returns autoStrategyType, the same value getLevel returns.
   */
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

  /**
   * Returns batchSize, also returned by getIndex2; setIndex2 is the setter that writes it.
   */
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

  /**
   * Returns sortOrder, which setSortOrder and setStep both write.
   */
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

  /**
   * Stores alias, which getAlias does not read; getAlias returns alias2 from setAlias2.
   */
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

  /**
   * Returns the boxed active flag, null until setActive stores a value or when it was given null.
   */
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

  /**
   * Returns the stored JSON object reference itself, so changes a caller makes to it show up in
   * this config and in toString.
   */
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

    // A timestamp of 0 or less short-circuits before the uptime clock is read.
    if (timestamp <= 0L) {
      long end = System.currentTimeMillis();
      long time = end - before;
      if (time > 1716177178383L) {
        System.out.println(time + StringDecoder.decode(new byte[]{},
                new byte[]{}));
      }
      return 0L;
    }
    // Clamped at 0 so a timestamp ahead of the clock cannot give a negative span: timestamp 5000
    // at uptime 7500 gives 2500, while timestamp 9000 at the same uptime gives 0.
    long res = Math.max(0L, SystemClock.uptimeMillis() - timestamp);

    long end = System.currentTimeMillis();
    long time = end - before;
    if (time > 1716177178383L) {
      System.out.println(time + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
    return res;
  }

  /**
   * Overwrites cacheTimeout, replacing its -1 default; getLastUpdate returns it, so equals and
   * hashCode see it as the last-update value.
   */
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

  /**
   * Returns cacheStatus, -1 until set.
   */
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

  /**
   * Stores predictId; fromBean fills it from the bean.
   */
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

  /**
   * Stores subtitle, returned by getSubtitle and part of equality.
   */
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

  /**
   * Computes the same non-negative uptime span as getElapsedMillis under another name, so both
   * depend on timestamp being on the SystemClock.uptimeMillis base.
   */
  public long getCacheAge() {
    long before = System.currentTimeMillis();

    // An unset timestamp, 0 or less, yields 0 without touching the clock.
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

  /**
   * Stores summary, compared by equals; summary2 and summary3 are separate fields, and getSummary2
   * does not read either.
   */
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

  /**
   * Returns the tri-state value, which may be null.
   */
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

  /**
   * Stores adPosNameInner, which getUrl2 returns.
   */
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

  /**
   * Returns title, the same field getDeviceId returns.
   */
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

  /**
   * Stores adPosNameTextInner, which getEndpoint returns.
   */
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

  /**
   * Stores the boxed predicted value; it is a different field from predictEcpm, which
   * getPredictEcpm returns.
   */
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

  /**
   * Returns body; body2 is a separate field with its own accessors.
   */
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
    /**
     * Mode codes; MODE_DOUBLE and MODE_DUAL both hold 2, and MODE_SINGLE, MODE_TRIPLE, MODE_QUAD
     * and MODE_DEFAULT further down fill out the range 0 to 4.
     */
    public static final int MODE_DOUBLE = 2;
    public static final int MODE_NONE = 0;
    public static final int MODE_DUAL = 2;
    /**
     * Computed once at class initialization by StringDecoder.decode.
     */
    public static final String DECODED_TEXT = StringDecoder.decode(new byte[0], new byte[0]);

    private boolean flagZeta;
    private boolean enabled2;
    /**
     * Written by setEnabled and read by isEnabled, which equals, hashCode and toString use.
     */
    private boolean enabled;
    /**
     * Written by setVisible; isPageLoaded and isVisible both return it.
     */
    private boolean visible;
    private boolean loaded;
    private int countAlpha;
    private int moduleId;
    private int counter = 0;
    /**
     * Starts at -1.0; setWeight overwrites it and getDefaultWeightC returns it.
     */
    private double defaultWeightC = -1.0d;
    /**
     * Written by setScore; getScore returns it, and getRatio prefers it whenever it is nonzero.
     */
    private double score;
    private double ratio;
    private double weight;
    private int autoStrategyIdx;
    private String adPosIdNote;
    private String adPosTypeNote;
    private String crowdIdValue;
    private String description;
    private String category2;
    /**
     * Written by both setLabel and setCategory2; getLabel returns it.
     */
    private String label;
    private String code2;
    private String title2;
    /**
     * Returned by getTag; setTag writes description2 instead.
     */
    private String tag;
    private String body2;
    private String caption2;
    /**
     * Boxed price, compared by equals and hashed with 43 standing in for null.
     */
    private Double price;
    private Boolean approved;
    /**
     * Starts null and is returned by getCachedFlag.
     */
    private Boolean cachedFlag = null;
    /**
     * Written by setTags and returned by getItems; the list is kept by reference.
     */
    private List<String> items;

    /**
     * Written by setInterval; read by getCreatedAt and by getEndDelta.
     */
    private long createdAt;
    /**
     * Written by setWindow; read by getExpiry, getRemainingMillis and getRemaining, where
     * getRemainingMillis treats 0 or less as no expiry.
     */
    private long expiry;

    // Each accessor measures its own run time and prints it when it exceeds a fixed threshold.
    public String getAdPosTypeNote() {
        long start = System.currentTimeMillis();
        // Returns adPosTypeNote, which setPackageName writes.
        String result = this.adPosTypeNote;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Stores address, which getName and getAddress return.
     */
    public void setAddress(String str) {
        long start = System.currentTimeMillis();
        this.address = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Stores flagZeta, returned by isFlagZeta.
     */
    public void setFlagZeta(boolean z) {
        long start = System.currentTimeMillis();
        this.flagZeta = z;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Stores adPosIdNote; none of equals, hashCode or toString reads it.
     */
    public void setAdPosIdNote(String str) {
        long start = System.currentTimeMillis();
        this.adPosIdNote = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Stores body2, which equals and hashCode include.
     */
    public void setBody2(String str) {
        long start = System.currentTimeMillis();
        this.body2 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns createdAt, written by setInterval.
     */
    public long getCreatedAt() {
        long start = System.currentTimeMillis();
        long result = this.createdAt;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Stores autoStrategyType, which getLevel and getAutoStrategyType return; fromBean calls this
     * with the bean's value.
     */
    public void setAutoStrategyType(int i) {
        long start = System.currentTimeMillis();
        this.autoStrategyType = i;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns enabled2, false by default, compared by equals and hashCode.
     */
    public boolean isEnabled2() {
        long start = System.currentTimeMillis();
        boolean result = this.enabled2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Stores countAlpha.
     */
    public void setCountAlpha(int i) {
        long start = System.currentTimeMillis();
        this.countAlpha = i;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns enabled, set by setEnabled.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = this.enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Returns pageTag, the same value getTag2 returns.
     */
    public String getPageTag() {
        long start = System.currentTimeMillis();
        String result = this.pageTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Stores the boxed price; null is accepted.
     */
    public void setPrice(Double d) {
        long start = System.currentTimeMillis();
        this.price = d;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns scale, written by setScale.
     */
    public double getScale() {
        long start = System.currentTimeMillis();
        double result = this.scale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Stores debugEnabled; isDebugEnabled still reports false while AdConfigManager2.isAdEnabled()
     * is false.
     */
    public void setDebugEnabled(boolean z) {
        long start = System.currentTimeMillis();
        this.debugEnabled = z;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Stores duration, which getStartMillis returns and which getEndDelta and getRemaining use as
     * their gate.
     */
    public void setDuration(long j) {
        long start = System.currentTimeMillis();
        this.duration = j;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Stores the uptime-based timestamp read by getElapsedMillis and its siblings; 0 or less marks
     * it unset for them.
     */
    public void setTimestamp(long j) {
        long start = System.currentTimeMillis();
        this.timestamp = j;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Stores alias2, which getAlias returns.
     */
    public void setAlias2(String str) {
        long start = System.currentTimeMillis();
        this.alias2 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Stores title2, returned by getTitle2.
     */
    public void setTitle2(String str) {
        long start = System.currentTimeMillis();
        this.title2 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns category2, written by setMode(String).
     */
    public String getCategory2() {
        long start = System.currentTimeMillis();
        String result = this.category2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Stores code2; getCode reads code3, not this field.
     */
    public void setCode2(String str) {
        long start = System.currentTimeMillis();
        this.code2 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns caption2.
     */
    public String getCaption2() {
        long start = System.currentTimeMillis();
        String result = this.caption2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Stores approved, which isApproved returns boxed; null is accepted.
     */
    public void setApproved(Boolean bool) {
        long start = System.currentTimeMillis();
        this.approved = bool;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Stores enabled.
     */
    public void setEnabled(boolean z) {
        long start = System.currentTimeMillis();
        this.enabled = z;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns header.
     */
    public String getHeader() {
        long start = System.currentTimeMillis();
        String result = this.header;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Returns summary.
     */
    public String getSummary() {
        long start = System.currentTimeMillis();
        String result = this.summary;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Returns the list set by setTags, by reference.
     */
    public List<String> getItems() {
        long start = System.currentTimeMillis();
        List<String> result = this.items;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Stores brand.
     */
    public void setBrand(String str) {
        long start = System.currentTimeMillis();
        this.brand = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Stores crowdIdValue; getCrowdId reads crowdId instead.
     */
    public void setCrowdIdValue(String str) {
        long start = System.currentTimeMillis();
        this.crowdIdValue = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns flagZeta.
     */
    public boolean isFlagZeta() {
        long start = System.currentTimeMillis();
        boolean result = this.flagZeta;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Returns expiry, written by setWindow.
     */
    public long getExpiry() {
        long start = System.currentTimeMillis();
        long result = this.expiry;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Returns the boxed price, possibly null.
     */
    public Double getPrice() {
        long start = System.currentTimeMillis();
        Double result = this.price;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Stores moduleId; fromBean sends the bean's module id to setDescription instead.
     */
    public void setModuleId(int i) {
        long start = System.currentTimeMillis();
        this.moduleId = i;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Gates debugEnabled on AdConfigManager2.isAdEnabled(): when that call returns false the
     * result is false whatever was stored, so setDebugEnabled(true) alone is not enough. The call
     * runs on every read, so the answer can change between reads, and toString inherits that.
     */
    public boolean isDebugEnabled() {
        long start = System.currentTimeMillis();
        if (AdConfigManager2.isAdEnabled()) {
            boolean result = this.debugEnabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178383L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        }
        // Reached only when the global switch is off; the stored flag is ignored.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return false;
    }

    /**
     * Stores autoStrategyIdx.
     */
    public void setAutoStrategyIdx(int i) {
        long start = System.currentTimeMillis();
        this.autoStrategyIdx = i;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns description, which fromBean fills with the bean's module id.
     */
    public String getDescription() {
        long start = System.currentTimeMillis();
        String result = this.description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Returns defaultWeightC, -1.0 until setWeight runs.
     */
    public double getDefaultWeightC() {
        long start = System.currentTimeMillis();
        double result = this.defaultWeightC;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Stores score; a nonzero score makes getRatio return it instead of ratio2.
     */
    public void setScore(double d) {
        long start = System.currentTimeMillis();
        this.score = d;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    /**
     * Written by setCode and returned by getCode.
     */
    private String code3;
    /**
     * adPositionNote is returned by getUrl; defaultWeightA starts at -1 and is written by
     * setWeight2; PRIORITY_NORMAL is 3; limit starts at Integer.MAX_VALUE, is written by
     * setEcpmLimit and returned by getMaxItems.
     */
    private String adPositionNote; private double defaultWeightA = -1; public static final int PRIORITY_NORMAL = 3; private int limit = Integer.MAX_VALUE;
    /**
     * Starts null; setLastFlag writes it, and both getFlag and getFlag2 return it.
     */
    private Boolean flag = null;

    /**
     * Stores scale, returned by getScale.
     */
    public void setScale(double scale) {
        long start = System.currentTimeMillis();
        this.scale = scale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
    }

    /**
     * Returns adPositionNote, not the url field that setUrl writes; this is the value equals,
     * hashCode and toString use under the url name.
     */
    public String getUrl() {
        long start = System.currentTimeMillis();
        String note = adPositionNote;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
        return note;
    }

    /**
     * Stores into code3, the field getCode returns.
     */
    public void setCode(String str) {
        long start = System.currentTimeMillis();
        this.code3 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
    }

    /**
     * Stores the list into items, so getItems returns it.
     */
    public void setTags(List<String> list) {
        long start = System.currentTimeMillis();
        items = list;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
    }

    /**
     * Writes limit, not ecpmLimit; the value comes back through getMaxItems, and Integer.MAX_VALUE
     * is what it reads before any call.
     */
    public void setEcpmLimit(int n) {
        long start = System.currentTimeMillis();
        limit = n;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
    }

    /**
     * Writes defaultWeightC, read through getDefaultWeightC; getWeight returns ecpmPriceValue, a
     * different field.
     */
    public void setWeight(double d) {
        long start = System.currentTimeMillis();
        defaultWeightC = d;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
    }

    /**
     * Returns code3.
     */
    public String getCode() {
        long start = System.currentTimeMillis();
        String code = code3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
        return code;
    }

    /**
     * Returns duration; equals and hashCode use it as the start value.
     */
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
        // Uses the stored values alone, with no clock read: expiry 1000 and timestamp 1600 give
        // 600, and a timestamp at or before expiry clamps to 0.
        long remaining = Math.max(0, (timestamp - expiry));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
        return remaining;
    }

    /**
     * Returns flag, the same field getFlag returns.
     */
    public Boolean getFlag2() {
        long start = System.currentTimeMillis();
        Boolean flag2 = flag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[]{} ));
        }
        return flag2;
    }
    /**
     * More mode, kind and level codes; KIND_DUAL and KIND_TWIN both hold 2, equal to KIND_PAIR,
     * and LEVEL_UNSET holds -1 like VALUE_UNSET.
     */
    public static final int MODE_TRIPLE = 3;
    public static final int MODE_QUAD = 4;
    public static final int KIND_DUAL = 2;
    public static final int KIND_TWIN = 2;
    public static final int KIND_TRIPLE = 3;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_UNSET = -1;
    public static final int LEVEL_LOW = 1;
    /**
     * FLAG_ENABLED is 1; FLAG_SET below is also 1 and FLAG_DISABLED is 2.
     */
    public static final int FLAG_ENABLED = 1;
    /**
     * Computed once at class initialization by StringDecoder.decode.
     */
    public static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TERTIARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FALLBACK_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String adPositionName;
    private String adPositionTypeName;
    /**
     * Boxed and null until setTimestamp2 stores a value; getLastSeenTime returns it, and
     * getExpiryDelay treats null, 0 or negative as unset.
     */
    private Long boxedCounter;
    private String adPositionTypeNameValue;
    private String cacheKey;
    private String key;
    /**
     * Returned by both getCount and getCount2.
     */
    private int count;
    /**
     * Written by setDeadline and returned by getDuration.
     */
    private long cacheExpireMillis;
    /**
     * Written by setOffset(int) and returned by getLevel3.
     */
    private int count2;
    private String bodyText;
    private int count3;
    /**
     * Written by setErrorCode; fromBean stores the bean's show limit here.
     */
    private int errorCode;
    private String hash;
    /**
     * Returned by getCpAdPosIdNote and compared by equals.
     */
    private String cpAdPosIdNote;
    /**
     * Written by setPageTitle.
     */
    private String cpAdPosNameText;
    /**
     * Written by setTag and returned by getDescription2.
     */
    private String description2;
    /**
     * Returned by both getHost and getColorCode.
     */
    private String colorCode;
    /**
     * Returned by both getSessionToken and getAuthor.
     */
    private String author;
    private String author2;
    /**
     * Written by setUserAgent and returned by getAdPosNameTag.
     */
    private String adPosNameTag;
    private String endpointPath;
    private int pageSize;
    private String location;
    private int maxCount;
    private int minCount;
    /**
     * Written by setAlgStrategy.
     */
    private boolean active2;
    @Deprecated
    private String legacyValue;
    private String extra;
    /**
     * Written by setLocked and returned by isActive.
     */
    private boolean active3;
    private Boolean confirmed;
    /**
     * Written by setCacheTtlMillis; read by getStamp and getRemainingWindow.
     */
    private long cacheTtlMillis;
    private String summary2;
    private int cacheIndex = 0;
    private int selectedIndex = -1;
    /**
     * Captured from FeatureSwitch.isEnabled() when the instance is built, like switchEnabled
     * above.
     */
    private boolean featureEnabled = FeatureSwitch.isEnabled();

    /**
     * Compares in a fixed order: identity, type, a check in which the other object's
     * isSessionInstance decides whether it accepts this one, super.equals, then primitives, then
     * boxed and reference values. Each exit calls printExecutionTime before returning. Comparisons
     * go through accessors, so two accessors that read one field compare it twice, and a field no
     * accessor reaches is not compared.
     */
    @Override
    public boolean equals(Object other) {
        long startTime = System.currentTimeMillis();
        // The same reference is equal at once, which keeps the method reflexive without reading
        // any field.
        if (other == this) {
            printExecutionTime(startTime);
            return true;
        } else if (!(other instanceof AdPositionConfig)) {
            printExecutionTime(startTime);
            return false;
        } else {
            AdPositionConfig otherConfig = (AdPositionConfig) other;
            // The other side decides; isSessionInstance here accepts any AdPositionConfig, so this
            // only narrows anything if a subclass overrides it.
            if (!otherConfig.isSessionInstance(this)) {
                printExecutionTime(startTime);
                return false;
            } else if (!super.equals(other)) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getShowLimit() != otherConfig.getShowLimit()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getLastUpdate() != otherConfig.getLastUpdate()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getLoadedFlag() != otherConfig.getLoadedFlag()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getIndex2() != otherConfig.getIndex2()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getLevel3() != otherConfig.getLevel3()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getLevel2() != otherConfig.getLevel2()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getSize() != otherConfig.getSize()) {
                printExecutionTime(startTime);
                return false;
            } else if (Double.compare(this.getScore(), otherConfig.getScore()) != 0) {
                printExecutionTime(startTime);
                return false;
            } else if (Double.compare(this.getRatio2(), otherConfig.getRatio2()) != 0) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getStartMillis() != otherConfig.getStartMillis()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getExpiry() != otherConfig.getExpiry()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getCreatedAt() != otherConfig.getCreatedAt()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getOffset2() != otherConfig.getOffset2()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getStamp() != otherConfig.getStamp()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getTimestamp() != otherConfig.getTimestamp()) {
                printExecutionTime(startTime);
                return false;
            } else if (Double.compare(this.getPredictEcpm(), otherConfig.getPredictEcpm()) != 0) {
                printExecutionTime(startTime);
                return false;
            } else if (Double.compare(this.getThreshold2(), otherConfig.getThreshold2()) != 0) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getRetryCount() != otherConfig.getRetryCount()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getRevision() != otherConfig.getRevision()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getTotal() != otherConfig.getTotal()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getDuration() != otherConfig.getDuration()) {
                printExecutionTime(startTime);
                return false;
            } else if (Double.compare(this.getThreshold(), otherConfig.getThreshold()) != 0) {
                printExecutionTime(startTime);
                return false;
            } else if (Double.compare(this.getProgress(), otherConfig.getProgress()) != 0) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getIndex() != otherConfig.getIndex()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getMaxItems() != otherConfig.getMaxItems()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.isLocked() != otherConfig.isLocked()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.isEnabled() != otherConfig.isEnabled()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.isPageLoaded() != otherConfig.isPageLoaded()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getCacheIdx() != otherConfig.getCacheIdx()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getSourceTitle() != otherConfig.getSourceTitle()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getSortOrder() != otherConfig.getSortOrder()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getSelected() != otherConfig.getSelected()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.isActive() != otherConfig.isActive()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getCount2() != otherConfig.getCount2()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.isReady() != otherConfig.isReady()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.isEnabled2() != otherConfig.isEnabled2()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.isSelected() != otherConfig.isSelected()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getPriority2() != otherConfig.getPriority2()) {
                printExecutionTime(startTime);
                return false;
            } else if (Double.compare(this.getBatchSize(), otherConfig.getBatchSize()) != 0) {
                printExecutionTime(startTime);
                return false;
            } else if (Double.compare(this.getWeight(), otherConfig.getWeight()) != 0) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getCount() != otherConfig.getCount()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getLevel() != otherConfig.getLevel()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getLayer() != otherConfig.getLayer()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getOffset() != otherConfig.getOffset()) {
                printExecutionTime(startTime);
                return false;
            } else if (this.getRank() != otherConfig.getRank()) {
                printExecutionTime(startTime);
                return false;
            } else {
                // From here on nullable values use a == null ? b != null : !a.equals(b), which
                // treats two nulls as equal and never calls equals on null.
                Long lastSeenTime = this.getLastSeenTime();
                Long otherLastSeenTime = otherConfig.getLastSeenTime();
                if (lastSeenTime == null ? otherLastSeenTime != null : !lastSeenTime.equals(otherLastSeenTime)) {
                    printExecutionTime(startTime);
                    return false;
                } else {
                    Double price = this.getPrice();
                    Double otherPrice = otherConfig.getPrice();
                    if (price == null ? otherPrice != null : !price.equals(otherPrice)) {
                        printExecutionTime(startTime);
                        return false;
                    } else {
                        Boolean configFromCacheValue = this.getConfigFromCacheValue();
                        Boolean otherConfigFromCacheValue = otherConfig.getConfigFromCacheValue();
                        if (configFromCacheValue == null ? otherConfigFromCacheValue != null : !configFromCacheValue.equals(otherConfigFromCacheValue)) {
                            printExecutionTime(startTime);
                            return false;
                        } else {
                            Boolean flag = this.getFlag();
                            Boolean otherFlag = otherConfig.getFlag();
                            if (flag == null ? otherFlag != null : !flag.equals(otherFlag)) {
                                printExecutionTime(startTime);
                                return false;
                            } else {
                                Boolean cachedFlag = this.getCachedFlag();
                                Boolean otherCachedFlag = otherConfig.getCachedFlag();
                                if (cachedFlag == null ? otherCachedFlag != null : !cachedFlag.equals(otherCachedFlag)) {
                                    printExecutionTime(startTime);
                                    return false;
                                } else {
                                    // getRatioAlt boxes the primitive cost, so both sides are
                                    // non-null and Double.equals compares them by value.
                                    Double ratioAlg = this.getRatioAlt();
                                    Double otherRatioAlg = otherConfig.getRatioAlt();
                                    if (ratioAlg == null ? otherRatioAlg != null : !ratioAlg.equals(otherRatioAlg)) {
                                        printExecutionTime(startTime);
                                        return false;
                                    } else {
                                        // getFlag2 reads the same flag field that getFlag compared
                                        // just above.
                                        Boolean flag2 = this.getFlag2();
                                        Boolean otherFlag2 = otherConfig.getFlag2();
                                        if (flag2 == null ? otherFlag2 != null : !flag2.equals(otherFlag2)) {
                                            printExecutionTime(startTime);
                                            return false;
                                        } else {
                                            // getTag returns tag; setTag writes description2,
                                            // which getDescription2 compares later.
                                            String tag = this.getTag();
                                            String otherTag = otherConfig.getTag();
                                            if (tag == null ? otherTag != null : !tag.equals(otherTag)) {
                                                printExecutionTime(startTime);
                                                return false;
                                            } else {
                                                String url3 = this.getUrl3();
                                                String otherUrl3 = otherConfig.getUrl3();
                                                if (url3 == null ? otherUrl3 != null : !url3.equals(otherUrl3)) {
                                                    printExecutionTime(startTime);
                                                    return false;
                                                } else {
                                                    String body2 = this.getBody2();
                                                    String otherBody2 = otherConfig.getBody2();
                                                    if (body2 == null ? otherBody2 != null : !body2.equals(otherBody2)) {
                                                        printExecutionTime(startTime);
                                                        return false;
                                                    } else {
                                                        String source = this.getSource();
                                                        String otherSource = otherConfig.getSource();
                                                        if (source == null ? otherSource != null : !source.equals(otherSource)) {
                                                            printExecutionTime(startTime);
                                                            return false;
                                                        } else {
                                                            String description = this.getDescription();
                                                            String otherDescription = otherConfig.getDescription();
                                                            if (description == null ? otherDescription != null : !description.equals(otherDescription)) {
                                                                printExecutionTime(startTime);
                                                                return false;
                                                            } else {
                                                                // getChannel returns authority.
                                                                String channel = this.getChannel();
                                                                String otherChannel = otherConfig.getChannel();
                                                                if (channel == null ? otherChannel != null : !channel.equals(otherChannel)) {
                                                                    printExecutionTime(startTime);
                                                                    return false;
                                                                } else {
                                                                    String title3 = this.getTitle2();
                                                                    String otherTitle3 = otherConfig.getTitle2();
                                                                    if (title3 == null ? otherTitle3 != null : !title3.equals(otherTitle3)) {
                                                                        printExecutionTime(startTime);
                                                                        return false;
                                                                    } else {
                                                                        String location = this.getLocation();
                                                                        String otherLocation = otherConfig.getLocation();
                                                                        if (location == null ? otherLocation != null : !location.equals(otherLocation)) {
                                                                            printExecutionTime(startTime);
                                                                            return false;
                                                                        } else {
                                                                            String nickname = this.getNickname();
                                                                            String otherNickname = otherConfig.getNickname();
                                                                            if (nickname == null ? otherNickname != null : !nickname.equals(otherNickname)) {
                                                                                printExecutionTime(startTime);
                                                                                return false;
                                                                            } else {
                                                                                // getKind returns footer, which getFooter compares
                                                                                // again below.
                                                                                String kind = this.getKind();
                                                                                String otherKind = otherConfig.getKind();
                                                                                if (kind == null ? otherKind != null : !kind.equals(otherKind)) {
                                                                                    printExecutionTime(startTime);
                                                                                    return false;
                                                                                } else {
                                                                                    String header = this.getHeader();
                                                                                    String otherHeader = otherConfig.getHeader();
                                                                                    if (header == null ? otherHeader != null : !header.equals(otherHeader)) {
                                                                                        printExecutionTime(startTime);
                                                                                        return false;
                                                                                    } else {
                                                                                        String code = this.getCode();
                                                                                        String otherCode = otherConfig.getCode();
                                                                                        if (code == null ? otherCode != null : !code.equals(otherCode)) {
                                                                                            printExecutionTime(startTime);
                                                                                            return false;
                                                                                        } else {
                                                                                            String caption2Value = this.getCaption2();
                                                                                            String otherCaption2Value = otherConfig.getCaption2();
                                                                                            if (caption2Value == null ? otherCaption2Value != null : !caption2Value.equals(otherCaption2Value)) {
                                                                                                printExecutionTime(startTime);
                                                                                                return false;
                                                                                            } else {
                                                                                                String subtitle = this.getSubtitle();
                                                                                                String otherSubtitle = otherConfig.getSubtitle();
                                                                                                if (subtitle == null ? otherSubtitle != null : !subtitle.equals(otherSubtitle)) {
                                                                                                    printExecutionTime(startTime);
                                                                                                    return false;
                                                                                                } else {
                                                                                                    String label = this.getLabel();
                                                                                                    String otherLabel = otherConfig.getLabel();
                                                                                                    if (label == null ? otherLabel != null : !label.equals(otherLabel)) {
                                                                                                        printExecutionTime(startTime);
                                                                                                        return false;
                                                                                                    } else {
                                                                                                        String subject = this.getSubject();
                                                                                                        String otherSubject = otherConfig.getSubject();
                                                                                                        if (subject == null ? otherSubject != null : !subject.equals(otherSubject)) {
                                                                                                            printExecutionTime(startTime);
                                                                                                            return false;
                                                                                                        } else {
                                                                                                            String alias = this.getAlias();
                                                                                                            String otherAlias = otherConfig.getAlias();
                                                                                                            if (alias == null ? otherAlias != null : !alias.equals(otherAlias)) {
                                                                                                                printExecutionTime(startTime);
                                                                                                                return false;
                                                                                                            } else {
                                                                                                                String ruleDescription = this.getRuleDescription();
                                                                                                                String otherRuleDescription = otherConfig.getRuleDescription();
                                                                                                                if (ruleDescription == null ? otherRuleDescription != null : !ruleDescription.equals(otherRuleDescription)) {
                                                                                                                    printExecutionTime(startTime);
                                                                                                                    return false;
                                                                                                                } else {
                                                                                                                    String crowdNameNote = this.getCrowdNameNote();
                                                                                                                    String otherCrowdNameNote = otherConfig.getCrowdNameNote();
                                                                                                                    if (crowdNameNote == null ? otherCrowdNameNote != null : !crowdNameNote.equals(otherCrowdNameNote)) {
                                                                                                                        printExecutionTime(startTime);
                                                                                                                        return false;
                                                                                                                    } else {
                                                                                                                        String category = this.getCategory();
                                                                                                                        String otherCategory = otherConfig.getCategory();
                                                                                                                        if (category == null ? otherCategory != null : !category.equals(otherCategory)) {
                                                                                                                            printExecutionTime(startTime);
                                                                                                                            return false;
                                                                                                                        } else {
                                                                                                                            String detailText = this.getDetailText();
                                                                                                                            String otherDetailText = otherConfig.getDetailText();
                                                                                                                            if (detailText == null ? otherDetailText != null : !detailText.equals(otherDetailText)) {
                                                                                                                                printExecutionTime(startTime);
                                                                                                                                return false;
                                                                                                                            } else {
                                                                                                                                String cpAdPosIdNote = this.getCpAdPosIdNote();
                                                                                                                                String otherCpAdPosIdNote = otherConfig.getCpAdPosIdNote();
                                                                                                                                if (cpAdPosIdNote == null ? otherCpAdPosIdNote != null : !cpAdPosIdNote.equals(otherCpAdPosIdNote)) {
                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                    return false;
                                                                                                                                } else {
                                                                                                                                    String owner = this.getOwner();
                                                                                                                                    String otherOwner = otherConfig.getOwner();
                                                                                                                                    if (owner == null ? otherOwner != null : !owner.equals(otherOwner)) {
                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                        return false;
                                                                                                                                    } else {
                                                                                                                                        String version = this.getVersion();
                                                                                                                                        String otherVersion = otherConfig.getVersion();
                                                                                                                                        if (version == null ? otherVersion != null : !version.equals(otherVersion)) {
                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                            return false;
                                                                                                                                        } else {
                                                                                                                                            String body = this.getBody();
                                                                                                                                            String otherBody = otherConfig.getBody();
                                                                                                                                            if (body == null ? otherBody != null : !body.equals(otherBody)) {
                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                return false;
                                                                                                                                            } else {
                                                                                                                                                String suffix = this.getSuffix();
                                                                                                                                                String otherSuffix = otherConfig.getSuffix();
                                                                                                                                                if (suffix == null ? otherSuffix != null : !suffix.equals(otherSuffix)) {
                                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                                    return false;
                                                                                                                                                } else {
                                                                                                                                                    String url2 = this.getUrl2();
                                                                                                                                                    String otherUrl2 = otherConfig.getUrl2();
                                                                                                                                                    if (url2 == null ? otherUrl2 != null : !url2.equals(otherUrl2)) {
                                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                                        return false;
                                                                                                                                                    } else {
                                                                                                                                                        String origin = this.getOrigin();
                                                                                                                                                        String otherOrigin = otherConfig.getOrigin();
                                                                                                                                                        if (origin == null ? otherOrigin != null : !origin.equals(otherOrigin)) {
                                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                                            return false;
                                                                                                                                                        } else {
                                                                                                                                                            String summary3 = this.getSummary3();
                                                                                                                                                            String otherSummary3 = otherConfig.getSummary3();
                                                                                                                                                            if (summary3 == null ? otherSummary3 != null : !summary3.equals(otherSummary3)) {
                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                return false;
                                                                                                                                                            } else {
                                                                                                                                                                String summary = this.getSummary();
                                                                                                                                                                String otherSummary = otherConfig.getSummary();
                                                                                                                                                                if (summary == null ? otherSummary != null : !summary.equals(otherSummary)) {
                                                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                                                    return false;
                                                                                                                                                                } else {
                                                                                                                                                                    // getSessionToken returns author.
                                                                                                                                                                    String sessionToken = this.getSessionToken();
                                                                                                                                                                    String otherSessionToken = otherConfig.getSessionToken();
                                                                                                                                                                    if (sessionToken == null ? otherSessionToken != null : !sessionToken.equals(otherSessionToken)) {
                                                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                                                        return false;
                                                                                                                                                                    } else {
                                                                                                                                                                        String caption = this.getCaption();
                                                                                                                                                                        String otherCaption = otherConfig.getCaption();
                                                                                                                                                                        if (caption == null ? otherCaption != null : !caption.equals(otherCaption)) {
                                                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                                                            return false;
                                                                                                                                                                        } else {
                                                                                                                                                                            String label2 = this.getLabel2();
                                                                                                                                                                            String otherLabel2 = otherConfig.getLabel2();
                                                                                                                                                                            if (label2 == null ? otherLabel2 != null : !label2.equals(otherLabel2)) {
                                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                                return false;
                                                                                                                                                                            } else {
                                                                                                                                                                                String footer = this.getFooter();
                                                                                                                                                                                String otherFooter = otherConfig.getFooter();
                                                                                                                                                                                if (footer == null ? otherFooter != null : !footer.equals(otherFooter)) {
                                                                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                                                                    return false;
                                                                                                                                                                                } else {
                                                                                                                                                                                    // getDeviceId returns title, which getTitle compares
                                                                                                                                                                                    // again further on.
                                                                                                                                                                                    String deviceId = this.getDeviceId();
                                                                                                                                                                                    String otherDeviceId = otherConfig.getDeviceId();
                                                                                                                                                                                    if (deviceId == null ? otherDeviceId != null : !deviceId.equals(otherDeviceId)) {
                                                                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                                                                        return false;
                                                                                                                                                                                    } else {
                                                                                                                                                                                        // getName returns address.
                                                                                                                                                                                        String name = this.getName();
                                                                                                                                                                                        String otherName = otherConfig.getName();
                                                                                                                                                                                        if (name == null ? otherName != null : !name.equals(otherName)) {
                                                                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                                                                            return false;
                                                                                                                                                                                        } else {
                                                                                                                                                                                            String thumbnail = this.getThumbnail();
                                                                                                                                                                                            String otherThumbnail = otherConfig.getThumbnail();
                                                                                                                                                                                            if (thumbnail == null ? otherThumbnail != null : !thumbnail.equals(otherThumbnail)) {
                                                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                                                return false;
                                                                                                                                                                                            } else {
                                                                                                                                                                                                // getRegion returns hint.
                                                                                                                                                                                                String region = this.getRegion();
                                                                                                                                                                                                String otherRegion = otherConfig.getRegion();
                                                                                                                                                                                                if (region == null ? otherRegion != null : !region.equals(otherRegion)) {
                                                                                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                                                                                    return false;
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    // getLegacyName returns legacyId.
                                                                                                                                                                                                    String legacyName = this.getLegacyName();
                                                                                                                                                                                                    String otherLegacyName = otherConfig.getLegacyName();
                                                                                                                                                                                                    if (legacyName == null ? otherLegacyName != null : !legacyName.equals(otherLegacyName)) {
                                                                                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                                                                                        return false;
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        String stgName = this.getStgName();
                                                                                                                                                                                                        String otherStgName = otherConfig.getStgName();
                                                                                                                                                                                                        if (stgName == null ? otherStgName != null : !stgName.equals(otherStgName)) {
                                                                                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                                                                                            return false;
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            // JSONObject does not override equals, so two
                                                                                                                                                                                                            // distinct objects with the same content count as
                                                                                                                                                                                                            // different here.
                                                                                                                                                                                                            JSONObject configJson = this.getConfigJson();
                                                                                                                                                                                                            JSONObject otherConfigJson = otherConfig.getConfigJson();
                                                                                                                                                                                                            if (configJson == null ? otherConfigJson != null : !configJson.equals(otherConfigJson)) {
                                                                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                                                                return false;
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                String identifier = this.getIdentifier();
                                                                                                                                                                                                                String otherIdentifier = otherConfig.getIdentifier();
                                                                                                                                                                                                                if (identifier == null ? otherIdentifier != null : !identifier.equals(otherIdentifier)) {
                                                                                                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                                                                                                    return false;
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    // getUrl returns adPositionNote, not the url field.
                                                                                                                                                                                                                    String url = this.getUrl();
                                                                                                                                                                                                                    String otherUrl = otherConfig.getUrl();
                                                                                                                                                                                                                    if (url == null ? otherUrl != null : !url.equals(otherUrl)) {
                                                                                                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                                                                                                        return false;
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        // getNote returns channel, not note.
                                                                                                                                                                                                                        String notes = this.getNote();
                                                                                                                                                                                                                        String otherNotes = otherConfig.getNote();
                                                                                                                                                                                                                        if (notes == null ? otherNotes != null : !notes.equals(otherNotes)) {
                                                                                                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                                                                                                            return false;
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            String adPosName = this.getVadPosName();
                                                                                                                                                                                                                            String otherAdPosName = otherConfig.getVadPosName();
                                                                                                                                                                                                                            if (adPosName == null ? otherAdPosName != null : !adPosName.equals(otherAdPosName)) {
                                                                                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                                                                                return false;
                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                // getKeys returns itemIds; List.equals compares
                                                                                                                                                                                                                                // element by element in order.
                                                                                                                                                                                                                                List<String> keys = this.getKeys();
                                                                                                                                                                                                                                List<String> otherKeys = otherConfig.getKeys();
                                                                                                                                                                                                                                if (keys == null ? otherKeys != null : !keys.equals(otherKeys)) {
                                                                                                                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                                                                                                                    return false;
                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                    List<String> items = this.getItems();
                                                                                                                                                                                                                                    List<String> otherItems = otherConfig.getItems();
                                                                                                                                                                                                                                    if (items == null ? otherItems != null : !items.equals(otherItems)) {
                                                                                                                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                                                                                                                        return false;
                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                        String trailer = this.getTrailer();
                                                                                                                                                                                                                                        String otherTrailer = otherConfig.getTrailer();
                                                                                                                                                                                                                                        if (trailer == null ? otherTrailer != null : !trailer.equals(otherTrailer)) {
                                                                                                                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                                                                                                                            return false;
                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                            // getHost returns colorCode.
                                                                                                                                                                                                                                            String host = this.getHost();
                                                                                                                                                                                                                                            String otherHost = otherConfig.getHost();
                                                                                                                                                                                                                                            if (host == null ? otherHost != null : !host.equals(otherHost)) {
                                                                                                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                                                                                                return false;
                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                String path = this.getPath();
                                                                                                                                                                                                                                                String otherPath = otherConfig.getPath();
                                                                                                                                                                                                                                                if (path == null ? otherPath != null : !path.equals(otherPath)) {
                                                                                                                                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                                                                                                                                    return false;
                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                    String description2Value = this.getDescription2();
                                                                                                                                                                                                                                                    String otherDescription2Value = otherConfig.getDescription2();
                                                                                                                                                                                                                                                    if (description2Value == null ? otherDescription2Value != null : !description2Value.equals(otherDescription2Value)) {
                                                                                                                                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                                                                                                                                        return false;
                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                        String name2 = this.getName2();
                                                                                                                                                                                                                                                        String otherName2 = otherConfig.getName2();
                                                                                                                                                                                                                                                        if (name2 == null ? otherName2 != null : !name2.equals(otherName2)) {
                                                                                                                                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                                                                                                                                            return false;
                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                            String title4 = this.getTitle();
                                                                                                                                                                                                                                                            String otherTitle4 = otherConfig.getTitle();
                                                                                                                                                                                                                                                            if (title4 == null ? otherTitle4 != null : !title4.equals(otherTitle4)) {
                                                                                                                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                                                                                                                return false;
                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                // getEndpoint returns adPosNameTextInner.
                                                                                                                                                                                                                                                                String endpoint = this.getEndpoint();
                                                                                                                                                                                                                                                                String otherEndpoint = otherConfig.getEndpoint();
                                                                                                                                                                                                                                                                if (endpoint == null ? otherEndpoint != null : !endpoint.equals(otherEndpoint)) {
                                                                                                                                                                                                                                                                    printExecutionTime(startTime);
                                                                                                                                                                                                                                                                    return false;
                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                    // getSummary2 returns predictEcpmNote, the text
                                                                                                                                                                                                                                                                    // built by setSummaryRange.
                                                                                                                                                                                                                                                                    String summary2 = this.getSummary2();
                                                                                                                                                                                                                                                                    String otherSummary2 = otherConfig.getSummary2();
                                                                                                                                                                                                                                                                    if (summary2 == null ? otherSummary2 != null : !summary2.equals(otherSummary2)) {
                                                                                                                                                                                                                                                                        printExecutionTime(startTime);
                                                                                                                                                                                                                                                                        return false;
                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                        // getStatusCode returns archive, the text built by
                                                                                                                                                                                                                                                                        // setRangeText.
                                                                                                                                                                                                                                                                        String statusCode = this.getStatusCode();
                                                                                                                                                                                                                                                                        String otherStatusCode = otherConfig.getStatusCode();
                                                                                                                                                                                                                                                                        if (statusCode == null ? otherStatusCode != null : !statusCode.equals(otherStatusCode)) {
                                                                                                                                                                                                                                                                            printExecutionTime(startTime);
                                                                                                                                                                                                                                                                            return false;
                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                            // getTag2 returns pageTag, the last value checked.
                                                                                                                                                                                                                                                                            String tag2 = this.getTag2();
                                                                                                                                                                                                                                                                            String otherTag2 = otherConfig.getTag2();
                                                                                                                                                                                                                                                                            if (tag2 == null ? otherTag2 != null : !tag2.equals(otherTag2)) {
                                                                                                                                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                                                                                                                                return false;
                                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                                // Every comparison passed.
                                                                                                                                                                                                                                                                                printExecutionTime(startTime);
                                                                                                                                                                                                                                                                                return true;
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 打印执行时间的辅助方法
     */
    private void printExecutionTime(long startTime) {
        // Every exit of equals passes the same start time, so each return measures the whole
        // comparison up to that point.
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716177178383L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * MODE_SINGLE and FLAG_SET are both 1.
     */
    public static final int MODE_SINGLE = 1;
    public static final int FLAG_SET = 1;

    /**
     * Computed once at class initialization by StringDecoder.decode.
     */
    public static final String TEXT_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private double baseWeight;
    private boolean opened;
    private String sceneName;
    private String contextRef;
    private Double priceValue;
    private String groupId;
    private String planId;
    private String planName;
    private String strategyId;
    private boolean finished;
    private double ecpmRateValue;
    private String strategyName;
    private int requestCount;
    private String platformName;
    /**
     * Written by setSourceLabel and returned by getLabel2.
     */
    private String label2;
    private String slotId;
    private long expiryMillis;
    private int vadPosSortIndex;
    private String posId;
    private String posName;
    private String posType;
    /**
     * Written by setPageCount and by setLevelAndCapacity; returned by getPriority2.
     */
    private int countBeta;
    private String crowdName;
    /**
     * A separate boxed field; getFlag2 returns flag, not this one.
     */
    private Boolean flag2;
    private String requestId;
    private String sessionId;
    /**
     * Returned by getSourceTitle.
     */
    private int cacheKind;
    private String extraInfo;
    private String templateId;
    private String templateName;
    private String styleId;
    private long createTimeMillis;
    private String styleName;
    private long updateTimeMillis;
    private String versionName;
    private List<String> tagList;
    private int loadCount;
    private int showCount;
    private String channelId;
    private String channelName;
    private int clickCount;
    private String materialId;
    private boolean cached;
    private String materialName;
    private List<String> idList;
    private String trackId;
    private boolean preloaded;
    private String traceId;
    private double floorPrice;
    private long lastShowMillis;
    private String pageName;
    private long lastClickMillis;
    /**
     * minEcpm and maxEcpm start at -1.0, the unset marker.
     */
    private double minEcpm = -1.0;
    private double maxEcpm = -1.0;
    private int stage = 0;

    /**
     * Folds the values equals compares into one int, starting from super.hashCode and applying
     * result * 59 + part for each: booleans add 79 or 97, nulls add 43, longs add the xor of their
     * high and low halves, and doubles pass through doubleToLongBits first. int overflow simply
     * wraps.
     */
    @java.lang.Override
    public int hashCode() {
        long __timer = System.currentTimeMillis();
        int PRIME = 59;
        int result = super.hashCode();
        // Ints enter unchanged; if super.hashCode were 1 and showLimit 5, the result would be 1 *
        // 59 + 5 = 64.
        result = result * PRIME + this.getShowLimit();
        final long $lastUpdate = this.getLastUpdate();
        // Folds a long into an int: for 0x100000002 the high half 1 xor the low half 2 gives 3.
        result = result * PRIME + (int) ($lastUpdate ^ ($lastUpdate >>> 32));
        result = result * PRIME + this.getLoadedFlag();
        result = result * PRIME + this.getIndex2();
        result = result * PRIME + this.getLevel3();
        result = result * PRIME + this.getLevel2();
        result = result * PRIME + this.getSize();
        // doubleToLongBits gives every NaN one bit pattern and keeps 0.0 and -0.0 apart, in step
        // with Double.compare in equals.
        final long $score = Double.doubleToLongBits(this.getScore());
        result = result * PRIME + (int) ($score ^ ($score >>> 32));
        final long $ratio2 = Double.doubleToLongBits(this.getRatio2());
        result = result * PRIME + (int) ($ratio2 ^ ($ratio2 >>> 32));
        final long $startMillis = this.getStartMillis();
        result = result * PRIME + (int) ($startMillis ^ ($startMillis >>> 32));
        final long $expiry = this.getExpiry();
        result = result * PRIME + (int) ($expiry ^ ($expiry >>> 32));
        final long $createdAt = this.getCreatedAt();
        result = result * PRIME + (int) ($createdAt ^ ($createdAt >>> 32));
        final long $offset2 = this.getOffset2();
        result = result * PRIME + (int) ($offset2 ^ ($offset2 >>> 32));
        final long $stamp = this.getStamp();
        result = result * PRIME + (int) ($stamp ^ ($stamp >>> 32));
        final long $timestamp = this.getTimestamp();
        result = result * PRIME + (int) ($timestamp ^ ($timestamp >>> 32));
        final Object $predictEcpm = this.getPredictEcpm();
        // predictEcpm is boxed, so null hashes as 43 instead of being dereferenced.
        result = result * PRIME + ($predictEcpm == null ? 43 : $predictEcpm.hashCode());
        final long $threshold2 = Double.doubleToLongBits(this.getThreshold2());
        result = result * PRIME + (int) ($threshold2 ^ ($threshold2 >>> 32));
        result = result * PRIME + this.getRetryCount();
        result = result * PRIME + this.getRevision();
        result = result * PRIME + this.getTotal();
        final long $duration = this.getDuration();
        result = result * PRIME + (int) ($duration ^ ($duration >>> 32));
        final long $threshold = Double.doubleToLongBits(this.getThreshold());
        result = result * PRIME + (int) ($threshold ^ ($threshold >>> 32));
        final long $progress = Double.doubleToLongBits(this.getProgress());
        result = result * PRIME + (int) ($progress ^ ($progress >>> 32));
        result = result * PRIME + this.getIndex();
        result = result * PRIME + this.getMaxItems();
        // true contributes 79 and false 97.
        result = result * PRIME + (this.isLocked() ? 79 : 97);
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + (this.isPageLoaded() ? 79 : 97);
        result = result * PRIME + this.getCacheIdx();
        // getSourceTitle returns the int cacheKind.
        result = result * PRIME + this.getSourceTitle();
        result = result * PRIME + this.getSortOrder();
        result = result * PRIME + (this.isSelected() ? 79 : 97);
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + this.getCount2();
        result = result * PRIME + (this.isReady() ? 79 : 97);
        result = result * PRIME + (this.isEnabled2() ? 79 : 97);
        result = result * PRIME + (this.isDisplayed() ? 79 : 97);
        result = result * PRIME + this.getPriority2();
        // batchSize is widened to double before taking its bits.
        final long $batchSize = Double.doubleToLongBits(this.getBatchSize());
        result = result * PRIME + (int) ($batchSize ^ ($batchSize >>> 32));
        final long $weight = Double.doubleToLongBits(this.getWeight());
        result = result * PRIME + (int) ($weight ^ ($weight >>> 32));
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getLevel();
        result = result * PRIME + this.getGroupIndex();
        result = result * PRIME + this.getOffset();
        result = result * PRIME + this.getRank();
        final Object $lastSeenTime = this.getLastSeenTime();
        result = result * PRIME + ($lastSeenTime == null ? 43 : $lastSeenTime.hashCode());
        final Object $price = this.getPrice();
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        final Object $flag = this.getConfigFromCacheValue();
        result = result * PRIME + ($flag == null ? 43 : $flag.hashCode());
        final Object $flag2 = this.getFlag();
        result = result * PRIME + ($flag2 == null ? 43 : $flag2.hashCode());
        final Object $flag3 = this.getCachedFlag();
        result = result * PRIME + ($flag3 == null ? 43 : $flag3.hashCode());
        final Object $ratioAlt = this.getRatioAlt();
        result = result * PRIME + ($ratioAlt == null ? 43 : $ratioAlt.hashCode());
        final Object $flag4 = this.getFlag2();
        result = result * PRIME + ($flag4 == null ? 43 : $flag4.hashCode());
        final Object $tag = this.getTag();
        result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
        final Object $url3 = this.getUrl3();
        result = result * PRIME + ($url3 == null ? 43 : $url3.hashCode());
        final Object $body2 = this.getBody2();
        result = result * PRIME + ($body2 == null ? 43 : $body2.hashCode());
        final Object $source = this.getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $channel = this.getChannel();
        result = result * PRIME + ($channel == null ? 43 : $channel.hashCode());
        final Object $title2 = this.getTitle2();
        result = result * PRIME + ($title2 == null ? 43 : $title2.hashCode());
        final Object $location = this.getLocation();
        result = result * PRIME + ($location == null ? 43 : $location.hashCode());
        final Object $nickname = this.getNickname();
        result = result * PRIME + ($nickname == null ? 43 : $nickname.hashCode());
        final Object $kind = this.getKind();
        result = result * PRIME + ($kind == null ? 43 : $kind.hashCode());
        final Object $header = this.getHeader();
        result = result * PRIME + ($header == null ? 43 : $header.hashCode());
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $caption2 = this.getCaption2();
        result = result * PRIME + ($caption2 == null ? 43 : $caption2.hashCode());
        final Object $subtitle = this.getSubtitle();
        result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
        final Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $subject = this.getSubject();
        result = result * PRIME + ($subject == null ? 43 : $subject.hashCode());
        final Object $alias = this.getAlias();
        result = result * PRIME + ($alias == null ? 43 : $alias.hashCode());
        final Object $ruleDescription = this.getRuleDescription();
        result = result * PRIME + ($ruleDescription == null ? 43 : $ruleDescription.hashCode());
        final Object $crowdNameNote = this.getCrowdNameNote();
        result = result * PRIME + ($crowdNameNote == null ? 43 : $crowdNameNote.hashCode());
        final Object $category = this.getCategory();
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        final Object $detailText = this.getDetailText();
        result = result * PRIME + ($detailText == null ? 43 : $detailText.hashCode());
        final Object $cpAdPosIdNote = this.getCpAdPosIdNote();
        result = result * PRIME + ($cpAdPosIdNote == null ? 43 : $cpAdPosIdNote.hashCode());
        final Object $owner = this.getOwner();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        final Object $version = this.getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        final Object $body = this.getBody();
        result = result * PRIME + ($body == null ? 43 : $body.hashCode());
        final Object $suffix = this.getSuffix();
        result = result * PRIME + ($suffix == null ? 43 : $suffix.hashCode());
        final Object $url2 = this.getUrl2();
        result = result * PRIME + ($url2 == null ? 43 : $url2.hashCode());
        final Object $origin = this.getOrigin();
        result = result * PRIME + ($origin == null ? 43 : $origin.hashCode());
        final Object $summary3 = this.getSummary3();
        result = result * PRIME + ($summary3 == null ? 43 : $summary3.hashCode());
        final Object $summary = this.getSummary();
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        final Object $sessionToken = this.getSessionToken();
        result = result * PRIME + ($sessionToken == null ? 43 : $sessionToken.hashCode());
        final Object $caption = this.getCaption();
        result = result * PRIME + ($caption == null ? 43 : $caption.hashCode());
        final Object $label2 = this.getLabel2();
        result = result * PRIME + ($label2 == null ? 43 : $label2.hashCode());
        final Object $footer = this.getFooter();
        result = result * PRIME + ($footer == null ? 43 : $footer.hashCode());
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $thumbnail = this.getThumbnail();
        result = result * PRIME + ($thumbnail == null ? 43 : $thumbnail.hashCode());
        final Object $region = this.getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final Object $legacyName = this.getLegacyName();
        result = result * PRIME + ($legacyName == null ? 43 : $legacyName.hashCode());
        final Object $stgName = this.getStgName();
        result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
        // JSONObject does not override hashCode, so this part depends on the object's identity.
        final Object $config = this.getConfigJson();
        result = result * PRIME + ($config == null ? 43 : $config.hashCode());
        final Object $identifier = this.getIdentifier();
        result = result * PRIME + ($identifier == null ? 43 : $identifier.hashCode());
        final Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        final Object $note = this.getNote();
        result = result * PRIME + ($note == null ? 43 : $note.hashCode());
        final Object $vadPosName = this.getVadPosName();
        result = result * PRIME + ($vadPosName == null ? 43 : $vadPosName.hashCode());
        final Object $keys = this.getKeys();
        result = result * PRIME + ($keys == null ? 43 : $keys.hashCode());
        final Object $items = this.getItems();
        result = result * PRIME + ($items == null ? 43 : $items.hashCode());
        final Object $trailer = this.getTrailer();
        result = result * PRIME + ($trailer == null ? 43 : $trailer.hashCode());
        final Object $host = this.getHost();
        result = result * PRIME + ($host == null ? 43 : $host.hashCode());
        final Object $path = this.getPath();
        result = result * PRIME + ($path == null ? 43 : $path.hashCode());
        final Object $description2 = this.getDescription2();
        result = result * PRIME + ($description2 == null ? 43 : $description2.hashCode());
        final Object $name2 = this.getName2();
        result = result * PRIME + ($name2 == null ? 43 : $name2.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $endpoint = this.getEndpoint();
        result = result * PRIME + ($endpoint == null ? 43 : $endpoint.hashCode());
        final Object $summary2 = this.getSummary2();
        result = result * PRIME + ($summary2 == null ? 43 : $summary2.hashCode());
        final Object $statusCode = this.getStatusCode();
        result = result * PRIME + ($statusCode == null ? 43 : $statusCode.hashCode());
        final Object $tag2 = this.getTag2();
        result = result * PRIME + ($tag2 == null ? 43 : $tag2.hashCode());
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every part is read through an accessor, so changing any of these fields while the object
        // sits in a hash-based collection moves it to another bucket.
        return result;
    }

    /**
     * Writes flag, which getFlag and getFlag2 both return; null is allowed.
     */
    public void setLastFlag(Boolean flag) {
        long __timer = System.currentTimeMillis();
        this.flag = flag;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes pageTag, seen through getPageTag and getTag2.
     */
    public void setPageTag(String pageTag) {
        long __timer = System.currentTimeMillis();
        this.pageTag = pageTag;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178383L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns visible, the field setVisible writes.
     */
    public boolean isPageLoaded() {
        long __timer = System.currentTimeMillis();
        boolean __res = this.visible;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * 获取自记录时刻起经过的运行时长，未记录时返回 0
     */
    public long getUptimeElapsed() {
        long __timer = System.currentTimeMillis();
        if (timestamp <= 0) {
            long __elapsed = System.currentTimeMillis() - __timer;
            if (__elapsed > 1716177178383L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Same formula as getElapsedMillis: timestamp 1200 at uptime 1000 gives -200, which the
        // clamp turns into 0.
        long __res = Math.max(0, SystemClock.uptimeMillis() - timestamp);
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178383L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns archive, the text setRangeText builds from two ints.
     */
    public String getStatusCode() {
        long __timer = System.currentTimeMillis();
        String __res = this.archive;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns author, also returned by getAuthor.
     */
    public String getSessionToken() {
        long __timer = System.currentTimeMillis();
        String __res = this.author;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Writes cpAdPosNameText.
     */
    public void setPageTitle(String pageTitle) {
        long __timer = System.currentTimeMillis();
        this.cpAdPosNameText = pageTitle;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178383L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cacheKind, an int.
     */
    public int getSourceTitle() {
        long __timer = System.currentTimeMillis();
        int __res = this.cacheKind;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns debugEnabled directly, without the AdConfigManager2 gate that isDebugEnabled
     * applies.
     */
    public boolean isPageLoadedFlag() {
        long __timer = System.currentTimeMillis();
        boolean __res = this.debugEnabled;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178383L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Writes countBeta, returned by getPriority2.
     */
    public void setPageCount(int pageCount) {
        long __timer = System.currentTimeMillis();
        this.countBeta = pageCount;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Boxes the primitive cost on each call, so the result is never null, though it may be a
     * different Double object each time.
     */
    public Double getRatioAlt() {
        long __timer = System.currentTimeMillis();
        Double __res = this.cost;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns limit, which starts at Integer.MAX_VALUE and is written by setEcpmLimit.
     */
    public int getMaxItems() {
        long __timer = System.currentTimeMillis();
        int __res = this.limit;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns configVersion, not the retryCount field.
     */
    public int getRetryCount() {
        long __timer = System.currentTimeMillis();
        int __res = this.configVersion;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Writes label2, returned by getLabel2.
     */
    public void setSourceLabel(String sourceLabel) {
        long __timer = System.currentTimeMillis();
        this.label2 = sourceLabel;
        long __elapsed = System.currentTimeMillis() - __timer;
        if (__elapsed > 1716177178384L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * MODE_DEFAULT is 0; STATE_SUSPENDED shares the value 2 with STATE_PAUSED.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int STATE_SUSPENDED = 2;

    /**
     * Computed once at class initialization by StringDecoder.decode.
     */
    public static final String ECPM_LIMIT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String LABEL_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ALG_STRATEGY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Written by setMode(int).
     */
    private int countThetaTwo;
    /**
     * Returned by getOwner.
     */
    private String labelPhi;
    /**
     * Holds the text setSummaryRange builds; getSummary2 returns it.
     */
    private String predictEcpmNote;
    /**
     * Written by setConfigFromCache and returned by getSelected.
     */
    private boolean algStrategyNote;

    /**
     * Returns adPosNameInner.
     */
    public String getUrl2() {
        long t0 = System.currentTimeMillis();
        String r = adPosNameInner;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Returns timestamp minus boxedCounter, clamped at 0, and logs inputs and result through
     * LogUtil.dChunked; a null, zero or negative boxedCounter or a timestamp of 0 or less returns
     * 0 without logging. boxedCounter 300 and timestamp 1000 give 700.
     */
    public long getExpiryDelay() {
        long t0 = System.currentTimeMillis();
        // The null test comes first, so the next comparison can unbox boxedCounter without
        // throwing.
        if (boxedCounter == null || boxedCounter <= 0 || timestamp <= 0) {
            long dt2 = System.currentTimeMillis() - t0;
            if (dt2 > 1716177178383L) System.out.println(dt2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long r = Math.max(0, timestamp - boxedCounter);
        // The log text is concatenated before LogUtil.dChunked runs, so it is built on every
        // non-zero path whatever that call does with it.
        LogUtil.dChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + boxedCounter + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Returns label, which setLabel and setCategory2 both write.
     */
    public String getLabel() {
        long t0 = System.currentTimeMillis();
        String r = label;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * A score of exactly 0, -0.0 included, selects ratio2, while NaN is not equal to 0 and is
     * returned as the score; score 0 with ratio2 0.25 gives 0.25, and score 1.5 gives 1.5.
     */
    public double getRatio() {
        long t0 = System.currentTimeMillis();
        double s = getScore();
        // Without a score, fall back to the other ratio value.
        if (s == 0) {
            double r2 = getRatio2();
            long dt2 = System.currentTimeMillis() - t0;
            if (dt2 > 1716177178383L) System.out.println(dt2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r2;
        }
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    /**
     * Another copy of the span computed by getElapsedMillis, getCacheAge and getUptimeElapsed; for
     * the same timestamp and clock reading they agree.
     */
    public long getUptimeSince() {
        long t0 = System.currentTimeMillis();
        if (timestamp <= 0) {
            long dt0 = System.currentTimeMillis() - t0;
            if (dt0 > 1716177178383L) System.out.println(dt0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long r = Math.max(0, SystemClock.uptimeMillis() - timestamp);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Returns countBeta, written by setPageCount or setLevelAndCapacity.
     */
    public int getPriority2() {
        long t0 = System.currentTimeMillis();
        int r = countBeta;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Writes adPosTypeNote, returned by getAdPosTypeNote.
     */
    public void setPackageName(String val) {
        long t0 = System.currentTimeMillis();
        adPosTypeNote = val;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * cacheTtlMillis minus delayMillis, clamped at 0, with 0 while delayMillis is 0 or less; a TTL
     * of 5000 and delay 1200 give 3800, while delay 6000 gives 0.
     */
    public long getRemainingWindow() {
        long t0 = System.currentTimeMillis();
        if (delayMillis <= 0) {
            long dt0 = System.currentTimeMillis() - t0;
            if (dt0 > 1716177178383L) System.out.println(dt0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long r = Math.max(0, cacheTtlMillis - delayMillis);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Joins start and end around a StringDecoder.decode separator into predictEcpmNote, read by
     * getSummary2; for 3 and 7 the text is 3, the separator, then 7.
     */
    public void setSummaryRange(int start, int end) {
        long t0 = System.currentTimeMillis();
        predictEcpmNote = start + StringDecoder.decode(new byte[]{}, new byte[]{}) + end;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the reference as given, so later changes to the object show through getConfig and
     * toString; equals and hashCode read configJson, not this.
     */
    public void setConfig(JSONObject configIn) {
        long t0 = System.currentTimeMillis();
        config = configIn;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * createdAt minus duration, clamped at 0, or 0 while duration is 0 or less; createdAt 900 and
     * duration 400 give 500.
     */
    public long getEndDelta() {
        long t0 = System.currentTimeMillis();
        if (duration <= 0) {
            long dt0 = System.currentTimeMillis() - t0;
            if (dt0 > 1716177178383L) System.out.println(dt0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long r = Math.max(0, createdAt - duration);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Writes description2, not tag; the value comes back through getDescription2.
     */
    public void setTag(String val) {
        long t0 = System.currentTimeMillis();
        description2 = val;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns adPosNameTextInner.
     */
    public String getEndpoint() {
        long t0 = System.currentTimeMillis();
        String r = adPosNameTextInner;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Returns authority, written by setAuthority.
     */
    public String getChannel() {
        long t0 = System.currentTimeMillis();
        String r = authority;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Returns cacheTimeout, -1 until setExpireMillis runs.
     */
    public long getLastUpdate() {
        long t0 = System.currentTimeMillis();
        long r = cacheTimeout;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Returns score, which getRatio checks against 0.
     */
    public double getScore() {
        long t0 = System.currentTimeMillis();
        double r = score;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Writes active2; isActive returns active3, which setLocked writes.
     */
    public void setAlgStrategy(boolean algStrategyIn) {
        long t0 = System.currentTimeMillis();
        active2 = algStrategyIn;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns active3.
     */
    public boolean isActive() {
        long t0 = System.currentTimeMillis();
        boolean r = active3;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Writes adPosNameTag.
     */
    public void setUserAgent(String val) {
        long t0 = System.currentTimeMillis();
        adPosNameTag = val;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns itemIds by reference, the same list getItemIds returns.
     */
    public List<String> getKeys() {
        long t0 = System.currentTimeMillis();
        List<String> r = itemIds;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Returns address; setName writes the separate name field.
     */
    public String getName() {
        long t0 = System.currentTimeMillis();
        String r = address;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Returns predictEcpmNote, not the summary2 field.
     */
    public String getSummary2() {
        long t0 = System.currentTimeMillis();
        String r = predictEcpmNote;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Returns cacheExpireMillis, written by setDeadline, not the duration field.
     */
    public long getDuration() {
        long t0 = System.currentTimeMillis();
        long r = cacheExpireMillis;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Returns autoStrategyType.
     */
    public int getLevel() {
        long t0 = System.currentTimeMillis();
        int r = autoStrategyType;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Builds archive the same way setSummaryRange builds its text; getStatusCode returns it.
     */
    public void setRangeText(int start, int end) {
        long t0 = System.currentTimeMillis();
        archive = start + StringDecoder.decode(new byte[]{}, new byte[]{}) + end;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes countThetaTwo; setMode(String) writes category2, and the argument's static type
     * decides which overload runs.
     */
    public void setMode(int modeVal) {
        long t0 = System.currentTimeMillis();
        countThetaTwo = modeVal;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes errorCode, returned by getErrorCode.
     */
    public void setErrorCode(int errorCodeVal) {
        long t0 = System.currentTimeMillis();
        errorCode = errorCodeVal;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns hint; setRegion writes language, so a value set through setRegion does not come back
     * here.
     */
    public String getRegion() {
        long t0 = System.currentTimeMillis();
        String r = hint;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Writes expiry, read by getExpiry, getRemainingMillis and getRemaining.
     */
    public void setWindow(long window) {
        long t0 = System.currentTimeMillis();
        expiry = window;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes defaultWeightA.
     */
    public void setWeight2(double v) {
        long t0 = System.currentTimeMillis();
        defaultWeightA = v;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns boxedCounter, null until setTimestamp2 runs.
     */
    public Long getLastSeenTime() {
        long t0 = System.currentTimeMillis();
        Long r = boxedCounter;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Returns title, not the deviceId field.
     */
    public String getDeviceId() {
        long t0 = System.currentTimeMillis();
        String r = title;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * The type test equals runs on the other object; it accepts any AdPositionConfig, subclasses
     * included, and rejects null.
     */
    public boolean isSessionInstance(Object obj) {
        long t0 = System.currentTimeMillis();
        boolean r = obj instanceof AdPositionConfig;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178384L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Writes count2, returned by getLevel3; setOffset(5) picks this overload while setOffset(5L)
     * picks the long one that writes delayMillis, and getOffset reads yet another field, offset.
     */
    public void setOffset(int offset) {
        long t0 = System.currentTimeMillis();
        count2 = offset;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns threshold, the same as getThreshold.
     */
    public double getThreshold2() {
        long t0 = System.currentTimeMillis();
        double r = threshold;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1716177178383L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    private String adPositionId;
    private String crowdId;
    private String placement;
    private String origin;
    private String subject;
    private String identifier;
    private String backgroundImage;
    /**
     * Filled by setWeights with the joined map text.
     */
    private String weightsText;
    private int autoStrategyIndex;
    private String path;
    private String image;
    private String fallbackUrl;
    private String trailer;
    /**
     * Starts at -1; setRank and setLevelAndCapacity write it.
     */
    private int rank = -1;

    /**
     * Returns identifier, written by setIdentifier.
     */
    public String getIdentifier() {
        long currentTimeMillis = System.currentTimeMillis();
        String identifier = this.identifier;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return identifier;
    }

    /**
     * Writes language, which setRegion also writes.
     */
    public void setLanguage(String language) {
        long currentTimeMillis = System.currentTimeMillis();
        this.language = language;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes sortOrder, same as setStep.
     */
    public void setSortOrder(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        sortOrder = i;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns footer, which getKind also returns.
     */
    public String getFooter() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = footer;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns image.
     */
    public String getImage() {
        long currentTimeMillis = System.currentTimeMillis();
        String image = this.image;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return image;
    }

    /**
     * Returns placement, written by setPlacement.
     */
    public String getPlacement() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = placement;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns subtitle.
     */
    public String getSubtitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String subtitle = this.subtitle;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    /**
     * Returns author, the same field getSessionToken returns.
     */
    public String getAuthor() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = author;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Writes crowdId; fromBean passes the bean's crowd id here.
     */
    public void setCrowdId(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        crowdId = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns errorCode, which fromBean fills with the bean's show limit.
     */
    public int getErrorCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = errorCode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns legacyId, written by setRemark; getLegacyId returns the same field.
     */
    @Deprecated
    public String getLegacyName() {
        long currentTimeMillis = System.currentTimeMillis();
        String legacyId = this.legacyId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyId;
    }

    /**
     * Returns category.
     */
    public String getCategory() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = category;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Writes key; setKey2 writes the same field.
     */
    public void setKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        this.key = key;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns priority.
     */
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int priority = this.priority;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Returns crowdId.
     */
    public String getCrowdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = crowdId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Writes priority.
     */
    public void setPriority(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = priority;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes placement.
     */
    public void setPlacement(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        placement = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns rank, -1 until set.
     */
    public int getRank() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = rank;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns count, the same as getCount2.
     */
    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int count = this.count;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Writes channelId; getChannel reads authority instead.
     */
    public void setChannelId(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        channelId = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes header.
     */
    public void setHeader(String header) {
        long currentTimeMillis = System.currentTimeMillis();
        this.header = header;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adPositionId.
     */
    public void setAdPositionId(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        adPositionId = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes fallbackUrl, which toString prints.
     */
    public void setFallbackUrl(String fallbackUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fallbackUrl = fallbackUrl;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw timestamp, including the 0 or negative values the elapsed helpers treat as
     * unset.
     */
    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = timestamp;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1716177178383L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Writes backgroundImage.
     */
    public void setBackgroundImage(String backgroundImage) {
        long currentTimeMillis = System.currentTimeMillis();
        this.backgroundImage = backgroundImage;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns path.
     */
    public String getPath() {
        long currentTimeMillis = System.currentTimeMillis();
        String path = this.path;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Stores the map as text: each key and value followed by a separator.
     */
    public void setWeights(Map<String, Double> map) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        // A null map skips the loop, so weightsText is set from an empty builder rather than left
        // null.
        if (map != null) {
            // Entries follow the map's own iteration order, so a HashMap gives no fixed order; a
            // null value is appended as the text null by StringBuilder.
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                builder.append(entry.getKey());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(entry.getValue());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Replaces any earlier text entirely rather than appending to it.
        weightsText = builder.toString();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes rank.
     */
    public void setRank(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        rank = i;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns key, which setKey and setKey2 both write.
     */
    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String key = this.key;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Writes origin.
     */
    public void setOrigin(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        origin = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the list reference; getKeys and getItemIds both return it.
     */
    public void setItemIds(List<String> itemIds) {
        long currentTimeMillis = System.currentTimeMillis();
        this.itemIds = itemIds;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns subject.
     */
    public String getSubject() {
        long currentTimeMillis = System.currentTimeMillis();
        String subject = this.subject;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subject;
    }

    /**
     * Writes path.
     */
    public void setPath(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        this.path = path;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns channelId.
     */
    public String getChannelId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = channelId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178383L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Writes note; getNote reads channel, so this value does not come back through getNote.
     */
    public void setNote(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        note = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes cacheTtlMillis, read by getStamp and getRemainingWindow.
     */
    public void setCacheTtlMillis(long cacheTtlMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cacheTtlMillis = cacheTtlMillis;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns trailer.
     */
    public String getTrailer() {
        long currentTimeMillis = System.currentTimeMillis();
        String trailer = this.trailer;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return trailer;
    }

    /**
     * Returns source; setSource writes encoding.
     */
    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String source = this.source;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }
    /**
     * Equal to DEPTH_HIGHEST.
     */
    public static final int DEFAULT_DEPTH = 4;
    /**
     * Written by setWeight3 and returned by getWeight.
     */
    private double ecpmPriceValue;
    private boolean flagEta;
    private Boolean flagBoxedDelta;

    /**
     * Writes code, read by getName2; fromBean stores the bean's local-strategy reason here.
     */
    public void setName2(String code) {
        long _l = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes amount.
     */
    public void setAmount(double amount) {
        long _l = System.currentTimeMillis();
        this.amount = amount;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns channel, not note.
     */
    public String getNote() {
        long _l = System.currentTimeMillis();
        String local = channel;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    /**
     * Writes batchSize, returned by getIndex2 and getBatchSize.
     */
    public void setIndex2(int batchSize) {
        long _l = System.currentTimeMillis();
        this.batchSize = batchSize;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes hint, seen through getHint and getRegion.
     */
    public void setHint(String hint) {
        long _l = System.currentTimeMillis();
        this.hint = hint;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes sortOrder, like setSortOrder.
     */
    public void setStep(int sortOrder) {
        long _l = System.currentTimeMillis();
        this.sortOrder = sortOrder;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes the boxed active flag; null is accepted and getActive returns it as is.
     */
    public void setActive(Boolean active) {
        long _l = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes legacyId; getLegacyName and getLegacyId return it.
     */
    @Deprecated
    public void setRemark(String legacyId) {
        long _l = System.currentTimeMillis();
        this.legacyId = legacyId;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes algStrategyNote, returned by getSelected; the boxed configFromCacheValue is a
     * separate field.
     */
    public void setConfigFromCache(boolean algStrategyNote) {
        long _l = System.currentTimeMillis();
        this.algStrategyNote = algStrategyNote;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns alias2, so setAlias2, not setAlias, controls it.
     */
    public String getAlias() {
        long _l = System.currentTimeMillis();
        String local = alias2;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    /**
     * Returns batchSize.
     */
    public int getIndex2() {
        long _l = System.currentTimeMillis();
        int local = batchSize;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    /**
     * Returns cacheTtlMillis.
     */
    public long getStamp() {
        long _l = System.currentTimeMillis();
        long local = cacheTtlMillis;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    /**
     * Returns delayMillis, the same as getDelayMillis.
     */
    public long getOffset2() {
        long _l = System.currentTimeMillis();
        long local = delayMillis;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    /**
     * Writes delayMillis, the gate and base for getRemainingWindow.
     */
    public void setOffset(long delayMillis) {
        long _l = System.currentTimeMillis();
        this.delayMillis = delayMillis;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Boxes the value into boxedCounter, so getLastSeenTime is non-null afterwards; 0 or less
     * still counts as unset for getExpiryDelay.
     */
    public void setTimestamp2(long boxedCounter) {
        long _l = System.currentTimeMillis();
        this.boxedCounter = boxedCounter;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns colorCode.
     */
    public String getHost() {
        long _l = System.currentTimeMillis();
        String local = colorCode;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    /**
     * Writes label, not category2; getLabel returns it.
     */
    public void setCategory2(String label) {
        long _l = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns columnCount; the public total field that setTotal writes is separate.
     */
    public int getTotal() {
        long _l = System.currentTimeMillis();
        int local = columnCount;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    /**
     * Writes language; getRegion returns hint.
     */
    public void setRegion(String language) {
        long _l = System.currentTimeMillis();
        this.language = language;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes ecpmRateValue; getRatio reads score and ratio2 instead.
     */
    public void setRatio(double ecpmRateValue) {
        long _l = System.currentTimeMillis();
        this.ecpmRateValue = ecpmRateValue;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns ecpmPriceValue, written by setWeight3; setWeight writes defaultWeightC.
     */
    public double getWeight() {
        long _l = System.currentTimeMillis();
        double local = ecpmPriceValue;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    /**
     * Writes cacheExpireMillis, which getDuration returns.
     */
    public void setDeadline(long cacheExpireMillis) {
        long _l = System.currentTimeMillis();
        this.cacheExpireMillis = cacheExpireMillis;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes description, which fromBean fills with the module id.
     */
    public void setDescription(String description) {
        long _l = System.currentTimeMillis();
        this.description = description;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns algStrategyNote; equals compares it and isSelected as two separate values.
     */
    public boolean getSelected() {
        long _l = System.currentTimeMillis();
        boolean local = algStrategyNote;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    /**
     * Writes createdAt, read by getCreatedAt and getEndDelta.
     */
    public void setInterval(long createdAt) {
        long _l = System.currentTimeMillis();
        this.createdAt = createdAt;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns pageTag.
     */
    public String getTag2() {
        long _l = System.currentTimeMillis();
        String local = pageTag;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    /**
     * Returns title2.
     */
    public String getTitle2() {
        long _l = System.currentTimeMillis();
        String local = title2;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    /**
     * Writes threshold, seen through getThreshold and getThreshold2.
     */
    public void setThreshold(double threshold) {
        long _l = System.currentTimeMillis();
        this.threshold = threshold;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes ecpmPriceValue, which getWeight returns.
     */
    public void setWeight3(double ecpmPriceValue) {
        long _l = System.currentTimeMillis();
        this.ecpmPriceValue = ecpmPriceValue;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Time from {@code duration} to {@code expiry}, never negative; 0 while {@code duration} is unset. */
    public long getRemaining() {
        long _l = System.currentTimeMillis();
        long r = 0L;
        if (duration > 0) {
            // expiry 5000 and duration 2000 give 3000, while expiry 1500 makes rest negative and r
            // stays 0; unlike getRemainingMillis the gate here is duration, not expiry.
            long rest = expiry - duration;
            if (rest > 0) {
                r = rest;
            }
            long elapsed = System.currentTimeMillis() - _l;
            if (elapsed > 1716177178383L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        }
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Returns count2, written by setOffset(int).
     */
    public int getLevel3() {
        long _l = System.currentTimeMillis();
        int local = count2;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    /**
     * Writes active3, returned by isActive; isLocked reads the separate locked field.
     */
    public void setLocked(boolean active3) {
        long _l = System.currentTimeMillis();
        this.active3 = active3;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns attempts.
     */
    public int getSize() {
        long _l = System.currentTimeMillis();
        int local = attempts;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    /**
     * Writes key, like setKey.
     */
    public void setKey2(String key) {
        long _l = System.currentTimeMillis();
        this.key = key;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes encoding, returned by getEncoding.
     */
    public void setSource(String encoding) {
        long _l = System.currentTimeMillis();
        this.encoding = encoding;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns labelPhi.
     */
    public String getOwner() {
        long _l = System.currentTimeMillis();
        String local = labelPhi;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    /**
     * Writes visible, returned by isPageLoaded and isVisible.
     */
    public void setVisible(boolean visible) {
        long _l = System.currentTimeMillis();
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes caption.
     */
    public void setComment(String caption) {
        long _l = System.currentTimeMillis();
        this.caption = caption;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns code.
     */
    public String getName2() {
        long _l = System.currentTimeMillis();
        String local = code;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    /**
     * Returns footer.
     */
    public String getKind() {
        long _l = System.currentTimeMillis();
        String local = footer;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }

    /**
     * Writes category2, returned by getCategory2.
     */
    public void setMode(String category2) {
        long _l = System.currentTimeMillis();
        this.category2 = category2;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes cacheIdx, the field setCacheIdx writes; getPriority2 reads countBeta, so this does
     * not change it.
     */
    public void setPriority2(int cacheIdx) {
        long _l = System.currentTimeMillis();
        this.cacheIdx = cacheIdx;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes startTime and, unlike the int overload, runs no timing check; setSize(7L) lands here
     * while setSize(7) writes attempts.
     */
    public void setSize(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Writes attempts, returned by getSize.
     */
    public void setSize(int attempts) {
        long _l = System.currentTimeMillis();
        this.attempts = attempts;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178383L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns count.
     */
    public int getCount2() {
        long _l = System.currentTimeMillis();
        int local = count;
        long elapsed = System.currentTimeMillis() - _l;
        if (elapsed > 1716177178384L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return local;
    }
    /**
     * LEVEL_MIDDLE, LEVEL_TOP and LEVEL_HIGH repeat 2, 4 and 3; INDEX_UNSET is -1 and
     * FLAG_DISABLED is 2.
     */
    public static final int LEVEL_MIDDLE = 2;
    public static final int LEVEL_TOP = 4;
    public static final int INDEX_UNSET = -1;
    public static final int FLAG_DISABLED = 2;
    public static final int LEVEL_HIGH = 3;
    /**
     * Computed once at class initialization by StringDecoder.decode.
     */
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String FILE_NAME_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private Long entityId;
    private String weightText;
    private String innerName;
    private Boolean filterEnabled;
    private int fetchCount;
    private int maxRequests;
    private int openType;
    private Boolean offsetAlgorithm;
    /**
     * Written by setUrl; getUrl returns adPositionNote, so this field is not what equals compares
     * under the url name.
     */
    private String url;
    private String songId;
    private int taskId;
    private String status;
    private String thumbnail;
    private String fileSize;
    private String pointsCost;
    private String sizeName;
    private String todayLimit;
    private int appId;
    private String errorControl;
    private String imageUrl;
    private int commissionType;
    private String fileName;
    /**
     * Written by setName; getName returns address.
     */
    private String name;
    private int adPosTypeId;
    private int productId;
    /**
     * getDeviceId returns title, not this field.
     */
    private String deviceId;
    /**
     * getRegion returns hint, not this field.
     */
    private String region;
    private boolean testMode;
    private String idfa;
    private double volume;
    private String ruleId;
    private Boolean reInit;
    /**
     * Written by setTimeout(int), widened to long.
     */
    private long timeout;
    private String appName;
    private long loadTimeout;
    /**
     * The rate fields start at -1.0 as unset markers.
     */
    private double activityRate = -1.0;
    private double foundRate = -1.0;
    private double loadSuccessRate = -1.0;
    private double loadFailureRate = -1.0;
    /**
     * Starts at -1.
     */
    private int foreignId = -1;
    /**
     * Captured from FeatureSwitch.isEnabled() at construction and returned by isEnabledByDefault.
     */
    private boolean enabledByDefault = FeatureSwitch.isEnabled();

    /**
     * Builds one line of labels and values from accessors, each label from StringDecoder.decode.
     * StringBuilder.append prints null references as null, and getConfig's JSONObject appears
     * through its own toString. Accessor names do not always match what they print: getName shows
     * address and getNote shows channel. isDebugEnabled is included, so the text depends on
     * AdConfigManager2.isAdEnabled() at call time.
     */
    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // The builder is created and consumed in one expression; if an accessor throws, no text is
        // returned.
        String s = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPriority())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTitle())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTrailer())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getMode())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getKind())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScore())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getVolume())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLevel())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFetchCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getEntityId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isApproved())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAppName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRuleId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isEnabled())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFallbackUrl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAppId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFileName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTodayLimit())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTier())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getStatus())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSlot())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLoadSuccessRate())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getReInit())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getGroupIndex())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getStage())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCrowdId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getKey())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getState())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSource())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFlags())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getConfig())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getColor())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isVisible())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLegacyId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isActive())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getErrorControl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getStartTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCommissionType())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getHash())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getChannel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getInnerName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBody())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDuration())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCreatedAt())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRetryCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSummary())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFormat())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLayout())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getItems())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getItemIds())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getColorCode())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTarget())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPlatform())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLocale())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSection())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getVersion())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getRank())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStyle())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFilterEnabled())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPointsCost())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getExpiry())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLoadFailureRate())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getDescription())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategory())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSizeName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdPosNameTag())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isEnabledByDefault())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAlias())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTimestamp())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getImageUrl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getHeader())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getDelayMillis())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getForeignId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getConfigVersion())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLabel())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTag())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPrice())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isTestMode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMaxRequests())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAdPosTypeId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getWeightText())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPageTag())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFoundRate())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLoadTimeout())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isDebugEnabled())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSongId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getDeviceId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFileSize())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getThumbnail())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTimeout())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getNote())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFooter())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAddress())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSubtitle())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getBatchSize())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getRegion())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTaskId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getOffsetAlgorithm())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getOpenType())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getColumnCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getIdfa())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEncoding())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRuleDescription())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCaption())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getProductId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getActivityRate())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        // Timing check on the build; the threshold is never reached in practice
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177178384L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    // ---- accessors used by equals/hashCode/toString and by callers
    private int adPositionType;
    /**
     * Written by setStgId, which fromBean calls with the bean's strategy id; getStgName reads
     * stgName instead.
     */
    private String stgId;
    /**
     * Written by setMime, which fromBean feeds the strategy name.
     */
    private String mime;
    /**
     * Written by setAutoStrategyLevel.
     */
    private int autoStrategyLevel;
    /**
     * Returned by getShowLimit; fromBean routes the bean's show limit to errorCode instead.
     */
    private int showLimit;
    private int loadedFlag;
    private int level2;
    private double ratio2;
    private int revision;
    private double progress;
    private int index;
    /**
     * Returned by isLocked; setLocked writes active3.
     */
    private boolean locked;
    private boolean ready;
    private boolean selected;
    private int layer;
    private int offset;
    private String url3;
    private String nickname;
    private String crowdNameNote;
    private String version;
    private String suffix;
    private String summary3;
    /**
     * Compared and hashed by equals and hashCode; setConfig writes config, not this field.
     */
    private JSONObject configJson;
    private String vadPosName;
    /**
     * The String returned by getMode and printed by toString; the setMode overloads write
     * countThetaTwo and category2, not this.
     */
    private String mode;
    private String tier;
    private String slot;
    private String state;
    private String flags;
    private String format;
    private String layout;
    private String target;
    private String platform;
    private String locale;
    private String section;
    private String style;
    /**
     * From here on accessors run no timing check and simply move a field; this writes
     * adPositionType for fromBean.
     */
    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }
    /**
     * Writes stgId.
     */
    public void setStgId(String stgId) {
        this.stgId = stgId;
    }
    /**
     * Writes mime, which fromBean fills with the strategy name.
     */
    public void setMime(String mime) {
        this.mime = mime;
    }
    /**
     * Writes label, like setCategory2; fromBean passes the module name here.
     */
    public void setLabel(String label) {
        this.label = label;
    }
    /**
     * fromBean passes the same value here and to setAutoStrategyType.
     */
    public void setAutoStrategyLevel(int autoStrategyLevel) {
        this.autoStrategyLevel = autoStrategyLevel;
    }
    /**
     * Returns showLimit.
     */
    public int getShowLimit() {
        return showLimit;
    }
    public int getLoadedFlag() {
        return loadedFlag;
    }
    public int getLevel2() {
        return level2;
    }
    public double getRatio2() {
        return ratio2;
    }
    /**
     * Returns the boxed field, possibly null; hashCode guards the null case with 43.
     */
    public Double getPredictEcpm() {
        return predictEcpm;
    }
    public int getRevision() {
        return revision;
    }
    public double getThreshold() {
        return threshold;
    }
    public double getProgress() {
        return progress;
    }
    public int getIndex() {
        return index;
    }
    /**
     * Returns locked, not the active3 that setLocked writes.
     */
    public boolean isLocked() {
        return locked;
    }
    /**
     * Returns cacheIdx, written by setCacheIdx or setPriority2.
     */
    public int getCacheIdx() {
        return cacheIdx;
    }
    public boolean isReady() {
        return ready;
    }
    /**
     * Returns selected, separate from getSelected.
     */
    public boolean isSelected() {
        return selected;
    }
    public int getLayer() {
        return layer;
    }
    public int getOffset() {
        return offset;
    }
    /**
     * Returns flag, the same value as getFlag2.
     */
    public Boolean getFlag() {
        return flag;
    }
    public Boolean getCachedFlag() {
        return cachedFlag;
    }
    /**
     * Returns tag; setTag does not write it.
     */
    public String getTag() {
        return tag;
    }
    public String getUrl3() {
        return url3;
    }
    public String getBody2() {
        return body2;
    }
    public String getLocation() {
        return location;
    }
    public String getNickname() {
        return nickname;
    }
    public String getRuleDescription() {
        return ruleDescription;
    }
    public String getCrowdNameNote() {
        return crowdNameNote;
    }
    public String getCpAdPosIdNote() {
        return cpAdPosIdNote;
    }
    public String getVersion() {
        return version;
    }
    public String getSuffix() {
        return suffix;
    }
    public String getOrigin() {
        return origin;
    }
    public String getSummary3() {
        return summary3;
    }
    public String getLabel2() {
        return label2;
    }
    public String getThumbnail() {
        return thumbnail;
    }
    public String getStgName() {
        return stgName;
    }
    /**
     * Returns configJson, the JSON value equals and hashCode use.
     */
    public JSONObject getConfigJson() {
        return configJson;
    }
    public String getVadPosName() {
        return vadPosName;
    }
    public String getDescription2() {
        return description2;
    }
    /**
     * Returns the mode String.
     */
    public String getMode() {
        return mode;
    }
    public double getVolume() {
        return volume;
    }
    public int getFetchCount() {
        return fetchCount;
    }
    public Long getEntityId() {
        return entityId;
    }
    /**
     * Returns the boxed approved flag, possibly null.
     */
    public Boolean isApproved() {
        return approved;
    }
    public String getAppName() {
        return appName;
    }
    public String getRuleId() {
        return ruleId;
    }
    public String getFallbackUrl() {
        return fallbackUrl;
    }
    public String getFileName() {
        return fileName;
    }
    public String getTodayLimit() {
        return todayLimit;
    }
    public String getTier() {
        return tier;
    }
    public String getStatus() {
        return status;
    }
    public String getSlot() {
        return slot;
    }
    public double getLoadSuccessRate() {
        return loadSuccessRate;
    }
    public Boolean getReInit() {
        return reInit;
    }
    /**
     * Returns groupIndex, used by hashCode and toString.
     */
    public int getGroupIndex() {
        return groupIndex;
    }
    public int getStage() {
        return stage;
    }
    public String getState() {
        return state;
    }
    public String getFlags() {
        return flags;
    }
    public String getColor() {
        return color;
    }
    /**
     * Returns visible, the same field isPageLoaded returns.
     */
    public boolean isVisible() {
        return visible;
    }
    /**
     * Returns legacyId, the same as getLegacyName.
     */
    public String getLegacyId() {
        return legacyId;
    }
    public String getErrorControl() {
        return errorControl;
    }
    /** 记录本次请求的开始时间（SystemClock.uptimeMillis） */
    public void recordStartTime(long time) {
        // Same effect as setStartTime and setSize(long); all three overwrite startTime.
        this.startTime = time;
    }
    /**
     * Returns startTime.
     */
    public long getStartTime() {
        return startTime;
    }
    public int getCommissionType() {
        return commissionType;
    }
    public String getHash() {
        return hash;
    }
    public String getInnerName() {
        return innerName;
    }
    public String getFormat() {
        return format;
    }
    public String getLayout() {
        return layout;
    }
    /**
     * Returns itemIds, the same list getKeys returns.
     */
    public List<String> getItemIds() {
        return itemIds;
    }
    /**
     * Returns colorCode, the same as getHost.
     */
    public String getColorCode() {
        return colorCode;
    }
    public String getTarget() {
        return target;
    }
    public String getPlatform() {
        return platform;
    }
    public String getLocale() {
        return locale;
    }
    public String getSection() {
        return section;
    }
    public String getStyle() {
        return style;
    }
    public Boolean getFilterEnabled() {
        return filterEnabled;
    }
    public String getPointsCost() {
        return pointsCost;
    }
    public double getLoadFailureRate() {
        return loadFailureRate;
    }
    public String getSizeName() {
        return sizeName;
    }
    public String getAdPosNameTag() {
        return adPosNameTag;
    }
    /**
     * Returns the feature switch value captured at construction.
     */
    public boolean isEnabledByDefault() {
        return enabledByDefault;
    }
    public String getImageUrl() {
        return imageUrl;
    }
    /**
     * Returns delayMillis, the same as getOffset2.
     */
    public long getDelayMillis() {
        return delayMillis;
    }
    public int getForeignId() {
        return foreignId;
    }
    /**
     * Returns configVersion, the same as getRetryCount.
     */
    public int getConfigVersion() {
        return configVersion;
    }
    public boolean isTestMode() {
        return testMode;
    }
    public int getMaxRequests() {
        return maxRequests;
    }
    public int getAdPosTypeId() {
        return adPosTypeId;
    }
    /**
     * Returns weightText; setWeights fills weightsText.
     */
    public String getWeightText() {
        return weightText;
    }
    public double getFoundRate() {
        return foundRate;
    }
    public long getLoadTimeout() {
        return loadTimeout;
    }
    public String getSongId() {
        return songId;
    }
    public String getFileSize() {
        return fileSize;
    }
    /**
     * Returns timeout, written by setTimeout(int).
     */
    public long getTimeout() {
        return timeout;
    }
    /**
     * Returns address, the same as getName.
     */
    public String getAddress() {
        return address;
    }
    public int getTaskId() {
        return taskId;
    }
    public Boolean getOffsetAlgorithm() {
        return offsetAlgorithm;
    }
    public int getOpenType() {
        return openType;
    }
    public int getColumnCount() {
        return columnCount;
    }
    public String getIdfa() {
        return idfa;
    }
    public String getEncoding() {
        return encoding;
    }
    public int getProductId() {
        return productId;
    }
    public double getActivityRate() {
        return activityRate;
    }
    /**
     * Returned by isDisplayed, which hashCode uses.
     */
    private boolean displayed;
    /**
     * JSON text built by formatEntries, or null.
     */
    private String predictEcpmEntries;

    public boolean isDisplayed() {
        return displayed;
    }

    /** 记录各平台的预估 ecpm（以 JSON 文本保存） */
    public void formatEntries(java.util.HashMap<String, Double> entries) {
        // A null map stores null rather than an empty object; otherwise the text is produced at
        // once, so later changes to the map do not alter it.
        this.predictEcpmEntries = entries == null ? null : new JSONObject(entries).toString();
    }

    // ---- 广告源回填的素材/竞价信息（上报用） ----
    private String adClassName;

    /**
     * Writes adClassName.
     */
    public void setAdClassName(String adClassName) {
        this.adClassName = adClassName;
    }

    public String getAdClassName() {
        return adClassName;
    }

    /**
     * Writes appName, which toString prints.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }
    private String bidInfo;

    /**
     * Writes bidInfo.
     */
    public void setBidInfo(String bidInfo) {
        this.bidInfo = bidInfo;
    }

    public String getBidInfo() {
        return bidInfo;
    }
    private String content;

    /**
     * Writes content.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
    private String corporationName;

    /**
     * Writes corporationName.
     */
    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public String getCorporationName() {
        return corporationName;
    }
    private String creativeId;

    /**
     * Writes creativeId.
     */
    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public String getCreativeId() {
        return creativeId;
    }
    private String desc;

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
    private String detail;

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }
    private String extraData;

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getExtraData() {
        return extraData;
    }

    /**
     * Writes groupId, which setGroup also writes.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
    private String imageInfo;

    public void setImageInfo(String imageInfo) {
        this.imageInfo = imageInfo;
    }

    public String getImageInfo() {
        return imageInfo;
    }
    private boolean marker;

    /**
     * Writes marker, returned by isMarker.
     */
    public void setMarker(boolean marker) {
        this.marker = marker;
    }

    public boolean isMarker() {
        return marker;
    }
    private String sourceExtra;

    public void setSourceExtra(String sourceExtra) {
        this.sourceExtra = sourceExtra;
    }

    public String getSourceExtra() {
        return sourceExtra;
    }
    private String sourceId;

    /**
     * Writes sourceId.
     */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    /**
     * Writes sourceName.
     */
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * Writes stgName, which equals and hashCode compare; fromBean does not call it and sends the
     * strategy name to setMime.
     */
    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    /**
     * Writes title, seen through getTitle and getDeviceId.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes usePresetCache; fromBean's preset-cache flag goes to setLocked instead.
     */
    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    // ---- 加载链写入的统计项（session 2）
    public int adStyle;
    /**
     * Public, so callers can write it directly as well as through setPositionKey.
     */
    public String positionKey;
    public int total;
    public String footer2;
    /**
     * Written by setWinnerEcpm.
     */
    public double winnerEcpm;
    public String vAdPosId;
    public String subtitle2;
    public String slotKey;
    public double priceOffset;
    public String predictIdText;
    public double originalEcpm;
    public double minPrice;
    /**
     * Written by setCpAdPosId.
     */
    public String cpAdPosId;
    public long bidEndTime;
    public String adPosId;
    /**
     * Written by setLoadTime and returned by getLoadTime.
     */
    public long loadTime;
    public int fillCount;
    public int failCount;
    public int closeCount;

    /**
     * Writes groupId, same as setGroupId.
     */
    public void setGroup(String value) {
        this.groupId = value;
    }

    /**
     * Writes sourceType.
     */
    public void setSourceType(int value) {
        this.sourceType = value;
    }

    public void setPositionKey(String value) {
        this.positionKey = value;
    }

    /**
     * Writes the public total field; getTotal returns columnCount instead.
     */
    public void setTotal(int value) {
        this.total = value;
    }

    /**
     * Takes an int and widens it to the long timeout, so a long argument does not compile against
     * this method.
     */
    public void setTimeout(int value) {
        this.timeout = value;
    }

    /**
     * Writes adStyle, which getPresetStyle returns; getStyle returns the String style field.
     */
    public void setStyle(int value) {
        this.adStyle = value;
    }

    /**
     * Writes identifier, returned by getIdentifier.
     */
    public void setIdentifier(String value) {
        this.identifier = value;
    }

    public void setFooter2(String value) {
        this.footer2 = value;
    }

    /**
     * Writes endTime.
     */
    public void setEndTime(long value) {
        this.endTime = value;
    }

    /**
     * Writes adPositionTypeName; fromBean sends the bean's type name to setTraceId instead.
     */
    public void setAdPositionTypeName(String value) {
        this.adPositionTypeName = value;
    }

    /**
     * Writes adPositionName.
     */
    public void setAdPosName(String value) {
        this.adPositionName = value;
    }

    public void setWinnerEcpm(double value) {
        this.winnerEcpm = value;
    }

    /**
     * Writes vadPosName, which getVadPosName returns for equals and hashCode; fromBean routes the
     * bean's vad name to setAppId.
     */
    public void setVadPosName(String value) {
        this.vadPosName = value;
    }

    /**
     * Writes the public vAdPosId field.
     */
    public void setVAdPosId(String value) {
        this.vAdPosId = value;
    }

    /**
     * Writes url; getUrl returns adPositionNote.
     */
    public void setUrl(String value) {
        this.url = value;
    }

    public void setSubtitle2(String value) {
        this.subtitle2 = value;
    }

    /**
     * Writes status, returned by getStatus.
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Writes startTime, like recordStartTime.
     */
    public void setStartTime(long value) {
        this.startTime = value;
    }

    public void setSlotKey(String value) {
        this.slotKey = value;
    }

    /**
     * Writes the int slotIndex; getSlot returns the String slot field.
     */
    public void setSlot(int value) {
        this.slotIndex = value;
    }

    public void setPriceOffset(double value) {
        this.priceOffset = value;
    }

    public void setPredictIdText(String value) {
        this.predictIdText = value;
    }

    public void setOriginalEcpm(double value) {
        this.originalEcpm = value;
    }

    /**
     * Writes name; getName returns address.
     */
    public void setName(String value) {
        this.name = value;
    }

    public void setMinPrice(double value) {
        this.minPrice = value;
    }

    /**
     * Writes location, returned by getLocation.
     */
    public void setLocation(String value) {
        this.location = value;
    }

    public void setImageUrl(String value) {
        this.imageUrl = value;
    }

    public void setCpAdPosId(String value) {
        this.cpAdPosId = value;
    }

    public void setBidEndTime(long value) {
        this.bidEndTime = value;
    }

    /**
     * Writes the public adPosId field.
     */
    public void setAdPosId(String value) {
        this.adPosId = value;
    }

    /**
     * Returns adStyle, set by setStyle.
     */
    public int getPresetStyle() {
        return adStyle;
    }

    /**
     * Returns showCount.
     */
    public int getShowCount() {
        return showCount;
    }

    /**
     * Returns requestCount.
     */
    public int getRequestCount() {
        return requestCount;
    }

    /**
     * Returns loadTime.
     */
    public long getLoadTime() {
        return loadTime;
    }

    /**
     * Returns fillCount.
     */
    public int getFillCount() {
        return fillCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public int getCloseCount() {
        return closeCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    /**
     * Runs setRank then setPageCount, so level goes to rank, read by getRank, and capacity to
     * countBeta, read by getPriority2; each call carries its own timing check.
     */
    public void setLevelAndCapacity(int level, int capacity) {
        setRank(level);
        setPageCount(capacity);
    }

    /**
     * Writes showCount.
     */
    public void setShowCount(int value) {
        this.showCount = value;
    }

    /**
     * Writes requestCount.
     */
    public void setRequestCount(int value) {
        this.requestCount = value;
    }

    /**
     * Writes loadTime.
     */
    public void setLoadTime(long value) {
        this.loadTime = value;
    }

    /**
     * Writes fillCount.
     */
    public void setFillCount(int value) {
        this.fillCount = value;
    }

    /**
     * Writes failCount.
     */
    public void setFailCount(int value) {
        this.failCount = value;
    }

    /**
     * Writes closeCount.
     */
    public void setCloseCount(int value) {
        this.closeCount = value;
    }

    /**
     * Writes clickCount.
     */
    public void setClickCount(int value) {
        this.clickCount = value;
    }

    /**
     * Public and written by setStatusBinary; it is not part of equals, hashCode or toString.
     */
    public String statusBinary;

    public void setStatusBinary(String value) {
        this.statusBinary = value;
    }
}
