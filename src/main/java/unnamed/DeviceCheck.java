/*
 * Decides from the app's distribution channel whether the build is restricted or supported, and
 * supplies a fixed list of channel names. The restricted check lets a component-provided override
 * win and compares the current channel with fixed names only when no override is set. The
 * supported check compares the configured channel name against a list of excluded names. Every
 * method is static and keeps no state between calls.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 渠道相关的检查
 */

public class DeviceCheck {

    /**
     * 当前渠道是否为受限渠道，组件配置有结果时以配置为准
     * true:是受限渠道
     * false:不是受限渠道
     * @return
     */
    public static boolean isRestricted() {
        // A non-null override from the basis provider decides the answer outright, so the channel
        // names below have no effect while an override is present.
        Boolean result = ComponentManager.Companion.getInstance().getBasisProvider().getRestrictedOverride();
        if(result != null) return result;
        // The first matching name returns true; a channel that matches none of the five falls
        // through to false.
        String channel = ChannelHelper.getChannel(AppDialogUtils.getApplication());
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }

    /**
     * 当前的安装包是否是支持的渠道。
     *
     * @return
     */
    public static boolean isSupportedChannel() {
        String channel = ConfigKeys2.channelName;
        // A match means the channel is not supported and returns false at once; only a channel
        // absent from the list reaches the final return true.
        for (String item : Arrays.asList(new String[]{})) {
            if (channel.equals(item)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String detail = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String detail = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * 获取渠道列表
     * @return
     */
    public static List<String> getWhitelist() {
        // A new list is built on every call, so callers can change the result without affecting
        // later calls.
        List<String> whitelist = new ArrayList<String>();
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return whitelist;
    }

}
