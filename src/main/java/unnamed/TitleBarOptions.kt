package unnamed

/** 标题栏设置：页面返回 null 表示不用标题栏。 */
class TitleBarOptions
