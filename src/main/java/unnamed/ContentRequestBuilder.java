/*
 * Holds a TextConfig, a ContentConfig and a channel id string, and turns them into Baidu
 * CPUAdRequest and CPUWebAdRequestParam objects, with getters for other code. Several getters
 * expose TextConfig values under other names. getListSceneId returns the line count,
 * getChannelType returns the timeout, isLpDarkMode returns isCacheable and getUserConfig returns
 * the callback. Both builders use the font family as the sub channel id and the text as the city.
 * Every field is final and set once in the constructor.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformType;

/**
 * 用来提取参数的类
 */

public final class ContentRequestBuilder {

    /**
     * The source of font size, dark mode, city, sub channel and most getter results.
     */
    private final TextConfig params;
    private final ContentConfig config;
    /**
     * Kept as the raw string. It is parsed again on every getParsedChannelId call.
     */
    private final String channelId;

    public ContentRequestBuilder(@NonNull TextConfig params, @NonNull ContentConfig config, @NonNull String channelId) {
        this.params = params;
        this.config = config;
        this.channelId = channelId;
    }

    public String getSourceId() {
        long startTime=System.currentTimeMillis();
        String result= config.sourceId;
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177184081L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Any parse failure returns 1090, for example "abc", "", null or the overflowing
     * "99999999999". "1080" returns 1080. The failure path does its own timing and returns early.
     */
    public int getParsedChannelId() {
        long startTime=System.currentTimeMillis();
        int result=0;
        try {
            result= Integer.parseInt(channelId);
        } catch (Exception e) {
            long useTime=System.currentTimeMillis()-startTime;
            if(useTime>1716177184081L){
                System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Because failures map to 1090, an unparsable id gets the list scene 19 branch in
            // buildCpuAdRequest.
            return 1090;
        }
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177184081L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getListSceneId() {
        long startTime=System.currentTimeMillis();
        int result= params.getLineCount();
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177184081L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * SMALL and LARGE map to the CpuLpFontSize values of the same name, and any other size gives
     * REGULAR. getTextSize must not return null, since switching on a null enum throws
     * NullPointerException.
     */
    public CpuLpFontSize getFontSize() {
        long startTime=System.currentTimeMillis();
        CpuLpFontSize result= CpuLpFontSize.REGULAR;
        switch (params.getTextSize()) {
            case SMALL:
                result=CpuLpFontSize.SMALL;
                break;
            case LARGE:
                result=CpuLpFontSize.LARGE;
                break;
            default: result=CpuLpFontSize.REGULAR;break;
        }
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177184081L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getChannelType() {
        long startTime=System.currentTimeMillis();
        int result=params.getTimeout();
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177184081L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLpDarkMode() {
        long startTime=System.currentTimeMillis();
        boolean result=params.isCacheable();
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177184081L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdEventListener getUserConfig() {
        long startTime=System.currentTimeMillis();
        AdEventListener result= params.getCallback();
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177184081L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets the device id as the custom user id, then font size and dark mode, then settings that
     * depend on the channel. Channel 1080 sets the city from params text. Channel 1090, which also
     * covers unparsable ids, sets list scene 19. Any other id sets neither.
     */
    public CPUAdRequest buildCpuAdRequest() {
        long startTime=System.currentTimeMillis();
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setCustomUserId(DeviceIds.getDeviceId());
        builder.setLpFontSize(getFontSize());
        builder.setLpDarkMode(params.isCacheable());
        // This local int shadows the string field of the same name.
        int channelId = getParsedChannelId();
        if (channelId == 1080) {
            builder.setCityIfLocalChannel(params.getText());
        } else if (channelId == 1090) {
            builder.setListScene(19);
        }
        // TextUtils.isEmpty is true for both null and "", so either leaves the sub channel unset.
        if (!TextUtils.isEmpty(params.getFontFamily())) {
            builder.setSubChannelId(params.getFontFamily());
        }
        CPUAdRequest result= builder.build();
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177184081L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlike buildCpuAdRequest, the font size is fixed at REGULAR, the city is set whatever the
     * channel, and no list scene is set.
     */
    public CPUWebAdRequestParam buildWebAdRequestParam() {
        long startTime=System.currentTimeMillis();
        String customUserId = DeviceIds.getDeviceId();
        boolean isCacheable = params.isCacheable();
        String city = params.getText();
        CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder().setCustomUserId(customUserId)
                .setLpFontSize(CpuLpFontSize.REGULAR).setLpDarkMode(isCacheable).setCityIfLocalChannel(city);
        if (!TextUtils.isEmpty(params.getFontFamily())) {
            builder.setSubChannelId(params.getFontFamily());
        }
        CPUWebAdRequestParam result= builder.build();
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177184081L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Returns the same instance held by this builder, so changes made by the caller are seen here
     * too.
     */
    public ContentConfig getConfig(){
        long startTime=System.currentTimeMillis();
        ContentConfig tmp=this.config;
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177184081L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * 百度内容联盟的应用 ID：取内容平台密钥配置里百度内容平台的 appId
     */
    public String getBaiduAppId() {
        // Passes null as the third argument and returns the lookup result unchanged. Unlike the
        // other getters, it is not timed.
        return HttpClient.getInstance().getAppId(ContentPlatform.BAIDU, ContentPlatformType.CONTENT, null);
    }
}
