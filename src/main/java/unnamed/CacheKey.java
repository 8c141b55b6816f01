package unnamed;

/**
 * What a download is: where it comes from, the file name it is saved under, and whether an interrupted
 * download resumes from what was already written.
 */
public class CacheKey {

    private String url;
    private String fileName;
    private boolean resumable;

    public CacheKey() {
    }

    /** The name the download is known by on disk: its file name, or its URL when it has none. */
    public String getKey() {
        return fileName != null && !fileName.isEmpty() ? fileName : url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isResumable() {
        return resumable;
    }

    public void setResumable(boolean resumable) {
        this.resumable = resumable;
    }
}
