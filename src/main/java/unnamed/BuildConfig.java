package unnamed;

public final class BuildConfig {
  public static final boolean debugEnabled = false;
  public static final int versionCode = 5020108;
  public static final String encodedValue1 = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
  public static final String encodedValue2 = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
  public static final String encodedValue3 = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
}
