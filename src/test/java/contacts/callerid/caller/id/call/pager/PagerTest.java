/*
 * Tests the pager package's helpers one by one: the JSON loader, the in-memory bitmap cache with
 * least-recently-used eviction, the disk cache that maps URLs to files, and the stream copier.
 * Each test runs alone against Robolectric's Android classes.
 */
package contacts.callerid.caller.id.call.pager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PagerTest {

    @Test
    public void jsonLoaderReadsJsonFromALocationAndNullOtherwise() throws Exception {
        File json = File.createTempFile("data", ".json");
        Files.writeString(json.toPath(), "{\"a\":1}");
        // load takes a URI string; a file holding {"a":1} yields an object whose a is 1.
        assertEquals(1, JsonLoader.load(json.toURI().toString()).getInt("a"));
        Files.writeString(json.toPath(), "not json");
        // Unparseable text gives null, and so does a missing file after the deletion below.
        assertNull(JsonLoader.load(json.toURI().toString()));
        json.delete();
        assertNull(JsonLoader.load(json.toURI().toString()));
    }

    @Test
    public void memoryCacheEvictsTheLeastRecentlyUsedBitmapPastItsSize() {
        MemoryCache cache = new MemoryCache();
        Bitmap first = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap second = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // Room for exactly two 10x10 bitmaps, measured by the cache's own sizeOf.
        cache.setMaxSize(2 * cache.sizeOf(first));
        cache.put("first", first);
        cache.put("second", second);
        // Reading first marks it most recently used, so adding third evicts second, not first.
        assertSame(first, cache.get("first"));
        cache.put("third", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        assertNull(cache.get("second"));
        assertNotNull(cache.get("first"));
        cache.clear();
        assertNull(cache.get("first"));
    }

    @Test
    public void diskCacheNamesFilesByUrlAndClearsThem() throws Exception {
        DiskCache cache = new DiskCache(RuntimeEnvironment.getApplication());
        File file = cache.getCacheFile("http://example.com/a.png");
        // The file name is the URL's String.hashCode in decimal, so the same URL always maps to
        // the same file.
        assertEquals(String.valueOf("http://example.com/a.png".hashCode()), file.getName());
        assertEquals(file, cache.getCacheFile("http://example.com/a.png"));
        Files.writeString(file.toPath(), "x");
        cache.clear();
        assertFalse(file.exists());
    }

    @Test
    public void copyStreamCopiesEveryChunk() {
        byte[] data = new byte[2500];
        for (int i = 0; i < data.length; i++) {
            // The cast wraps values past 127, giving varied bytes, so a dropped or reordered chunk
            // changes the output.
            data[i] = (byte) i;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamUtils.copyStream(new ByteArrayInputStream(data), out);
        assertArrayEquals(data, out.toByteArray());
    }
}
