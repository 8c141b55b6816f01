/*
 * Validates the inherited file through AppUtils3.isArchiveValid, throwing FileNotFoundException
 * when that check fails, and reports itself as not optional.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistsCheck extends BaseFileCheck {
    @Override
    public void verifyFile() throws Exception {
        if (!AppUtils3.isArchiveValid(AppContextProvider.getContext(), file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isOptional() throws Exception {
        return false;
    }
}
