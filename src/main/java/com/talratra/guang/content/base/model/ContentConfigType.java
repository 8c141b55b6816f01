package com.talratra.guang.content.base.model;

/**
 * 内容配置里的类型，type 与 {@link ContentConfig#type} 比较
 */
public enum ContentConfigType {
    INFO,
    HOT_SEARCH;

    public final String type = name();

    public String getType() {
        return type;
    }
}
