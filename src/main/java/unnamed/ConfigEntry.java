package unnamed;

/**
 * One configuration record the SDK reports: its type and the area and params JSON the host handed in.
 */
public class ConfigEntry {
    public String type;
    public String area;
    public String params;
}
