/*
 * Formats text for Android views: applies size, color and strikethrough spans, rounds doubles to
 * two decimals, shortens large counts with String.format patterns, strips markup and hard-wraps
 * text to a pixel width. The wrapping path runs stripMarkup first, measures characters with the
 * TextView's Paint, then sets the wrapped result back on the view. Every method is static and
 * keeps no state.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class TextFormatUtils {

    /**
     * Covers the whole content with a single absolute size span; content of zero or one character
     * is returned with no span.
     */
    public static SpannableStringBuilder sizedText(CharSequence content, int sizePx) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(SpannableString.valueOf(content));
        if (ssb.length() > 1) {
            ssb.setSpan(new AbsoluteSizeSpan(sizePx), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Appends header then body and gives each its own size span, the header over [0,
     * header.length()) and the body over the rest; a combined length of 0 or 1 gets no spans.
     * Example: header "$" and body "12" give spans [0,1) and [1,3).
     */
    public static SpannableStringBuilder twoSizedText(CharSequence header, int headerSize, CharSequence body, int bodySize) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(SpannableString.valueOf(header)).append(SpannableString.valueOf(body));
        if (ssb.length() > 1) {
            ssb.setSpan(new AbsoluteSizeSpan(headerSize), 0, header.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(bodySize), header.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Compiles the decoded pattern on every call and requires the whole input to match, not just a
     * part of it.
     */
    public static boolean matchesPattern(String input) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pattern.matcher(input).matches();
    }

    public static void setWrappedText(TextView textView, String text) {
        // Passing a width of 0 makes setWrappedTextWidth measure the view itself to find the
        // limit.
        setWrappedTextWidth(textView, text, 0);
    }

    public static CharSequence formatPositivePrice(double value) {
        // Zero, negative values and NaN all become 0, because the comparison is false for them;
        // everything else is rounded half up to two places. Example: 3.456 becomes 3.46.
        BigDecimal price = new BigDecimal(value > 0 ? value : 0);
        price = price.setScale(2, BigDecimal.ROUND_HALF_UP);
        return trimZeroDecimal(price.doubleValue());
    }

    /**
     * If the text form of value ends with the decoded suffix, the value is cast to int, which
     * drops any fraction and clamps values beyond the int range; otherwise the text form is
     * returned unchanged.
     */
    public static String trimZeroDecimal(double value) {
        String str = String.valueOf(value);
        return str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ? String.valueOf((int) value) : str;
    }

    public static CharSequence formatDecimal(double value) {
        // new BigDecimal(double) takes the exact binary value, so 2.675, stored slightly below
        // that, rounds to 2.67; unlike formatPositivePrice, negative values are kept.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return trimZeroDecimal(bd.doubleValue());
    }

    /**
     * Parses the input as an int. From 1,000,000 up it formats num / 1,000,000.0 with one decoded
     * pattern, from 10,000 up it formats num / 10,000.0 with another, and smaller or negative
     * numbers come back unchanged. Example: "25000" passes 2.5 to the format. Text that is not an
     * int, or is out of the int range, logs the exception and yields "".
     */
    public static String formatCompactNumber(String input) {
        try {
            int num = Integer.parseInt(input);
            if (num >= 1000000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num / 1000000.0);
            } else if (num >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num / 10000.0);
            } else {
                return input;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Like formatCompactNumber but with only the 10,000 tier, so "3000000" passes 300.0 to the
     * format.
     */
    public static String shortenCount(String input) {
        try {
            int num = Integer.parseInt(input);
            if (num >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num / 10000.0);
            }
            return input;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Inserts line breaks so that every line fits into the given width; a width of 0
     * means the view's own measured content width.
     */
    public static void setWrappedTextWidth(TextView textView, String text, int availableWidth) {
        String cleanedText = stripMarkup(text);
        int maxWidth;
        Paint paint = textView.getPaint();
        int widthSpec;
        // With no width given, the raw text is set and the view is measured with UNSPECIFIED, so
        // the limit comes from the text's own measured width minus horizontal padding, not from
        // the parent's size.
        if (availableWidth == 0) {
            textView.setText(text);
            widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(widthSpec, widthSpec);
            int viewWidth = textView.getMeasuredWidth();
            maxWidth = viewWidth - textView.getPaddingLeft() - textView.getPaddingRight();
        } else {
            maxWidth = availableWidth;
        }

        // A zero or negative limit leaves the unwrapped original text on the view.
        if ((int) maxWidth <= 0) {
            textView.setText(text);
            return;
        }

        // Carriage returns are dropped and the text is split into paragraphs on newlines, each
        // wrapped on its own; split discards trailing empty strings, so trailing blank lines do
        // not become paragraphs.
        String[] parts = cleanedText.replaceAll("\r", "").split("\n");
        StringBuilder result = new StringBuilder();

        for (String part : parts) {
            float lineWidth = paint.measureText(part);
            // A paragraph that fits is appended as it is; otherwise characters are added one at a
            // time while their summed widths stay within the limit.
            if (lineWidth <= maxWidth) {
                result.append(part);
            } else {
                float currentLineWidth = 0;
                for (int i = 0; i != part.length(); i++) {
                    String currentChar = String.valueOf(part.charAt(i));
                    currentLineWidth += paint.measureText(currentChar);

                    if (currentLineWidth <= maxWidth) {
                        result.append(currentChar);
                    } else {
                        // break the line and measure this character again on the next one
                        result.append("\n");
                        currentLineWidth = 0;
                        i--;
                    }
                }
            }
            // Every paragraph, the last one included, gets a newline here; the final one is
            // removed below unless the stripped text ended with a newline.
            result.append("\n");

        }
        // Example: "ab" comes out of the loop as "ab\n" and ends as "ab"; an empty text gives "\n"
        // and ends as "".
        if (!cleanedText.endsWith("\n")) {
            result.deleteCharAt(result.length() - 1);
        }
        textView.setText(result.toString());
    }

    /**
     * Applies four decoded regex replacements in sequence, each one working on the output of the
     * one before, then removes every match of a fifth decoded pattern and trims surrounding
     * whitespace.
     */
    public static String stripMarkup(String html) {
        String cleaned = html
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        return Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(cleaned).replaceAll("").trim();
    }

    /**
     * Concatenates prefix and text and strikes through only the text part. Example: prefix "¥" and
     * text "20" put the strike over [1,3). A result of 0 or 1 character is returned as a plain
     * string.
     */
    public static CharSequence strikethroughJoin(CharSequence prefix, CharSequence text) {
        CharSequence result = "" + prefix + text;
        if (result.length() > 1) {
            SpannableString ss = new SpannableString(result);
            ss.setSpan(new StrikethroughSpan(), prefix.length(), result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
        return result;
    }

    /**
     * Colors [0, firstPartLength) with color1 and the rest with color2; firstPartLength must lie
     * within 0..text.length(), or setSpan throws.
     */
    public static SpannableStringBuilder twoColorText(CharSequence text, int firstPartLength, int color1, int color2) {
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(text);
        if (text.length() > 1) {
            ssb.setSpan(new ForegroundColorSpan(color1), 0, firstPartLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(color2), firstPartLength, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
}
