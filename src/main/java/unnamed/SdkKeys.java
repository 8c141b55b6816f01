package unnamed;

public interface SdkKeys {
    String primaryKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    String secondaryKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
}
