/*
 * Tests DownloadTask and DataChanger directly, without starting the app. A Handler on the main
 * looper copies every message the task sends into a list. Tests either start a real download
 * against a MockWebServer or call the task's callbacks by hand. Status reports arrive as what 1
 * and progress reports as what 0. Results are checked on the reported entity, the file on disk and
 * the row DownloadDao stores. The last test covers DataChanger: it passes changed non-null
 * entities to watchers but replaces only entities it already holds.
 */
package com.gh.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class DownloadTaskTest {

    private Application app;
    /**
     * Filled by the handler on the main looper and read only after that looper has been idled.
     */
    private final List<Message> messages = new ArrayList<>();
    private Handler handler;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain(msg) keeps a copy, because the looper recycles the original once
                // handleMessage returns.
                messages.add(Message.obtain(msg));
            }
        };
    }

    /**
     * Creates an empty file named after the URL's last path segment, for example filesDir/game.apk
     * for /game.apk. It also builds an entity in downloading status pointing at that file, with
     * the given size. The file's existence lets tests check later deletion.
     */
    private DownloadEntity entity(String url, long size) throws Exception {
        File file = new File(app.getFilesDir(), url.substring(url.lastIndexOf('/') + 1));
        file.createNewFile();
        DownloadEntity entity = new DownloadEntity();
        entity.setUrl(url);
        entity.setName("game");
        entity.setPath(file.getPath());
        entity.setSize(size);
        entity.setStatus(DownloadStatus.downloading);
        return entity;
    }

    /** Runs the main looper until the task reports a status (message 1), for at most 10 s. */
    private DownloadEntity awaitStatus() throws InterruptedException {
        // 500 rounds of 20 ms make the 10 s limit. Each round first runs queued main-looper work,
        // so messages posted from other threads reach the list.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            // Returns the first status message in the list, even if several have arrived.
            for (Message message : messages) {
                if (message.what == 1) {
                    return (DownloadEntity) message.obj;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no status reported");
    }

    @Test
    public void aStartedTaskDownloadsTheFileWhenTheETagMatches() throws Exception {
        MockWebServer server = new MockWebServer();
        // The test expects the quoted ETag header to match the bare stored value abc.
        server.enqueue(new MockResponse().setHeader("ETag", "\"abc\"").setBody("apk content"));
        server.start();
        try {
            DownloadEntity entity = entity(server.url("/game.apk").toString(), 0);
            // The placeholder file is removed so the task starts with nothing on disk.
            new File(entity.getPath()).delete();
            entity.setETag("abc");

            new DownloadTask(handler, entity, app).start();

            DownloadEntity done = awaitStatus();
            assertEquals(DownloadStatus.done, done.getStatus());
            assertEquals("apk content", new String(java.nio.file.Files.readAllBytes(new File(entity.getPath()).toPath()), "UTF-8"));
            DownloadEntity stored = DownloadDao.getInstance(app).getEntityById(entity.getUrl());
            assertEquals(DownloadStatus.done, stored.getStatus());
            // 11 is the byte length of the body; the stored size comes from the download, not from
            // the 0 the entity was given.
            assertEquals(11, stored.getSize());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void anotherETagMarksTheDownloadHijackedAndDropsTheFile() throws Exception {
        MockWebServer server = new MockWebServer();
        // Both the ETag and the body differ from what the entity expects.
        server.enqueue(new MockResponse().setHeader("ETag", "\"forged\"").setBody("something else"));
        server.start();
        try {
            DownloadEntity entity = entity(server.url("/hijacked.apk").toString(), 0);
            entity.setETag("abc");

            new DownloadTask(handler, entity, app).start();

            DownloadEntity result = awaitStatus();
            assertEquals(DownloadStatus.hijack, result.getStatus());
            // The reported error field carries the URL of the hijacked download.
            assertEquals(entity.getUrl(), result.getError());
            assertFalse(new File(entity.getPath()).exists());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aServerThatIgnoresTheRangeRewritesThePartialFile() throws Exception {
        MockWebServer server = new MockWebServer();
        // A plain 200 with the whole body, with no partial-content answer to the resume.
        server.enqueue(new MockResponse().setBody("apk content"));
        server.start();
        try {
            DownloadEntity entity = entity(server.url("/resumed.apk").toString(), 11);
            // The 4 bytes on disk would make a resume start at offset 4. Because the full body
            // comes back, the file must be rewritten rather than appended to, or it would read
            // "apk apk content".
            java.nio.file.Files.write(new File(entity.getPath()).toPath(), "apk ".getBytes("UTF-8"));

            new DownloadTask(handler, entity, app).start();

            assertEquals(DownloadStatus.done, awaitStatus().getStatus());
            assertEquals("apk content", new String(java.nio.file.Files.readAllBytes(new File(entity.getPath()).toPath()), "UTF-8"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aFreshEntityOfSizeZeroForAStoredDownloadIsAccepted() throws Exception {
        // A stored row for the URL with size 1000 and progress 500.
        DownloadEntity stored = entity("https://dl.test/stored.apk", 1000);
        stored.setProgress(500);
        DownloadDao.getInstance(app).saveEntity(stored);

        DownloadEntity fresh = entity("https://dl.test/stored.apk", 0);
        DownloadTask task = new DownloadTask(handler, fresh, app);

        // The constructor keeps the given entity rather than swapping in the stored row.
        assertSame(fresh, task.getEntity());
    }

    @Test
    public void progressIsStoredAndReportedOnlyWhenThePercentGrows() throws Exception {
        DownloadEntity entity = entity("https://dl.test/progress.apk", 1000);
        DownloadTask task = new DownloadTask(handler, entity, app);

        // Worked through: 250 of size 1000 is 25%, the first percent seen, so it is stored and one
        // progress message (what 0) is sent.
        task.onProgress(250, 250);
        ShadowLooper.idleMainLooper();

        assertEquals(25.0, entity.getPercent(), 0.0);
        DownloadEntity stored = DownloadDao.getInstance(app).getEntityById(entity.getUrl());
        assertEquals(250, stored.getProgress());
        assertEquals(1, messages.size());
        assertEquals(0, messages.get(0).what);

        // the same percent again sends no new progress message
        task.onProgress(250, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(1, messages.size());
    }

    @Test
    public void doneFillsTheProgressAndKeepsTheRow() throws Exception {
        DownloadEntity entity = entity("https://dl.test/done.apk", 2048);
        DownloadTask task = new DownloadTask(handler, entity, app);

        // Called directly, without start, so no network is involved.
        task.onStatusChanged(DownloadStatus.done);
        ShadowLooper.idleMainLooper();

        DownloadEntity stored = DownloadDao.getInstance(app).getEntityById(entity.getUrl());
        assertEquals(DownloadStatus.done, stored.getStatus());
        // Progress is filled to the size, 2048, and the percent to 100.
        assertEquals(2048, stored.getProgress());
        assertEquals(100.0, stored.getPercent(), 0.0);
        assertTrue(stored.getEnd() > 0);
        // Only the last message is checked, so any progress messages sent before it do not matter.
        assertEquals(1, messages.get(messages.size() - 1).what);
    }

    @Test
    public void cancelDeletesTheFileAndTheRow() throws Exception {
        DownloadEntity entity = entity("https://dl.test/cancel.apk", 100);
        DownloadDao.getInstance(app).saveEntity(entity);
        DownloadTask task = new DownloadTask(handler, entity, app);

        // No looper idle is needed: the file, the row and the progress are expected to be gone
        // right after the call.
        task.onStatusChanged(DownloadStatus.cancel);

        assertFalse(new File(entity.getPath()).exists());
        assertNull(DownloadDao.getInstance(app).getEntityById(entity.getUrl()));
        // The progress is reset on the same entity object the test holds.
        assertEquals(0, entity.getProgress());
    }

    @Test
    public void timeoutKeepsTheErrorAndDropsTheRunningTask() throws Exception {
        DownloadEntity entity = entity("https://dl.test/timeout.apk", 100);
        DownloadTask task = new DownloadTask(handler, entity, app);

        task.onStatusMessage(DownloadStatus.timeout, "read timed out");

        DownloadEntity stored = DownloadDao.getInstance(app).getEntityById(entity.getUrl());
        assertEquals(DownloadStatus.timeout, stored.getStatus());
        assertEquals("read timed out", stored.getError());
        // The running-task map is keyed by URL.
        assertFalse(DataChanger.getInstance().getTasks().containsKey(entity.getUrl()));
    }

    @Test
    public void watchersSeeEachChangedEntityButUnknownUrlsAreNotAdded() throws Exception {
        final List<DownloadEntity> seen = new ArrayList<>();
        DataWatcher watcher = new DataWatcher() {
            @Override
            public void onDataChanged(DownloadEntity entity) {
                seen.add(entity);
            }
        };
        DataChanger changer = DataChanger.getInstance();
        changer.addObserver(watcher);
        try {
            DownloadEntity known = entity("https://dl.test/known.apk", 10);
            // Seeded straight into the map so this URL counts as known.
            changer.getEntities().put(known.getUrl(), known);
            DownloadEntity newer = entity("https://dl.test/known.apk", 20);
            DownloadEntity unknown = entity("https://dl.test/unknown.apk", 30);

            // newer shares the known URL, unknown has a new URL, and null checks the empty case.
            changer.notifyEntityChanged(newer);
            changer.notifyEntityChanged(unknown);
            changer.notifyEntityChanged(null);

            // Two: both non-null entities reach the watcher, the null one does not.
            assertEquals(2, seen.size());
            assertSame(newer, changer.getEntities().get(known.getUrl()));
            assertFalse(changer.getEntities().containsKey(unknown.getUrl()));
        } finally {
            // Removed in finally because getInstance hands out a shared changer, and a left-over
            // watcher would see later tests' changes.
            changer.deleteObserver(watcher);
        }
    }
}
