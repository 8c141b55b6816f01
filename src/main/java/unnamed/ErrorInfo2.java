package unnamed;

/**
 * 一条配置解析/缓存错误：出错的键、原始内容和说明，交给 {@link ReportUploader2#uploadObject(ErrorInfo2)} 上报
 */
public class ErrorInfo2 {
    public String key;
    public String content;
    public String message;
}
