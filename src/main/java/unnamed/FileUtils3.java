package unnamed;

/**
 * File-name helpers of the crash reporter.
 */
public final class FileUtils3 {

    private FileUtils3() {
    }

    /** The last segment of a path (after the last '/'), or the path itself. */
    public static String getLastSegment(String path) {
        if (path == null) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }
}
