package unnamed;

public final class BuildConfig {
  public static final boolean debugEnabled = false;
  public static final int versionCode = 5020108;
  public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String encodedValue2 = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String encodedValue3 = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static boolean isDebug() {
    return debugEnabled;
  }
}
