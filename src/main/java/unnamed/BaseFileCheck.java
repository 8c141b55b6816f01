package unnamed;

import java.io.File;

/**
 * A check run on a finished download's file; verifyFile throws when the file is not good. An optional
 * check does not fail the download.
 */
public abstract class BaseFileCheck {

    protected File file;

    public void setFile(File file) {
        this.file = file;
    }

    public abstract void verifyFile() throws Exception;

    public abstract boolean isOptional() throws Exception;
}
