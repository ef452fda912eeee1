/*
 * Sums and empties both cache directories by walking their trees: getSize adds file lengths
 * recursively, and clear deletes depth-first, so each folder is already empty when its own delete
 * runs.
 */
package cache;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's cache: the internal cache directory and, when there is one, the
 * external cache directory. The directories themselves stay.
 */
public final class CacheUtils {
    private CacheUtils() {
    }

    public static long getSize(Context context) {
        return sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
    }

    public static void clear(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        // A null directory, as when external storage is unavailable, or a missing path counts as
        // 0.
        if (file == null || !file.exists()) return 0L;
        if (file.isFile()) return file.length();
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir != null ? dir.listFiles() : null;
        // Null here means no directory or one that cannot be listed; delete results are ignored,
        // so a file that cannot be deleted stays without notice.
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) deleteContents(child);
            child.delete();
        }
    }
}
