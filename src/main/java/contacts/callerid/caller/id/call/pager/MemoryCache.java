/*
 * Keeps bitmaps by string id in memory, tracking their total byte size in currentSize. Least
 * recently used entries are evicted once the total passes maxSize. put adjusts the total for a
 * replaced entry, stores the new one, then calls trimToSize. The constructor sets the limit to a
 * quarter of the VM's maximum heap.
 */
package contacts.callerid.caller.id.call.pager;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache {
    private static final String TAG = "MemoryCache";
    private Map cache = Collections.synchronizedMap(
            new LinkedHashMap(10, 1.5f, true)); // Access order: last item is the most recently used one
    private long currentSize = 0;
    /**
     * The constructor always replaces this; for example, a 256 MB heap gives a limit of 64 MB.
     */
    private long maxSize = 1000000;

    public MemoryCache() {
        setMaxSize(Runtime.getRuntime().maxMemory() / 4);
    }

    private void trimToSize() {
        Log.i(TAG, "cache size=" + currentSize + " length=" + cache.size());
        // For example, with a limit of 100, storing A at 60 and then B at 50 gives 110; A is
        // oldest, so it is removed, leaving 50, and the loop stops.
        if (currentSize > maxSize) {
            Iterator iter = cache.entrySet().iterator(); // least recently used entry first
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                currentSize -= sizeOf((Bitmap) entry.getValue());
                iter.remove();
                if (currentSize <= maxSize) {
                    break;
                }
            }
            Log.i(TAG, "Clean cache. New size " + cache.size());
        }
    }

    long sizeOf(Bitmap value) {
        if (value == null) {
            return  0;
        }

        // Row bytes times rows: a 100x100 ARGB_8888 bitmap has 400-byte rows, giving 40,000.
        return (value.getRowBytes() * value.getHeight());
    }

    public Bitmap get(String id) {
        try {
            if (!cache.containsKey(id)) {
                return null;
            }

            return (Bitmap) cache.get(id);

        } catch (NullPointerException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void clear() {
        try {
            cache.clear();
            currentSize = 0;
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    public void setMaxSize(long newMaxSize) {
        maxSize = newMaxSize;
        // Dividing by 1024. twice logs the limit as fractional megabytes.
        Log.i(TAG, "MemoryCache will use up to " + maxSize / 1024. / 1024. + "MB");
    }


    public void put(String id, Bitmap bitmap) {
        try {
            // Subtracting the old bitmap's size first keeps currentSize equal to the sum of the
            // stored bitmaps when an id is overwritten.
            if (cache.containsKey(id)) {
                currentSize -= sizeOf((Bitmap) cache.get(id));
            }
            cache.put(id, bitmap);
            currentSize += sizeOf(bitmap);
            trimToSize();

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
