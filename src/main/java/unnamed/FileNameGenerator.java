package unnamed;

import java.io.File;

/**
 * Where a download is written while it runs (the temporary file) and where it stands once finished.
 */
public abstract class FileNameGenerator {

    public abstract File getTempFile(CacheKey cacheKey);

    public abstract File getFile(CacheKey cacheKey);
}
