package unnamed;

/**
 * What a content jump opens: the content type, id, title and extra data (parsed from the jump config).
 */
public class ContentParams {
    public String contentType;
    public String contentId;
    public String contentTitle;
    public String contentExtra;
}
