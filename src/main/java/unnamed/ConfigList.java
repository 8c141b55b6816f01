/*
 * Three string lists, each null until assigned.
 */
package unnamed;

import java.util.List;

/**
 * 名单配置：白名单、黑名单、标签
 */
public class ConfigList {
    public List<String> whiteList;
    public List<String> blackList;
    public List<String> tagList;
}
