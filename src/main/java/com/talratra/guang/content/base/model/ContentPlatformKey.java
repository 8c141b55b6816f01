/*
 * Serializable holder of one platform's credentials, keyed by platform plus platformType; every
 * field is public and starts null.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

/**
 * 内容平台的密钥配置（按 平台 + 平台类型 存放）
 */
public class ContentPlatformKey implements Serializable {
    public String platform;
    public String platformType;
    public String appId;
    public String appKey;
    public String appPartner;
    public String appWebKey;
    public String appSecureKey;
}
