/*
 * Decides whether a revenue value, given as a decimal string, clears a threshold. Two tests are
 * checked in order, and either one passing returns true. The first uses the stored reward-video
 * finish count from ConfigStore2 to pick a bracket in longRankInfo and compares against that
 * bracket's ecpm. The second averages the most recent stored ecpm entries and scales the average
 * by rankInfo's percentage. A missing config, null inputs or parse failures make that test fail.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class SampleGate {

    private static final String key = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * 判断当前 ecpm 是否达到阈值
     *
     * @param longRankInfo   按完成次数区间划分的 ecpm 阈值
     * @param rankInfo       最近次数与比例配置
     * @param currentRevenue 当前ecpm
     */
    public static boolean isSampleAllowed(List<VideoAdStats> longRankInfo,
                                          RankInfo rankInfo, String currentRevenue) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            if (longRankInfo != null) {
                longRankInfo.toString();
            }
            if (rankInfo != null) {
                rankInfo.toString();
            }
        }

        // With no stored config neither test runs and the result is false.
        AdStatsInfo appConfig = ConfigStore2.loadConfig();
        if (appConfig != null) {
            String appConfigMsg = StringDecoder.decode(new byte[]{},new byte[]{}) + appConfig.toString();
            if (longRankInfo != null) {
                long count = appConfig.rewardVideoFinishCount;
                for (VideoAdStats adStats : longRankInfo) {
                    // Brackets are inclusive at both ends. With a count of 7 and brackets 1–5
                    // (ecpm 10) and 6–10 (ecpm 20), the second matches, so "25" passes and "15"
                    // goes on to the recent-average test.
                    if (adStats.startVideoTimes <= count && count <= adStats.endVideoTimes) {
                        if (DebugConfig.isDebug()) {
                            String sampleAllowMsg =  StringDecoder.decode(new byte[]{},new byte[]{}) + adStats.toString();
                        }
                        BigDecimal currentRevenueBD;
                        BigDecimal stampedRevenueBD;
                        try {
                            // A non-numeric current value or bracket ecpm is swallowed here. The
                            // loop still breaks afterwards, so this test fails.
                            currentRevenueBD = new BigDecimal(currentRevenue);
                            stampedRevenueBD = new BigDecimal(adStats.ecpm);
                            if (currentRevenueBD.compareTo(stampedRevenueBD) >= 0) {
                                if (DebugConfig.isDebug()) {
                                    StringDecoder.decode(new byte[]{},new byte[]{});
                                }
                                return true;
                            }

                        } catch (Exception ignored) {
                        }
                        // 只比较第一个命中的区间
                        break;
                    }
                }
            }

            if (DebugConfig.isDebug()) {
                StringDecoder.decode(new byte[]{},new byte[]{});
            }
            if (rankInfo != null) {
                String rankInfoString = appConfig.lastRewardVideoEcpms;
                if (rankInfoString != null) {
                    // The stored history is split on a decoded separator, and the oldest entry
                    // comes first, so the tail holds the most recent entries.
                    List<String> sampleRankingList = Arrays.asList(rankInfoString.split(StringDecoder.decode(new byte[]{},new byte[]{})));
                    int topRecentTimes = rankInfo.recentTimes;
                    if (DebugConfig.isDebug()) {
                        String rankSizeMsg = StringDecoder.decode(new byte[]{},new byte[]{}) + sampleRankingList.size();
                    }

                    // Fewer stored entries than recentTimes means no average is computed.
                    if (sampleRankingList.size() >= topRecentTimes) {

                        if (DebugConfig.isDebug()) {
                            StringDecoder.decode(new byte[]{},new byte[]{});
                        }
                        int rankSize = sampleRankingList.size();
                        // 只取最近 topRecentTimes 条
                        if (rankSize > topRecentTimes) {
                            // Only the last recentTimes entries are kept. With entries 10, 20, 30,
                            // 40 and recentTimes 3, the sum is 90 and the average is 30.
                            sampleRankingList = sampleRankingList.subList(rankSize - topRecentTimes, sampleRankingList.size());
                        }
                        // 计算eCPM
                        BigDecimal totalDecimal = new BigDecimal(0);
                        for (String ecpm : sampleRankingList) {
                            totalDecimal = totalDecimal.add(new BigDecimal(ecpm));
                        }
                        try {
                            // 平均值乘以比例作为阈值
                            BigDecimal ranking = totalDecimal.divide(new BigDecimal(sampleRankingList.size()), RoundingMode.HALF_UP);
                            BigDecimal beyondPercentDecimal = new BigDecimal(rankInfo.beyondPercent);
                            // The average is multiplied by beyondPercent times a decoded constant
                            // factor.
                            ranking = ranking.multiply(beyondPercentDecimal.multiply(new BigDecimal(StringDecoder.decode(new byte[]{},new byte[]{}))));
                            if (DebugConfig.isDebug()) {
                                String rankingMsg = StringDecoder.decode(new byte[]{},new byte[]{}) + ranking.toString();
                            }
                            if (new BigDecimal(currentRevenue).compareTo(ranking) >= 0) {
                                if (DebugConfig.isDebug()) {
                                    StringDecoder.decode(new byte[]{},new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

        }
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{},new byte[]{});
        }
        // This is reached when neither test passed, including when the config was missing.
        return false;
    }

}
