/*
 * Indexes and opens files packaged in the app's assets and maps URLs onto them. One shared
 * instance is set up by chaining init, setRootDir and setEnabled, and init must come first because
 * every asset call goes through the stored context. When enabled, preload walks the tree under the
 * root on a background thread, filling a set of root-relative paths that openUrl matches by
 * suffix. When disabled, openUrl opens the URL path under the root directly. stop ends a running
 * walk and empties the index.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetLoader {

    private Context context;

    /**
     * Copy-on-write, so openUrl iterates a snapshot while the background walk is still adding; the
     * set also drops duplicate paths.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    private String rootDir = "";
    private boolean stopped = false;
    private boolean enabled = false;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile AssetLoader instance;

    // Walks the asset tree below the given path breadth-first and records every file
    private AssetLoader collectAssetPaths(String path) {
        try {
            LinkedList<String> items = new LinkedList<>();
            final String[] paths = context.getAssets().list(path);
            for (String assetPath : paths) {
                String child = TextUtils.isEmpty(path) ? assetPath : path + File.separator + assetPath;
                // AssetManager.list returns an empty array for a file, so a child with no entries
                // is recorded as a leaf; an empty directory is recorded the same way.
                if (context.getAssets().list(child).length == 0) {
                    addEntry(child);
                } else {
                    items.add(child);
                }
            }

            // Only this queue loop checks stopped; the first-level scan above always runs to its
            // end. An IOException anywhere ends the walk and keeps the entries already added.
            while (!items.isEmpty() && !stopped) {
                final String p = items.removeFirst();
                final String[] pathItems = context.getAssets().list(p);
                if (pathItems.length == 0) {
                    addEntry(p);
                } else {
                    for (String pathItem : pathItems) {
                        if (context.getAssets().list(p + File.separator + pathItem).length == 0) {
                            addEntry(p + File.separator + pathItem);
                        } else {
                            items.add(p + File.separator + pathItem);
                        }
                    }
                }
            }
        } catch (IOException e) {
        }
        return this;
    }

    public static AssetLoader collectFrom(AssetLoader loader, String path) {
        return loader.collectAssetPaths(path);
    }

    public static AssetLoader getInstance() {
        if (instance == null) {
            synchronized (AssetLoader.class) {
                if (instance == null) {
                    instance = new AssetLoader();
                }
            }
        }
        return instance;
    }

    public AssetLoader init(Context context) {
        this.context = context;
        assetPaths = new CopyOnWriteArraySet<>();
        stopped = false;
        return this;
    }

    private String toAssetPath(String url) {
        String path = "";
        try {
            final URL urlLink = new URL(url);
            path = urlLink.getPath();
            // When the URL path starts with the decoded prefix, its first character is dropped
            // unless the path is that single character; a malformed URL leaves path empty, which
            // openUrl turns into null.
            if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (path.length() == 1) {
                    return path;
                }

                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    // Stores the path relative to the root directory
    private void addEntry(String path) {
        // With rootDir web, web/js/a.js is stored as js/a.js: the first occurrence of web/ is
        // found, here at index 0, and everything through it is cut. Paths that do not contain it
        // are stored unchanged.
        String root = rootDir + File.separator;
        if (!TextUtils.isEmpty(rootDir)) {
            int index = path.indexOf(root);
            if (index >= 0) {
                path = path.substring(index + root.length());
            }
        }

        assetPaths.add(path);
    }

    public static String getRootDir(AssetLoader loader) {
        return loader.rootDir;
    }

    public AssetLoader preload() {
        if (!enabled) {
            return this;
        }

        // Starts a walk only while the index is empty; two quick calls can start two walks, whose
        // duplicate entries the set absorbs. Requires init, since assetPaths is null before it.
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    collectFrom(AssetLoader.this, getRootDir(AssetLoader.this));
                }
            }).start();
        }
        return this;
    }

    /**
     * Returns null for a missing or unreadable asset; the caller owns the returned stream and must
     * close it.
     */
    public InputStream openAsset(String path) {
        try {
            return context.getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }


    public InputStream openUrl(String path) {
        path = toAssetPath(path);
        if (TextUtils.isEmpty(path)) return null;

        // without the collected index, open the URL path directly
        if (!enabled) {
            if (TextUtils.isEmpty(rootDir)) {
                return openAsset(path);
            }else {
                return openAsset(rootDir + File.separator + path);
            }
        }

        // The first entry in set iteration order that the path ends with wins, and a path not yet
        // indexed by a running walk gives null. Example: app/js/a.js ends with js/a.js, so with
        // rootDir web it opens web/js/a.js.
        if (assetPaths != null) {
            for (String assetPath : assetPaths) {
                if (path.endsWith(assetPath)) {
                    if (TextUtils.isEmpty(rootDir)) {
                        return openAsset(assetPath);
                    } else {
                        return openAsset(rootDir + File.separator + assetPath);
                    }
                }
            }
        }
        return null;
    }

    public AssetLoader setRootDir(String rootDir) {
        this.rootDir = rootDir;
        return this;
    }

    public void stop() {
        stopped = true;
        // A running walk leaves its loop once it sees stopped; entries it adds after the clear
        // stay in the set.
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }

    public AssetLoader setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
