/*
 * Turns a balance snapshot into a reward amount by finding the first stair whose current-balance
 * range holds the balance and drawing a random add amount from that stair. It also derives an
 * optional amount divided by noAdDivide. The callback runs once per call, with (null, null) when
 * config is missing or no stair matches.
 */
package com.syvetor.drama.datacenter

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Random

import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserInfo3.BalanceInfo

class GetAddBalanceHandler(
  private val callback: TwoArgCallback<String?, String?, Unit>,
  private val center: DataCenter,
) : (BalanceInfo) -> Unit {

  override fun invoke(balanceInfo: BalanceInfo) {
    val stairConfig = balanceInfo.balanceStairConfig
    val stairs = stairConfig?.stairConfigs
    // Both the stair config and its stair list must be present before any stair is tried.
    if (stairConfig == null || stairs == null) {
      callback.invoke(null, null)
    } else {
      val decimal = BigDecimal(balanceInfo.balance)
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
      val balanceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + decimal
      var find = false
      for (stair in stairs) {
        // Both bounds are inclusive, and stairs are tried in list order, so with overlapping
        // ranges the first match wins.
        if (decimal >= BigDecimal(stair.currBalanceMin) && BigDecimal(stair.currBalanceMax) >= decimal) {
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
          val rangeLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            stair.currBalanceMin + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stair.currBalanceMax
          var addBalance = BigDecimal(stair.addBalanceMin)
          val addBalanceMax = BigDecimal(stair.addBalanceMax)
          // Pick a random amount between the stair's minimum and maximum
          if (addBalance.compareTo(addBalanceMax) != 0) {
            // The draw lies in [min, max) and is rounded HALF_UP to the scale
            // center.convertDecimal gives for min. For example, min 1, max 3 and a draw of 0.5
            // give 2. Equal bounds return min unchanged.
            val scale = center.convertDecimal(addBalance)
            addBalance = BigDecimal.valueOf(Random().nextDouble())
              .multiply(addBalanceMax.subtract(addBalance))
              .add(addBalance)
              .setScale(scale, RoundingMode.HALF_UP)
          }
          // This is computed only when noAdDivide is set. DECIMAL64 rounds non-terminating
          // quotients instead of throwing, but a zero divisor still throws ArithmeticException.
          val noAdBalance = stairConfig.noAdDivide?.let {
            addBalance.divide(BigDecimal(stairConfig.noAdDivide), MathContext.DECIMAL64)?.let { divided ->
              divided.setScale(center.convertDecimal(divided), RoundingMode.HALF_UP)
            }
          }
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
          val amountLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
          val noAdLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stairConfig.noAdDivide + "" + noAdBalance
          callback.invoke(addBalance.toString(), noAdBalance?.toString())
          find = true
          break
        }
      }
      // Reached only when no stair range contains the balance.
      if (!find) {
        callback.invoke(null, null)
      }
    }
  }

}
