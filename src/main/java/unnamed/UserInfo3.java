/*
 * Holds one user's profile as fastjson reads it: level and experience, per-drama viewing records,
 * membership and purchasable goods, balance and withdrawal settings, app configuration and ad
 * timing settings. Each @JSONField maps a JSON key onto a public field, sometimes under a
 * different Java name (currTime onto currentTime, current onto currentEpisode), and fastjson uses
 * the same key when writing the object back out. The nested static classes give the shapes of the
 * nested JSON objects and list elements, and MemberInfo reuses ConfigInfo.RecommendDrama for its
 * carousel. Beyond plain fields, the logic is pay-type selection in MemberGoods, copy and summary
 * conversion in DramaConfig, and strings assembled from StringDecoder.decode calls.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * Fastjson builds the object through the no-arg constructor and then sets only the keys it finds,
 * so a field with an initializer keeps that value when its key is absent. Here dramaSourceType
 * starts at 1, viewOrder at -1 and viewDramaDetails as an empty list, while every other field
 * starts at Java's default of 0, false or null.
 */
public class UserInfo3 {

    @JSONField(name = "userLevel")
    public int userLevel;
    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "userMode")
    public String userMode;
    @JSONField(name = "realUserMode")
    public String realUserMode;
    @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData;
    @JSONField(name = "viewDramaDetails")
    public List<ViewDramaRecord> viewDramaDetails = new ArrayList<>();
    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;
    @JSONField(name = "newUser")
    public boolean newUser;
    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;
    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name = "activityChannel")
    public int activityChannel;
    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;
    @JSONField(name = "firstUnlockAwardEpisodeNo")
    public int firstUnlockAwardEpisodeNo;
    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;
    /**
     * The JSON key is currTime, not the Java name, so code that reads or writes raw JSON must use
     * currTime.
     */
    @JSONField(name = "currTime")
    public long currentTime;
    @JSONField(name = "userCtime")
    public long userCtime;
    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;
    @JSONField(name = "everydayTasks")
    public List<IntPair> everydayTasks;
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;
    @JSONField(name = "highEcpmJudgeList")
    public List<VideoAdStats> highEcpmJudgeList;
    @JSONField(name = "highEcpmComparePre")
    public RankInfo highEcpmComparePre;
    @JSONField(name = "fastAdConfig")
    public FastAdConfig fastAdConfig;

    /**
     * One entry of withdrawInfos; amount arrives as a String rather than a number, so arithmetic
     * on it needs parsing first.
     */
    public static class WithdrawInfo {
        @JSONField(name = "ord")
        public int ord;
        @JSONField(name = "type")
        public int type;
        @JSONField(name = "amount")
        public String amount;
        @JSONField(name = "withdrawId")
        public String withdrawId;
        @JSONField(name = "withdrawStatus")
        public int withdrawStatus;
        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;

        public static class WithdrawCondition {
            @JSONField(name = "targetNum")
            public int targetNum;
            @JSONField(name = "lastShow")
            public int lastShow;
            @JSONField(name = "conditionType")
            public int conditionType;
        }
    }

    public static class MemberInfo {
        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;
        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;
        /**
         * The carousel elements have the same shape as ConfigInfo.recommendDramaConfigs, which is
         * why the type is borrowed from ConfigInfo instead of declared here.
         */
        @JSONField(name = "carouselDramas")
        public List<UserInfo3.ConfigInfo.RecommendDrama> carouselDramas;

        public static class UserMemberInfo {
            @JSONField(name = "startTime")
            public long startTime;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "payTimes")
            public int payTimes;
            @JSONField(name = "preOrderId")
            public String preOrderId;
        }

        /**
         * price is a double, while originalPrice, unitPrice and firstPrice are strings; the two
         * kinds are filled independently from their own keys, and nothing in this class keeps them
         * consistent.
         */
        public static class MemberGoods {
            public static final int GOODS_TYPE_ONE = 1;
            public static final int GOODS_TYPE_TEN = 10;
            public static final int GOODS_TYPE_TWENTY = 20;

            @JSONField(name = "commodityId")
            public String commodityId;
            @JSONField(name = "commodityProperty")
            public String commodityProperty;
            @JSONField(name = "commodityName")
            public String commodityName;
            @JSONField(name = "showCommodityName")
            public String showCommodityName;
            @JSONField(name = "remark")
            public String remark;
            @JSONField(name = "originalPrice")
            public String originalPrice;
            @JSONField(name = "unitPrice")
            public String unitPrice;
            @JSONField(name = "price")
            public double price;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "status")
            public String status;
            @JSONField(name = "tips")
            public String tips;
            @JSONField(name = "mchid")
            public String mchid;
            @JSONField(name = "icon")
            public String icon;
            @JSONField(name = "subDesc")
            public String subDesc;
            @JSONField(name = "prdId")
            public String prdId;
            @JSONField(name = "payType")
            public int payType;
            @JSONField(name = "payTypes")
            public List<Integer> payTypes;
            @JSONField(name = "defaultPayType")
            public int defaultPayType;
            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;
            @JSONField(name = "shelveStatus")
            public String shelveStatus;
            @JSONField(name = "prdName")
            public String prdName;
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "firstPrice")
            public String firstPrice;
            @JSONField(name = "firstPeriod")
            public int firstPeriod;
            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;
            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;
            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;
            @JSONField(name = "timeliness")
            public String timeliness;
            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;
            @JSONField(name = "expireTime")
            public long expireTime;

            /**
             * Scans payTypes for an element equal to PAY_TYPE_FIRST. A null or empty list gives
             * false, null elements are skipped, and the Integer is unboxed before ==, so the
             * comparison is by value, not identity. For payTypes [4, 1] it returns true on the
             * second element; for [2, 8] it returns false.
             */
            public boolean hasFirstPayType() {
                if (payTypes != null && !payTypes.isEmpty()) {
                    for (Integer payType : payTypes) {
                        if (payType != null && payType == PAY_TYPE_FIRST) {
                            return true;
                        }
                    }
                }
                return false;
            }

            /**
             * The same scan as hasFirstPayType, but against PAY_TYPE_SECOND: [1, 2] gives true,
             * [1, 4] gives false, and null gives false.
             */
            public boolean hasSecondPayType() {
                if (payTypes != null && !payTypes.isEmpty()) {
                    for (Integer payType : payTypes) {
                        if (payType != null && payType == PAY_TYPE_SECOND) {
                            return true;
                        }
                    }
                }
                return false;
            }

            /**
             * These are static but not final, so the two checks above compare against whatever
             * value the field holds at call time; resolvePayType does not read them.
             */
            public static int PAY_TYPE_FIRST = 1;
            public static int PAY_TYPE_SECOND = 2;
            public static int PAY_TYPE_FOURTH = 4;
            public static int PAY_TYPE_EIGHTH = 8;

            /**
             * Picks the pay type to use in three steps. defaultPayType wins only when it is
             * positive and present in payTypes (contains boxes it to Integer and compares with
             * equals); otherwise the first listed type is returned; otherwise 0. With
             * defaultPayType 2 and [1, 2] it returns 2; with 8 and [4, 1] it returns 4; with 0 and
             * [2] it returns 2; with a null or empty list it returns 0 whatever the default.
             */
            public int resolvePayType() {
                // 规则1：命中返回
                if (defaultPayType > 0 && payTypes != null && payTypes.contains(defaultPayType)) {
                    return defaultPayType;
                }
                // 规则2：取列表中第一个
                if (payTypes != null && !payTypes.isEmpty()) {
                    return payTypes.get(0);
                }
                return 0;
            }
        }
    }

    /**
     * Amounts here are doubles except showBalance, which is text; adTimes and addTimes are
     * separate counters, and no code in this class combines them.
     */
    public static class BalanceInfo {
        @JSONField(name = "totalBalance")
        public double totalBalance;
        @JSONField(name = "balance")
        public double balance;

        /**
         * 最低提现金额
         */
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;

        /**
         * 看广告次数
         */
        @JSONField(name = "adTimes")
        public int adTimes;
        /**
         * 追加的广告次数
         */
        @JSONField(name = "addTimes")
        public int addTimes;

        @JSONField(name = "balanceVersion")
        public int balanceVersion;

        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<RatioConfig> withdrawBalanceRatioConfigs;

        @JSONField(name = "cashbackRate")
        public double cashbackRate;

        @JSONField(name = "balanceStairConfig")
        public StairConfig balanceStairConfig;

        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRateReverse> adTimesRedpackRateReverses;

        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;

        @JSONField(name = "effectTime")
        public long effectTime;
        @JSONField(name = "expireTime")
        public long expireTime;
        @JSONField(name = "showBalance")
        public String showBalance;

        /**
         * The money values in this class (configMinAllWithdrawMoney, todayWithdrawMoney,
         * todayWithdrawMoneyLimit, withdrawMoney) are strings, while the counts and ratios are
         * numbers, so comparing a withdrawal against the limit requires parsing.
         */
        public static class UserWithdrawInfo {
            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;
            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;
            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney;
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;
            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;
            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;
            @JSONField(name = "configVersion")
            public int configVersion;
            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;
            /**
             * Double.MIN_VALUE is the smallest positive double, not a negative number. When the
             * key is absent this value remains, so a check against exactly 0.0 can tell a missing
             * cashbackRatio from one sent as zero.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;
        }

        /**
         * adTimes here is a long, unlike the int adTimes in BalanceInfo, and redpackRate stays a
         * string.
         */
        public static class RedpackRateReverse {
            @JSONField(name = "adTimes")
            public long adTimes;
            @JSONField(name = "redpackRate")
            public String redpackRate;
        }

        /**
         * One level band with its ratios; startLv and endLv are longs. Nothing in this class
         * checks that startLv is at most endLv or that the bands in withdrawBalanceRatioConfigs
         * don't overlap.
         */
        public static class RatioConfig {
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "startLv")
            public long startLv;
            @JSONField(name = "endLv")
            public long endLv;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;

            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;

            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;

            /**
             * Concatenates a StringDecoder.decode result before each field, in the order startLv,
             * endLv, withdrawRatio, noWithdrawAllUpgrade, cashbackRatio and configId, and ends
             * with a literal closing brace. The numbers use Java's default long, double and int
             * formatting, and all six decode calls run again on every toString call.
             */
            @Override
            public String toString() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + startLv +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + endLv +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + withdrawRatio +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + noWithdrawAllUpgrade +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cashbackRatio +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + configId +
                        "}";
            }
        }

        /**
         * Every bound in StairConfigItem, and noAdDivide, is a string, so any range test on the
         * current or added balance has to parse them first.
         */
        public static class StairConfig {
            @JSONField(name = "stairConfigs")
            public List<StairConfigItem> stairConfigs;
            @JSONField(name = "noAdDivide")
            public String noAdDivide;

            public static class StairConfigItem {
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "currBalanceMin")
                public String currBalanceMin;
                @JSONField(name = "currBalanceMax")
                public String currBalanceMax;
                @JSONField(name = "addBalanceMin")
                public String addBalanceMin;
                @JSONField(name = "addBalanceMax")
                public String addBalanceMax;
            }
        }

    }

    /**
     * viewOrder and receiveFinishAwardNo start at -1 and keep that value when their keys are
     * absent, so -1, not 0, is what an unset record holds. The episode lists start empty, and
     * episodes are identified by strings, not ints.
     */
    public static class ViewDramaRecord {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "viewOrder")
        public int viewOrder = -1;
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>();
        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>();
        @JSONField(name = "lastViewNo")
        public int lastViewNo;
        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;
        @JSONField(name = "lastViewTime")
        public String lastViewTime;
    }

    /**
     * Counters come in today and total pairs for viewed episodes, finished episodes and added
     * tickets; dataTime is a long, and this class does not tie the today values to it.
     */
    public static class UserStatistics {
        @JSONField(name = "exposureCount")
        public int exposureCount;
        @JSONField(name = "clickCount")
        public int clickCount;
        @JSONField(name = "dataTime")
        public long dataTime;
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;
    }

    /**
     * dramaTypeConfigs and recommendDramaConfigs start as empty lists, so they stay non-null when
     * their keys are absent, whereas topDramaConfigs and lvConfigs stay null in that case.
     */
    public static class ConfigInfo {
        @JSONField(name = "topDramaConfigs")
        public List<DramaConfig> topDramaConfigs;
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;
        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;
        @JSONField(name = "minEcpm")
        public String minEcpm;
        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockConfig unlockEpisodeConfigInfo;
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;
        @JSONField(name = "lvConfigs")
        public List<LvConfig> lvConfigs;
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaTypeConfig> dramaTypeConfigs = new ArrayList<>();
        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>();
        /** The splash ad shown on unlocking an episode (DataCenter.getUnlockSplashConfig). */
        @JSONField(name = "unlockSplashConfig")
        public UnlockSplashConfig unlockSplashConfig;

        public static class UnlockSplashConfig {
            /** How long the splash ad may take to show, in seconds (0: the default). */
            @JSONField(name = "countdownSeconds")
            public double countdownSeconds;
        }

        /**
         * The JSON key current fills currentEpisode; maxEpisodeNo holds the episode count that
         * toSummary reports as the total.
         */
        public static class DramaConfig {
            @JSONField(name = "dramaSourceType")
            public int dramaSourceType;
            @JSONField(name = "dramaId")
            public String dramaId;
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "desc")
            public String desc;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "playUrl")
            public String playUrl;
            @JSONField(name = "maxEpisodeNo")
            public int maxEpisodeNo;
            @JSONField(name = "current")
            public int currentEpisode;

            /**
             * Copies the eleven fields one by one into a new instance. The strings are shared
             * references, which is harmless because String is immutable, so the copy can be
             * changed without touching the source. Passing null throws NullPointerException on the
             * first field read.
             */
            public static DramaConfig copyOf(DramaConfig config) {
                DramaConfig copy = new DramaConfig();
                copy.dramaSourceType = config.dramaSourceType;
                copy.dramaId = config.dramaId;
                copy.dramaName = config.dramaName;
                copy.desc = config.desc;
                copy.type = config.type;
                copy.typeName = config.typeName;
                copy.heatNum = config.heatNum;
                copy.coverUrl = config.coverUrl;
                copy.playUrl = config.playUrl;
                copy.maxEpisodeNo = config.maxEpisodeNo;
                copy.currentEpisode = config.currentEpisode;
                return copy;
            }

            /**
             * Builds a new DramaItem2 on each call. dramaId goes to id, dramaName to title,
             * typeName (not the int type) to type, coverUrl to coverImage, maxEpisodeNo to total
             * and currentEpisode to current. dramaSourceType, desc, heatNum, playUrl and the int
             * type are not carried over.
             */
            public DramaItem2 toSummary() {
                DramaItem2 item = new DramaItem2();
                item.id = dramaId;
                item.title = dramaName;
                item.type = typeName;
                item.coverImage = coverUrl;
                item.total = maxEpisodeNo;
                item.current = currentEpisode;
                return item;
            }
        }

        /**
         * center is an int read from its own key; this class doesn't say which values it accepts.
         */
        public static class RecommendDrama {
            @JSONField(name = "id")
            public String id;
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "recommendation")
            public String recommendation;
            @JSONField(name = "center")
            public int center;
        }

        /**
         * startExp and endExp are longs, the same type as UserInfo3.userExp, so experience can be
         * compared with a level's range without narrowing.
         */
        public static class LvConfig {
            @JSONField(name = "lv")
            public int lv;
            @JSONField(name = "startExp")
            public long startExp;
            @JSONField(name = "endExp")
            public long endExp;
        }

        /**
         * globalUnlockEpisode is a single count, while specialUnlockConfigs starts as an empty
         * list that stays non-null when its key is absent.
         */
        public static class UnlockConfig {
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<>();

            public static class SpecialUnlockConfig {
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "heatType")
                public int heatType;
                @JSONField(name = "idx")
                public int idx;
            }

        }

        /**
         * specialIdxConfigs and excludeIds start empty, so iterating over them needs no null check
         * when their keys are missing from the JSON.
         */
        public static class DramaTypeConfig {
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "ord")
            public int ord;
            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();

            public static class SpecialIdxConfig {
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatType")
                public int heatType;
                @JSONField(name = "heatNum")
                public long heatNum;
            }
        }
    }

    public static class IntPair {
        public int first;
        public int second;
    }

    /**
     * forceViewAdIntervalTimes and selectDramaAdCloseSec are Integer, not int, so they stay null
     * when their keys are absent, while their int and double siblings fall back to 0. Reading
     * either one into an int without a null check throws NullPointerException.
     */
    public static class FastAdConfig {
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes;
        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex;
        @JSONField(name = "selectDramaAdCloseSec")
        public Integer selectDramaAdCloseSec;
        @JSONField(name = "selectDramaAdCloseType")
        public int selectDramaAdCloseType;
        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec;
        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec;
        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec;
        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec;
        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec;
        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm;
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount;
        @JSONField(name = "secondAdToast")
        public String secondAdToast;
        @JSONField(name = "interactionAdType")
        public int interactionAdType;
    }

    /**
     * Each KEY constant is computed once, during class initialization, by a StringDecoder.decode
     * call. An exception thrown there would surface as ExceptionInInitializerError the first time
     * UserInfo3 is initialized.
     */
    public static final String KEY_1 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_2 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_3 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_4 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_5 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
