/*
 * Picks one cache directory at construction and creates it if absent. That is a folder on external
 * storage when it is mounted, otherwise the app's cache directory. getCacheFile maps a URL to a
 * file there, and clear empties it.
 */
package contacts.callerid.caller.id.call.pager;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class DiskCache {
    private File directory;

    public DiskCache(Context context) {
        //Find the dir to save cached files
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            directory = new File(
                    android.os.Environment.getExternalStorageDirectory(),
                    "JsonParseTutorialCache");
        else
            directory = context.getCacheDir();

        if (!directory.exists()) {
            directory.mkdirs();
        }
    }

    public File getCacheFile(String url) {
        //Identify files by hashcode
        String filename = String.valueOf(url.hashCode());
        File f = new File(directory, filename);
        return f;
    }

    public void clear() {
        File[] files = directory.listFiles();
        if (files == null)
            return;
        //Delete all cache files
        for (File f : files) {
            f.delete();
        }
    }
}
