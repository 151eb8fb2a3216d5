/*
 * Exercises helper code kept from bundled libraries; each test stands alone with no booted
 * activity. The tests cover finding a zip end record, feeding part of a buffer to digests,
 * rewriting a store file, swapping ThreadLocal values around coroutines, and routing a permission
 * result to the fragment that asked. TaggedDispatcher appears with tag 0 wrapping a byte buffer
 * and with tag 8 wrapping a fragment registry, and each test calls the method matching its tag.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.Pair;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Collections;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.ThreadContextElementKt;

import okio.FileSystem;
import okio.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppUtils;
import unnamed.FileWriterScope;
import unnamed.FragmentRegistry;
import unnamed.LaunchRecord;
import unnamed.StoredData;
import unnamed.TaggedDispatcher;

/** The library parts that the app's code keeps: archive and buffer reads, the store file, thread context, permission results. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    @Test
    public void zipEndRecordFillingTheWholeFileIsFound() throws Exception {
        File zip = File.createTempFile("empty", ".zip");
        // An empty archive is its 22-byte end record alone: the signature, then zeros.
        Files.write(zip.toPath(), new byte[]{0x50, 0x4b, 0x05, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        try (RandomAccessFile file = new RandomAccessFile(zip, "r")) {
            // The record's offset is 0 because the 22-byte record fills the whole file, so the
            // search has to reach the very first byte.
            Pair<ByteBuffer, Long> end = AppUtils.Companion.findZipEocd(file, 0);
            assertNotNull(end);
            assertEquals(0L, (long) end.second);
        }
    }

    @Test
    public void digestOfAChunkPastAnEarlierOne() throws Exception {
        byte[] bytes = new byte[32];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        TaggedDispatcher source = new TaggedDispatcher(0, ByteBuffer.wrap(bytes));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Offsets index the bytes 0..31. The first call digests 0-3 and the reset drops them, so
        // the second call must read 8-11 from its own offset, not carry on from byte 4.
        source.updateDigests(new MessageDigest[]{digest}, 0, 4);
        digest.reset();
        source.updateDigests(new MessageDigest[]{digest}, 8, 4);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(new byte[]{8, 9, 10, 11}), digest.digest());
    }

    @Test
    public void storeFileHoldsOnlyTheLastWrite() throws Exception {
        File file = File.createTempFile("store", ".pb");
        FileWriterScope scope = new FileWriterScope(FileSystem.SYSTEM, Path.get(file.getPath(), false));
        // writeFile suspends, so runBlocking supplies the continuation c, and the second write
        // starts only after the first ends.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> scope.writeFile(new StoredData(false, new byte[]{1, 2, 3, 4, 5}), c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> scope.writeFile(new StoredData(false, new byte[]{7, 8}), c));
        // The five-byte first write leaves no tail behind the two-byte second, so each write
        // replaces the whole file.
        assertArrayEquals(new byte[]{7, 8}, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void threadContextIsRestoredFromABundleAndFromOneElement() {
        ThreadLocal<String> local = new ThreadLocal<>();
        local.set("outside");
        CoroutineContext context = ThreadContextElementKt.asContextElement(local, "inside");
        // With null as the old state, the context's value is set and the previous one returned as
        // a bundle. Restoring that bundle puts "outside" back.
        Object bundled = AppUtils.Companion.updateState(context, null);
        assertEquals("inside", local.get());
        AppUtils.Companion.restoreThreadContext(context, bundled);
        assertEquals("outside", local.get());
        // Passing the context itself as the old state takes the one-element route; restoring still
        // gives "outside".
        Object single = AppUtils.Companion.updateState(context, context);
        assertEquals("inside", local.get());
        AppUtils.Companion.restoreThreadContext(context, single);
        assertEquals("outside", local.get());
    }

    @Test
    public void permissionAnswerReachesTheAskingFragment() {
        int[][] delivered = new int[1][];
        Fragment fragment = new Fragment() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                delivered[0] = new int[]{requestCode, grantResults[0]};
            }
        };
        FragmentRegistry registry = new FragmentRegistry();
        // The fragment is stored under who "f0", and the pending launch with request code 7 names
        // it, so the result is routed by who.
        registry.store.fragments.put("f0", fragment);
        LaunchRecord record = new LaunchRecord();
        record.who = "f0";
        record.requestCode = 7;
        registry.pendingLaunches.add(record);
        // One denied permission: false is delivered as grant result -1, together with request code
        // 7.
        new TaggedDispatcher(8, registry).onResult(Collections.singletonMap("android.permission.CAMERA", false));
        assertArrayEquals(new int[]{7, -1}, delivered[0]);
    }
}
