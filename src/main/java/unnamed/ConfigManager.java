package unnamed;

import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's build settings ({@link ConfigKeys2} reads them): a properties file whose path the setting
 * {@code app.config} (a system property) names; a single value can also be given as the system property
 * {@code app.config.<name>}. Unset values are empty (numbers: 0).
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private final Config config;

    private ConfigManager() {
        Properties properties = new Properties();
        String path = System.getProperty("app.config");
        if (!TextUtils.isEmpty(path)) {
            try (InputStream in = new FileInputStream(path)) {
                properties.load(in);
            } catch (Exception e) {
                android.util.Log.w("ConfigManager", "app.config not read: " + path, e);
            }
        }
        config = new Config(properties);
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {

        private final Properties properties;

        Config(Properties properties) {
            this.properties = properties;
        }

        public String getString(String name) {
            String value = System.getProperty("app.config." + name);
            if (value == null) {
                value = properties.getProperty(name);
            }
            return value == null ? "" : value.trim();
        }

        public String getString(String name, String defaultValue) {
            String value = getString(name);
            return value.isEmpty() ? defaultValue : value;
        }

        public int getInt(String name) {
            try {
                return Integer.parseInt(getString(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public long getLong(String name) {
            try {
                return Long.parseLong(getString(name));
            } catch (NumberFormatException e) {
                return 0L;
            }
        }

        public String getSettingsName() {
            return getString("settingsName");
        }

        public int getSettingsId() {
            return getInt("settingsId");
        }

        public int getValue10() {
            return getInt("value10");
        }

        public String getValue11() {
            return getString("value11");
        }

        public String getValue12() {
            return getString("value12");
        }

        public String getValue13() {
            return getString("value13");
        }

        public String getValue14() {
            return getString("value14");
        }

        public String getValue15() {
            return getString("value15");
        }

        public String getValue16() {
            return getString("value16");
        }

        public String getValue17() {
            return getString("value17");
        }

        public String getValue18() {
            return getString("value18");
        }

        public String getValue19() {
            return getString("value19");
        }

        public String getValue20() {
            return getString("value20");
        }

        public String getValue21() {
            return getString("value21");
        }

        public String getValue22() {
            return getString("value22");
        }

        public String getValue23() {
            return getString("value23");
        }

        public String getValue24() {
            return getString("value24");
        }

        public String getValue25() {
            return getString("value25");
        }

        public String getValue26() {
            return getString("value26");
        }

        public String getValue27() {
            return getString("value27");
        }

        public String getValue28() {
            return getString("value28");
        }

        public String getValue29() {
            return getString("value29");
        }

        public String getValue30() {
            return getString("value30");
        }

        public String getValue31() {
            return getString("value31");
        }

        public String getValue32() {
            return getString("value32");
        }

        public String getValue33() {
            return getString("value33");
        }

        public String getValue34() {
            return getString("value34");
        }

        public String getValue35() {
            return getString("value35");
        }

        public String getValue36() {
            return getString("value36");
        }

        public long getValue37() {
            return getLong("value37");
        }

        public String getValue38() {
            return getString("value38");
        }

        public String getValue39() {
            return getString("value39");
        }

        public String getValue40() {
            return getString("value40");
        }

        public String getValue41() {
            return getString("value41");
        }

        public String getValue42() {
            return getString("value42");
        }

        public String getValue43() {
            return getString("value43");
        }

        public String getValue44() {
            return getString("value44");
        }

        public int getValue45() {
            return getInt("value45");
        }

        public String getValue46() {
            return getString("value46");
        }

        public String getValue47() {
            return getString("value47");
        }

        public String getValue48() {
            return getString("value48");
        }

        public String getValue49() {
            return getString("value49");
        }

        public String getValue50() {
            return getString("value50");
        }

        public String getValue51() {
            return getString("value51");
        }

        public String getValue52() {
            return getString("value52");
        }

        public String getValue53() {
            return getString("value53");
        }

        public String getValue54() {
            return getString("value54");
        }

        public String getValue55() {
            return getString("value55");
        }

        public String getValue56() {
            return getString("value56");
        }

        public String getValue57() {
            return getString("value57");
        }

        public String getValue58() {
            return getString("value58");
        }

        public String getValue59() {
            return getString("value59");
        }

        public String getValue60() {
            return getString("value60");
        }

        public String getValue61() {
            return getString("value61");
        }

        public String getValue62() {
            return getString("value62");
        }

        public String getValue63() {
            return getString("value63");
        }

        public String getValue64() {
            return getString("value64");
        }

        public String getValue65() {
            return getString("value65");
        }

        public String getValue66() {
            return getString("value66");
        }

        public String getValue67() {
            return getString("value67");
        }

        public String getValue68() {
            return getString("value68");
        }

        public int getValue69() {
            return getInt("value69");
        }

        public String getValue70() {
            return getString("value70");
        }

        public String getValue71() {
            return getString("value71");
        }
    }
}
