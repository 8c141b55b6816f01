/*
 * Builds small JSON property objects and hands each one to the event provider from
 * ComponentManager through one trackEvent call. Start, init and resume reports are each guarded by
 * an AtomicBoolean, so each goes out at most once for the life of this object, even under
 * concurrent calls. The indexed, flagged and state reports have no guard and are sent on every
 * call. Every report passes through buildEventJson, which pairs a text with a numeric code (1
 * start, 2 init, 3 resume, 4 flagged, 5 indexed, 6 state) and the current EventTracker.isEnabled()
 * value.
 */
package unnamed

import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

object EventReporter {

    // Each flag lets its report go out only once
    private val sentStartFlag = AtomicBoolean(false)
    private val sentInitFlag = AtomicBoolean(false)
    private val sentResumeFlag = AtomicBoolean(false)
    private val sentExitFlag = AtomicBoolean(false)


    /**
     * The keys come from StringDecoder.decode. A JSONException is printed and swallowed, so the
     * caller still gets an object, but any puts after the failing one are skipped.
     */
    private fun buildEventJson(text: String, code: Int): JSONObject {
        return JSONObject().apply {
            try {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), text)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), EventTracker.isEnabled())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }




    fun reportInitOnce(text: String) {
        // compareAndSet turns false into true for exactly one caller, and every later or racing
        // caller skips the send. A trackEvent that fails is therefore never retried.
        if (sentInitFlag.compareAndSet(false, true)) {
            val props = buildEventJson(text, 2)
            ComponentManager.getInstance().getEventProvider().trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
        }
    }

    fun reportResumeOnce(text: String) {
        if (sentResumeFlag.compareAndSet(false, true)) {
            val props = buildEventJson(text, 3)
            ComponentManager.getInstance().getEventProvider().trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
        }
    }


    fun reportStartOnce() {
        if (sentStartFlag.compareAndSet(false, true)) {
            val props = buildEventJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            ComponentManager.getInstance().getEventProvider().trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
        }
    }


    fun reportIndexed(index: Int) {
        val props = buildEventJson("${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$index", 5)
        ComponentManager.getInstance().getEventProvider().trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
    }


    fun reportFlagged(index: Int, flag: Boolean) {
        // The text is the index, then a decoded string, then one of two decoded strings chosen by
        // flag. The if-expression is the right operand of +, and its else branch ends at the
        // comma.
        val props = buildEventJson(
            "$index${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" + if (flag) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4
        )
        ComponentManager.getInstance().getEventProvider().trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
    }

    fun reportState(count: Int, flag: Boolean, score1: Boolean, score2: Boolean) {
        // The booleans are rendered as true/false and joined by underscores. For example, flag
        // false, score1 true and score2 true end the text with false_true_true.
        val props = buildEventJson(
            "$count${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${flag}_${score1}_${score2}", 6
        )
        ComponentManager.getInstance().getEventProvider().trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
    }
}
