package unnamed;

/**
 * The result of a third-party sign-in: the level (0 signed in, -1 failed), the tokens and ids, and the profile detail.
 */
public class Settings2 {
    private int level;
    private String owner;
    private String alias;
    private String origin;
    private String region;
    private boolean enabled;
    private Option detail;

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public String getOwner() { return owner; }
    public void setOwner(String owner) { this.owner = owner; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getOrigin() { return origin; }
    public void setOrigin(String origin) { this.origin = origin; }
    public String getRegion() { return region; }
    public void setRegion(String region) { this.region = region; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    /** Whether the sign-in succeeded (level 0). */
    public boolean isLevelZero() { return level == 0; }

    public Option getDetail() { return detail; }
    public void setDetail(Option detail) { this.detail = detail; }

    /** The profile of the signed-in user: picture (code), name (value) and sex (rank). */
    public static class Option {
        private String code;
        private String value;
        private String rank;

        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
        public String getRank() { return rank; }
        public void setRank(String rank) { this.rank = rank; }
    }
}
