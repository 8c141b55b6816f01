package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A file the JS bridge downloaded stays in the download cache when the next download asks the cache for its files. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCacheTest {

    @Test
    public void anEarlierDownloadSurvivesTheNextOne() throws Exception {
        FileNameGenerator cache = new CacheFileGenerator(); // as JsBridgeApi.downloadFile sets it
        File first = cache.getFile(key("a.apk"));
        Files.writeString(first.toPath(), "apk");
        cache.getFile(key("b.apk"));
        cache.getTempFile(key("b.apk"));
        assertTrue(first.exists());
    }

    private static CacheKey key(String fileName) {
        CacheKey key = new CacheKey();
        key.setUrl("http://127.0.0.1/" + fileName);
        key.setFileName(fileName);
        return key;
    }
}
