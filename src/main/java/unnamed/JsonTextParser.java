package unnamed;

import org.json.JSONException;

/**
 * Converts JSON text to tokens.
 */
public class JsonTextParser {

  // Current index into the source String.
  private int          position;
  // The source JSON text.
  private final String text;

  /**
   * Constructs a new tokenizer for the specified string.
   *
   * @param input The source JSON-formatted string.
   */
  public JsonTextParser(final String input) {
    if (input != null && input.startsWith(StringDecoder.decode(new byte[] { },
        new byte[] { }))) {
      text = input.substring(1);
    } else {
      text = input;
    }
  }

  /**
   * Gets the next token in the source string up until a comma, semicolon, or
   * right square bracket.
   *
   * @return an Object JsonArray instance.
   * @throws JSONException If a syntax error occurs.
   */
  private JsonArray readArray() throws JSONException {
    JsonArray newData       = new JsonArray();
    boolean   endWithSymbol = false;
    while (true) {
      final int c = nextClean();
      switch (c) {
        case ',':
        case ';':
          endWithSymbol = true;
          newData.add(null);
          break;
        case ']':
          if (endWithSymbol) {
            newData.add(null);
          }
          return newData;
        case -1:
          throw syntaxError(StringDecoder.decode(new byte[] { },
                                                 new byte[] { }));
        default:
          // Get the next value.
          position--;
          newData.add(nextValue());
          // Determine what is next.
          switch (nextClean()) {
            case ',':
            case ';':
              endWithSymbol = true;
              break;
            case ']':
              return newData;
            default:
              throw syntaxError(StringDecoder.decode(new byte[] { },
                                                     new byte[] { }));
          }
      }
    }
  }

  /**
   * Gets the next token in the source string up until a comma, semicolon, or
   * right curly bracket.
   *
   * @return an Object JsonMap instance.
   * @throws JSONException If a syntax error occurs.
   */
  private JsonMap readObject() throws JSONException {
    // Read an object
    final JsonMap newData = new JsonMap();
    // await first key
    int  c = nextClean();
    switch (c) {
      case '}':
        // no key at all
        return newData;
      case -1:
        // end of input: reading the key below reports the error
        break;
      default:
        // it's a normal key
        // just continue
        position--;
    }
    do {
      // Get the key
      final Object k = nextValue();
      if (k == null) {
        throw syntaxError(StringDecoder.decode(new byte[] { }, new byte[] { }));
      } else if (!(k instanceof String)) {
        throw syntaxError(StringDecoder.decode(new byte[] { }, new byte[] { }) + k + StringDecoder.decode(new byte[] { },
                                                                                                          new byte[] { }) + k.getClass()
                                                                                                                             .getName());
      }
      // Read the value.
      c = nextClean();
      switch (c) {
        case ':':
        case '=':
          break;
        default:
          throw syntaxError(StringDecoder.decode(new byte[] { },
                                                 new byte[] { }) + k);
      }
      // Skip a '>' following the separator, so "=>" is accepted as well.
      if (position < text.length() && text.charAt(position) == '>') {
        position++;
      }
      final Object nextValue = nextValue();
      newData.put((String) k, nextValue);
      // determine what character comes next
      c = nextClean();
      switch (c) {
        case ';':
        case ',':
          break;
        case '}':
          return newData;
        default:
          throw syntaxError(StringDecoder.decode(new byte[] { },
                                                 new byte[] { }));
      }
    } while (true);
  }

  /**
   * Reads the next character, processing an escape sequence if necessary.
   */
  private char readEscape() throws JSONException {
    final char ch = text.charAt(position++);
    switch (ch) {
      case 'u':
        // Hexadecimal escape sequence, expect 4 characters after the 'u'.
        if (position + 4 > text.length()) {
          throw syntaxError(StringDecoder.decode(new byte[] { },
                                                 new byte[] { }));
        }
        final String hex = text.substring(position, position + 4);
        position += 4;
        try {
          // Parse the hex digits into an integer code point.
          final int c = Integer.parseInt(hex, 16);
          return (char) c;
        } catch (NumberFormatException e) {
          throw syntaxError(StringDecoder.decode(new byte[] { },
                                                 new byte[] { }) + hex);
        }
      case 't':
        return '\t';
      case 'b':
        return '\b';
      case 'n':
        return '\n';
      case 'r':
        return '\r';
      case 'f':
        return '\f';
    }
    // Any other escaped character stands for itself.
    return ch;
  }

  /**
   * Scans the source string for one of the specified stop characters and
   * returns a String containing the characters up until the stop character.
   * <p>
   * If no stop character is found, the rest of the text is returned.
   *
   * @param stopChars a character class string of the stop chars. e.g. "],".
   * @return the text up until a stop character or to EOF.
   */
  private String readUntil(final String stopChars) {
    final int start = position;
    while (position < text.length()) {
      final char c = text.charAt(position);
      if (c == '\n' || c == '\r' || stopChars.indexOf(c) != -1) {
        return text.substring(start, position);
      }
      position++;
    }
    return text.substring(start);
  }

  /**
   * Skips all characters up to and including the next end-of-line
   * character, <code>CR</code> or <code>LF</code>.
   */
  private void skipToEndOfLine() {
    while (position < text.length()) {
      final char c = text.charAt(position);
      if (c == '\r' || c == '\n') {
        position++;
        break;
      }
      position++;
    }
  }

  /**
   * Reads an unquoted value: a keyword, a number or a plain string.
   *
   * @return the parsed value
   * @throws JSONException if parsing fails
   */
  private Object readLiteral() throws JSONException {
    final String string = readUntil(StringDecoder.decode(new byte[] { },
                                                         new byte[] { }));
    if (string.length() == 0) {
      throw syntaxError(StringDecoder.decode(new byte[] { }, new byte[] { }));
    }
    if (StringDecoder.decode(new byte[] { }, new byte[] { })
                     .equalsIgnoreCase(string)) {
      return JsonMap.NULL;
    } else if (StringDecoder.decode(new byte[] { }, new byte[] { }).equalsIgnoreCase(string)) {
      return true;
    } else if (StringDecoder.decode(new byte[] { }, new byte[] { }).equalsIgnoreCase(string)) {
      return false;
    }
    // Without a period, try to read an integer first.
    if (string.indexOf('.') == -1) {
      final String number;
      final int    base;
      if (string.startsWith(StringDecoder.decode(new byte[] { },
                                                 new byte[] { })) || string.startsWith(StringDecoder.decode(new byte[] { },
                                                                                                            new byte[] { }))) {
        number = string.substring(2);
        // Use the base 16 (hex) number format.
        base = 16;
      } else if (string.startsWith(StringDecoder.decode(new byte[] { },
                                                        new byte[] { })) && string.length() > 1) {
        number = string.substring(1);
        base = 8;
      } else {
        number = string;
        base = 10;
      }
      try {
        // Extract the long from the (possibly substring of the) string.
        final long longValue = Long.parseLong(number, base);
        if (longValue <= Integer.MAX_VALUE && longValue >= Integer.MIN_VALUE) {
          // Convert to Integer if it fits.
          return (int) longValue;
        }
        return longValue;
      } catch (NumberFormatException ignored) {
        // ignored.
      }
    }
    // Assume floating point if it contains a . or the number format above
    // failed.
    try {
      return Double.valueOf(string);
    } catch (NumberFormatException ignored) {
      return new String(string);
    }
  }

  /**
   * Gets the next clean character from the source string. Skips past
   * whitespace and comments.
   *
   * @return The next non-whitespace character.
   * @throws JSONException If the source text has a syntax error.
   */
  private int nextClean() throws JSONException {
    while (position < text.length()) {
      final char c = text.charAt(position++);
      switch (c) {
        case '\n':
        case '\r':
        case '\t':
        case ' ':
          // Keep skipping whitespace.
          break;
        case '/':
          if (position == text.length()) {
            return c;
          }
          final char ch = text.charAt(position);
          switch (ch) {
            case '/':
              // Start of EOL comment, so skip to EOL and keep going.
              position++;
              skipToEndOfLine();
              break;
            case '*':
              // Start of C-style block comment, so skip to the end of the
              // block.
              position++;
              int index = text.indexOf(StringDecoder.decode(new byte[] { },
                                                            new byte[] { }),
                                       position);
              if (index == -1) {
                throw syntaxError(StringDecoder.decode(new byte[] { },
                                                       new byte[] { }));
              }
              index += 2;
              position = index;
              break;
            default:
              return c;
          }
          break;
        case '#':
          // Start of EOL comment, so skip to EOL and keep going.
          skipToEndOfLine();
          break;
        default:
          return c;
      }
    }
    return -1;
  }

  public String nextTo(final char delimiter) {
    return readUntil(String.valueOf(delimiter)).trim();
  }

  public JSONException syntaxError(final String message) {
    return new JSONException(message + this);
  }

  public String nextToAny(final String anyDelimiterChars) {
    if (null == anyDelimiterChars) {
      throw new NullPointerException(StringDecoder.decode(new byte[] { },
                                                          new byte[] { }));
    }
    return readUntil(anyDelimiterChars).trim();
  }

  public char expect(final char expected) throws JSONException {
    final char c = nextCharOrNul();
    if (c != expected) {
      throw syntaxError(StringDecoder.decode(new byte[] { },
                                             new byte[] { }) + expected + StringDecoder.decode(new byte[] { },
                                                                                               new byte[] { }) + c);
    }
    return c;
  }

  public String nextChars(final int charCount) throws JSONException {
    if (position + charCount > text.length()) {
      throw syntaxError(charCount + StringDecoder.decode(new byte[] { },
                                                         new byte[] { }));
    }
    final String result = text.substring(position, position + charCount);
    position += charCount;
    return result;
  }

  public Object nextValue() throws JSONException {
    final int i = nextClean();
    switch (i) {
      case -1:
        throw syntaxError(StringDecoder.decode(new byte[] { },
                                               new byte[] { }));
      case '{':
        return readObject();
      case '[':
        return readArray();
      case '\'':
      case '"':
        return nextString((char) i);
    }
    position--;
    return readLiteral();
  }

  public char nextCharOrNul() {
    if (position < text.length()) {
      return text.charAt(position++);
    } else {
      return 0;
    }
  }

  /**
   * Return the characters up to the next close quote character. Backslash
   * processing is done. The formal JSON format does not allow strings in
   * single quotes, but an implementation is allowed to accept them.
   *
   * @param quote The quoting character, either <code>"</code>&nbsp;
   *              <small>(double quote)</small> or
   *              <code>'</code>&nbsp;<small>(single quote)</small>
   * @return A String.
   * @throws JSONException Unterminated string.
   */
  public String nextString(final char quote) throws JSONException {
    // Start of the text not yet copied into the builder.
    int           start      = position;
    StringBuilder nextStrings = null;
    while (position < text.length()) {
      final char c = text.charAt(position++);
      if (c == quote) {
        if (nextStrings == null) {
          return new String(text.substring(start, position - 1));
        }
        return nextStrings.append(text,
                                  start,
                                  position - 1)
                          .toString();
      } else if (c == '\\') {
        if (position == text.length()) {
          throw syntaxError(StringDecoder.decode(new byte[] { },
                                                 new byte[] { }));
        }
        if (nextStrings == null) {
          nextStrings = new StringBuilder();
        }
        nextStrings.append(text,
                           start,
                           position - 1)
                   .append(readEscape());
        start = position;
      }
    }
    throw syntaxError(StringDecoder.decode(new byte[] { }, new byte[] { }));
  }

  public boolean hasMore() {
    return position < text.length();
  }

  public void back() {
    if (--position == -1) {
      position = 0;
    }
  }

  public void skipPast(final String prefix) {
    int nexts = text.indexOf(prefix, position);
    if (nexts == -1) {
      position = text.length();
    } else {
      position = nexts + prefix.length();
    }
  }

  public char nextCleanChar() throws JSONException {
    final int i = nextClean();
    return i == -1 ? '\0'
                    : (char) i;
  }

  public char skipTo(final char expected) {
    final int to = text.indexOf(expected,
                                position);
    if (to != -1) {
      position = to;
      return expected;
    }
    return (char) 0;
  }

  @Override
  public String toString() {
    return StringDecoder.decode(new byte[] { },
                                new byte[] { }) + this.position + StringDecoder.decode(new byte[] { },
                                                                                       new byte[] { }) + this.text;
  }

  public static int hexDigitValue(final char nextChar) {
    if (nextChar >= '0' && nextChar <= '9') return nextChar - '0';
    if (nextChar >= 'A' && nextChar <= 'F') return nextChar - 'A' + 10;
    if (nextChar >= 'a' && nextChar <= 'f') return nextChar - 'a' + 10;
    return -1;
  }
}
