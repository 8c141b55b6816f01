package com.talratra.guang.convert;

import com.android.encode.encode24.GZEncodeUtils;

import org.json.JSONObject;

import unnamed.Md5Util;

/**
 * The encoding of the SDK's request and answer bodies: every encoder here is the request encoder's
 * {@link GZEncodeUtils#aEn3}, every decoder its inverse {@link GZEncodeUtils#aDe3}; a request is signed with the
 * MD5 of its JSON text. (The SDK calls the same transforms under several names.)
 */
public final class Convert {

    private Convert() {
    }

    public static String encode(String text) {
        return GZEncodeUtils.aEn3(text);
    }

    public static String encode(JSONObject json) {
        return json == null ? null : encode(json.toString());
    }

    public static String encodeLegacy(JSONObject json) {
        return encode(json);
    }

    public static String i1l111II(JSONObject json) {
        return encode(json);
    }

    public static String l1I1(JSONObject json) {
        return encode(json);
    }

    public static String illIIl(String text) {
        return encode(text);
    }

    public static String aEn1(String text) {
        return encode(text);
    }

    public static String decode(String text) {
        return GZEncodeUtils.aDe3(text);
    }

    public static String li1llI1ll(String text) {
        return decode(text);
    }

    public static String aDe1(String text) {
        return decode(text);
    }

    public static String sign(JSONObject json) {
        return json == null ? null : Md5Util.stringMd5(json.toString());
    }
}
