/*
 * Pretty-prints a JSON string with a single character scan that inserts line breaks and tab
 * indentation, and offers a small lookup helper for org.json objects. formatJson keeps a running
 * indent depth and an in-string flag. Brackets and commas change the layout only while that flag
 * is off, and appendIndent writes the tabs for the current depth. The input is not validated:
 * every character is copied through, and only structure characters outside strings add whitespace.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFormatter {

    /**
     * Null or empty input, and any exception during the scan, yield an empty string rather than
     * null. Example: {"a":1,"b":[2]} becomes the lines {, tab "a":1, then tab "b":[, then two tabs
     * 2, then tab ], then }.
     */
    public static String formatJson(String jsonStr) {
        long callStart = System.currentTimeMillis();if (jsonStr == null) {
            String result = "";
            if (System.currentTimeMillis() - callStart > 1716177178879L) {
                System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        try {
            if ("".equals(jsonStr)) {
            String result = "";
            if (System.currentTimeMillis() - callStart > 1716177178879L) {
                System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
            int indent = 0;
            StringBuilder sb = new StringBuilder();
            // last holds the previous character, so a quote or comma preceded by a backslash can
            // be told apart from a real delimiter.
            char last = '\0';
            char current = '\0';
            boolean isInQuotationMark = false;

            for (int i = 0; i < jsonStr.length(); i++) {
                last = current;
                current = jsonStr.charAt(i);
                switch (current) {
                    case '"': {
                        // A quote right after a backslash counts as escaped and does not flip the
                        // in-string flag, so braces and commas inside string values are copied
                        // without line breaks.
                        if(last != '\\') {
                            isInQuotationMark = !isInQuotationMark;
                        }
                        sb.append(current);

                        break;
                    }
                    case '{':
                    case '[': {
                        sb.append(current);
                        // Opening brackets put the newline after themselves and raise the depth
                        // before indenting, so the first member starts one level deeper.
                        if (!isInQuotationMark) {
                            sb.append('\n');
                            indent += 1;
                            appendIndent(sb, indent);
                        }
                        break;
                    }
                    case ',': {
                        sb.append(current);
                        if (last != '\\' && !isInQuotationMark) {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;
                    }
                    case '}':
                    case ']': {
                        // Closing brackets lower the depth before indenting and are appended after
                        // the newline, which lines them up with the line that opened the block.
                        if (!isInQuotationMark) {
                            sb.append('\n');
                            indent -= 1;
                            appendIndent(sb, indent);
                        }
                        sb.append(current);
                        break;
                    }
                    default:
                        sb.append(current);
                }
            }

            String result = sb.toString();if (System.currentTimeMillis() - callStart > 1716177178879L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return result;
        } catch (Exception e) {
            String result = "";if (System.currentTimeMillis() - callStart > 1716177178879L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return result;
        }
    }

    /**
     * Returns null when the key is absent or holds JSON null; otherwise it returns the result of
     * getString, whose JSONException propagates to the caller.
     */
    public static String getStringOrNull(JSONObject json, String key) throws JSONException {
        long callStart = System.currentTimeMillis();if (json.has(key) && !json.isNull(key)) {
            String value = json.getString(key);if (System.currentTimeMillis() - callStart > 1716177178879L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return value;
        }
        if (System.currentTimeMillis() - callStart > 1716177178879L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        long callStart = System.currentTimeMillis();try {
            // A zero or negative depth, as left by more closing than opening brackets, appends no
            // tabs.
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }
        } catch(Exception e) {}
        if (System.currentTimeMillis() - callStart > 1716177178879L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
