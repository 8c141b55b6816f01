/*
 * Turns org.json objects into configuration models. parseBaseConfig and parseExtendedConfig share
 * fillBaseConfig for the common AdConfig2 fields, and fillBaseConfig uses parseSwitchConfig for a
 * nested paging object and parseStringList for string arrays. parseConfigList parses a raw JSON
 * string into three string lists. Missing keys fall back to the defaults given to the opt* calls
 * instead of throwing. In debug mode the two public config parsers and parseConfigList log their
 * result as fastjson text, and every method times itself and prints the elapsed milliseconds only
 * above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置解析器
 */
public class ConfigParser {

    /**
     * Writes the shared fields into a config owned by the caller; a null object returns early and
     * leaves every field as constructed. Defaults differ per key, so an object lacking all keys
     * yields isActive true, maxCount 0, priority 1, isLoaded and isCacheEnabled false, and
     * lastUpdateTime 0.
     */
    private static void fillBaseConfig(AdConfig2 config, JSONObject jsonObject) {
        long __ts = System.currentTimeMillis();
        if (jsonObject == null) {
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1716177178427L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        
        config.appId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.isActive = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        config.maxCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        config.priority = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // pagingInfo becomes null when the nested object is absent or not an object, so readers
        // must null-check it.
        PagingInfo paging = parseSwitchConfig(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        config.pagingInfo = paging;
        config.isLoaded = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        config.slotId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.isCacheEnabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // tags is never null: a missing array yields an empty list.
        List<String> tags = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        config.tags = tags;
        config.lastUpdateTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long __dur = System.currentTimeMillis() - __ts; if (__dur > 1716177178427L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always returns a new AuthResponse, never null. Because it is passed to fillBaseConfig, it is
     * an AdConfig2 subtype and gets the base fields first, then the login fields. A null object
     * yields a response with only its constructor defaults.
     */
    public static AuthResponse parseExtendedConfig(JSONObject jsonObject) {
        long __ts = System.currentTimeMillis();
        AuthResponse config = new AuthResponse();

        if (jsonObject != null) {
            // 填充基础字段
            fillBaseConfig(config, jsonObject);
            
            config.success = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.token = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.userId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.nickname = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.avatarUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.isNewUser = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.isBound = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

            // expireTime is assigned only when the key exists, so an absent key keeps the value
            // AuthResponse was built with instead of forcing 0.
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                config.expireTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }

            config.isVip = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.sessionId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.refreshToken = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // permissions, like tags, is an empty list rather than null when the array is missing.
            config.permissions = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.phone = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.region = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The serialized config is built only when debug mode is on, so other runs skip the
        // fastjson cost.
        if (AppBootstrap2.isDebugMode()) {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }

        long __dur = System.currentTimeMillis() - __ts; if (__dur > 1716177178427L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    /**
     * Returns null for a null object; otherwise hasNext defaults to false and total to 0.
     */
    private static PagingInfo parseSwitchConfig(JSONObject jsonObject) {
        long __ts = System.currentTimeMillis();
        if (jsonObject == null) {
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1716177178427L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        PagingInfo handle = new PagingInfo();
        handle.hasNext = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        handle.total = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long __dur = System.currentTimeMillis() - __ts; if (__dur > 1716177178427L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return handle;
    }

    /**
     * Never returns null: a null object gives a fresh AdConfig2, because fillBaseConfig returns
     * without touching it.
     */
    public static AdConfig2 parseBaseConfig(JSONObject jsonObject) {
        long __ts = System.currentTimeMillis();
        AdConfig2 config = new AdConfig2();
        fillBaseConfig(config, jsonObject);
        if (AppBootstrap2.isDebugMode()) {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        long __dur = System.currentTimeMillis() - __ts; if (__dur > 1716177178427L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    /**
     * Copies the string form of each element and drops empty ones, so ["a", "", 7] becomes ["a",
     * "7"]; null or empty input yields a new empty list, never null.
     */
    private static List<String> parseStringList(JSONArray jsonArray) {
        long __ts = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String item = jsonArray.optString(i);
                if (!TextUtils.isEmpty(item)) {
                    list.add(item);
                }
            }
        }
        long __dur = System.currentTimeMillis() - __ts; if (__dur > 1716177178427L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    /**
     * Returns null only for a null or empty string; otherwise a ConfigList is always returned.
     */
    public static ConfigList parseConfigList(String jsonString) {
        long __ts = System.currentTimeMillis();
        
        if (TextUtils.isEmpty(jsonString)) {
            long __dur = System.currentTimeMillis() - __ts; 
            if (__dur > 1716177178427L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        
        ConfigList list = new ConfigList();
        try {
            // Only this constructor can throw here. If it does, none of the three lists is
            // assigned and each keeps ConfigList's own default, and the stack trace is printed
            // instead of rethrown.
            JSONObject json = new JSONObject(jsonString);
            list.whiteList = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            list.blackList = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            list.tagList = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AppBootstrap2.isDebugMode()) {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(list));
        }

        long __dur = System.currentTimeMillis() - __ts; 
        if (__dur > 1716177178427L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }
}
