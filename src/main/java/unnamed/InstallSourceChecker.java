package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class InstallSourceChecker {
    public static final String primarySource = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String otherSource = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String expectedSource = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Channels that always count as known installers
    private static final List<String> knownSources = new ArrayList<>();

    static {

        knownSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownSources.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isSafeEnvironment(Context context) {
        boolean flag = UserSettings.getInstance().getFlagPref();

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String summary = (StringDecoder.decode(new byte[]{}, new byte[]{})) +
                isBrandMatch() +
                (StringDecoder.decode(new byte[]{}, new byte[]{})) +
                flag +
                (StringDecoder.decode(new byte[]{}, new byte[]{})) +
                isFromStoreGroupD(context) +
                (StringDecoder.decode(new byte[]{}, new byte[]{})) +
                isManufacturerMatch();

        return isBrandMatch() && flag && isFromStoreGroupD(context) && isManufacturerMatch();
    }

    public static boolean isFromFirstStore(Context context) {
        String s = ChannelHelper.getChannel(context);
        if(s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String concat = (StringDecoder.decode(new byte[]{}, new byte[]{})) + s;
            return true;
        }
        return false;
    }

    public static boolean isFromKnownStore(Context context) {
        String s = ChannelHelper.getChannel(context);
        if(s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String concat = (StringDecoder.decode(new byte[]{}, new byte[]{})) + s;
            return true;
        }
        return false;
    }

    public static boolean isFromPrimarySource(Context context) {
        return expectedSource.equals(ChannelHelper.getChannel(context));
    }

    public static boolean isFromStoreGroupB(Context context) {
        String s = ChannelHelper.getChannel(context);
        if(s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String concat = (StringDecoder.decode(new byte[]{}, new byte[]{})) + s;
            return true;
        }
        return false;
    }

    public static boolean isFromStoreGroupC(Context context) {
        String s = ChannelHelper.getChannel(context);
        if(s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String concat = (StringDecoder.decode(new byte[]{}, new byte[]{})) + s;
            return true;
        }
        return false;
    }

    public static String getInstallerPackage(Context context) {
        String configValue = ConfigKeys2.configValue;
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return (StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isKnownInstaller(Context context) {
        if(knownSources.contains(ChannelHelper.getChannel(context))) {
            return true;
        }
        else if(isFromStoreGroupB(context)) {
            return true;
        }
        else if(isFromStoreGroupD(context)) {
            return true;
        }
        else if(isFromStoreGroupC(context)) {
            return true;
        }
        else if(isFromStoreGroupE(context)) {
            return true;
        }
        else if(isFromKnownStore(context)) {
            return true;
        }
        return false;
    }

    public static boolean isAccountReady() {
        boolean restricted = UserSettings.getInstance().isRestricted();
        return !TextUtils.isEmpty(SplashConfig.getInstance().findMatchedGroup()) && restricted;
    }

    public static boolean isFromOtherSource(Context context) {
        return otherSource.equals(ChannelHelper.getChannel(context));
    }

    public static boolean isFromExpectedSource(Context context) {
        return ChannelHelper.getChannel(context).equals(primarySource);
    }

    public static boolean isFromStoreGroupD(Context context) {
        String s = ChannelHelper.getChannel(context);
        if(s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String concat = (StringDecoder.decode(new byte[]{}, new byte[]{})) + s;
            return true;
        }
        return false;
    }

    public static boolean isFromStoreGroupE(Context context) {
        String s = ChannelHelper.getChannel(context);
        if(s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String concat = (StringDecoder.decode(new byte[]{}, new byte[]{})) + s;
            return true;
        }
        return false;
    }

    public static String getManufacturerTag() {
        String configValue = ConfigKeys2.configValue;
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return (StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isManufacturerMatch() {
        return (StringDecoder.decode(new byte[]{}, new byte[]{})).equals(Build.MANUFACTURER);
    }

    public static List<String> getSourceList() {
        List<String> list = new ArrayList<>();
        list.add(getInstallerPackage(AppDialogUtils.getApplication()));
        list.add(primarySource);
        return list;
    }

    public static boolean isBrandMatch() {
        String configValue = ConfigKeys2.configValue;
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return true;
        }
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return true;
        }
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return true;
        }
        if((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(configValue)) {
            return true;
        }
        return false;
    }
}
