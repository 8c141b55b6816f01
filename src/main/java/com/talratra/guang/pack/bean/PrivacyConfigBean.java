package com.talratra.guang.pack.bean;

/**
 * One entry of the privacy-policy replacement table (an assets file): for the app category categoryIn,
 * the category shown (categoryOut) and the policy content.
 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
