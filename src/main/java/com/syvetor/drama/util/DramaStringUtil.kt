/*
 * Builds styled text in which chosen character ranges act as links that open app pages through
 * DramaRouterPath when tapped. Every link range gets the same three spans: a ClickableSpan
 * subclass that picks the target page, NoUnderlineSpan to paint the range with the link colour and
 * no underline, and a ForegroundColorSpan whose colour comes from a decoded string. The three
 * builders differ only in how many ranges they mark and how the bounds are found: two use fixed
 * indices, and one uses the lengths of decoded strings.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.syvetor.drama.constant.DramaRouterPath
import unnamed.StringDecoder

/**
 * Every builder creates a new SpannableString on each call, and this object keeps no state between
 * calls.
 */
object DramaStringUtil {
    /**
     * 创建一个可点击的分位置文本
     * @return SpannableString
     */
    fun buildLinkTextAtTwoPairs(): SpannableString {
        //假定的文本内容
        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(text)

        //定义第一个点击区域的起始和结束位置
        val startFirstLink = 2
        // Span ranges are half-open, so 2..10 covers indices 2 through 9 (eight characters). The
        // decoded text must be at least 10 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        val endFirstLink = 10


        //设置第一个点击区域的 ClickableSpan
        spannableString.setSpan(
            SecondRouteLinkSpan(),
            startFirstLink,
            endFirstLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        // The INCLUSIVE_EXCLUSIVE flag differs from the other spans' flag only when text is
        // inserted at the range start. That cannot happen to an immutable SpannableString unless
        // the result is copied into editable text.
        spannableString.setSpan(
            NoUnderlineSpan(),
            startFirstLink,
            endFirstLink,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Color.parseColor throws IllegalArgumentException if the decoded value is not a colour
        // string it recognises, and that aborts the whole build.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            startFirstLink,
            endFirstLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Starting at 11 leaves index 10 outside both links, so the two tap targets never touch.
        // This range needs text of at least 19 characters.
        val startSecondLink = 11
        val endSecondLink = 19

        //设置第二个点击区域的 ClickableSpan
        spannableString.setSpan(
            ThirdRouteLinkSpan(),
            startSecondLink,
            endSecondLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            NoUnderlineSpan(),
            startSecondLink,
            endSecondLink,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            startSecondLink,
            endSecondLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }


    /**
     * 创建一个可点击的分位置文本
     * @return SpannableString
     */
    fun buildLinkTextAtRange(): SpannableString {
        //假定的文本内容
        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // This follows the same three-span recipe as buildLinkTextAtTwoPairs, applied to a single
        // range.
        val spannableString = SpannableString(text)

        //定义点击区域的起始和结束位置
        val startSecondLink = 2
        val endSecondLink = 10

        //设置点击区域的 ClickableSpan
        spannableString.setSpan(
            SingleLinkSpan(),
            startSecondLink,
            endSecondLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            NoUnderlineSpan(),
            startSecondLink,
            endSecondLink,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            startSecondLink,
            endSecondLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * 创建一个可点击的分位置文本
     * @return SpannableString
     */
    fun buildLinkTextAtTwoRanges(): SpannableString {
        //假定的文本内容
        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(text)

        //定义第一个点击区域的起始和结束位置
        val startFirstLink = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // Both bounds are lengths of decoded strings, so the link covers the half-open range from
        // one length to the other. For lengths 4 and 9, it covers indices 4 through 8. The start
        // must not exceed the end, and the end must not exceed the text length.
        val endFirstLink = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length


        //设置第一个点击区域的 ClickableSpan
        spannableString.setSpan(
            FirstRouteLinkSpan(),
            startFirstLink,
            endFirstLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        spannableString.setSpan(
            NoUnderlineSpan(),
            startFirstLink,
            endFirstLink,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            startFirstLink,
            endFirstLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // These bounds are length-based in the same way as the first range's and must fit inside
        // the same text.
        val startSecondLink = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val endSecondLink = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length

        //设置第二个点击区域的 ClickableSpan
        spannableString.setSpan(
            FourthRouteLinkSpan(),
            startSecondLink,
            endSecondLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            NoUnderlineSpan(),
            startSecondLink,
            endSecondLink,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            startSecondLink,
            endSecondLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Tapping opens the home page and ignores the widget argument. SecondRouteLinkSpan and
     * SingleLinkSpan share this target, while ThirdRouteLinkSpan and FourthRouteLinkSpan open the
     * withdraw page. Clicks fire only when the host TextView uses a movement method such as
     * LinkMovementMethod.
     */
    class FirstRouteLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openHomePage()
        }
    }


    class SecondRouteLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openHomePage()
        }
    }

    class ThirdRouteLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openWithdrawPage()
        }
    }

    class FourthRouteLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openWithdrawPage()
        }
    }

    class SingleLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openHomePage()
        }
    }

    //继承UnderlineSpan，重写updateDrawState：使用链接颜色且不显示下划线
    class NoUnderlineSpan : UnderlineSpan() {
        /**
         * This override replaces UnderlineSpan's drawing: the range takes the paint's linkColor,
         * and underlining is turned off.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
