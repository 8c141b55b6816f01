/*
 * Returns the text after a start marker, up to an end marker when one lies past the content start,
 * else to the string's end; null when the start marker is absent.
 */
package unnamed;

public class StringExtractor {
    public static String extractBetweenMarkers(String xmlStr) {
        String startMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
        String endMarker = StringDecoder.decode(new byte[]{}, new byte[]{});

        int startIndex = xmlStr.indexOf(startMarker);
        if (startIndex != -1) { // 找到开始标记
            int endIndex = xmlStr.indexOf(endMarker);
            if (endIndex != -1) { // 找到结束标记
                // 内容从开始标记位置之后6个字符处开始
                int contentStart = startIndex + 6;
                // This test fails when the first end marker precedes the content, for example an
                // end marker earlier in the string than the start marker.
                if (contentStart < endIndex) {
                    String extracted = xmlStr.substring(contentStart, endIndex);
                    return extracted;
                }
                // 结束标记不在内容之后，尝试最后一个结束标记
                int lastEndIndex = xmlStr.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (lastEndIndex != -1 && contentStart < lastEndIndex) {
                    return xmlStr.substring(contentStart, lastEndIndex);
                }
            }
            // 没有找到完整的标记，提取到字符串末尾
            return xmlStr.substring(startIndex + 6);
        }
        return null;
    }
}
