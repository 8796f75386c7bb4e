/*
 * Tests that the archive download listener leaves the current archive in place when it hears that
 * a download with a different id has completed. The current archive is static state in
 * ArchiveManager, so the test sets it, sends one completed event and resets it afterwards.
 */
package app.archive;

import static org.junit.Assert.assertSame;

import com.gh.gamecenter.entity.ArchiveEntity;
import com.lg.download.simple.SimpleDownloadEntity;
import com.va.host.download.DownloadStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The archive download listener: a download that finishes under another id leaves the archive
 * that is still downloading as the current one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadStatusListenerTest {

    @After
    public void tearDown() {
        // The current archive is static and outlives the test, so it is cleared to keep other
        // tests from seeing it.
        ArchiveManager.setCurrentArchive(null);
    }

    @Test
    public void anotherDownloadFinishingKeepsThePendingArchive() {
        ArchiveEntity archive = new ArchiveEntity();
        archive.setId("archive-1");
        ArchiveManager.setCurrentArchive(archive);

        // A completed download whose id "game-apk" differs from the archive's id "archive-1"; the
        // other fields are empty or zero.
        SimpleDownloadEntity other = new SimpleDownloadEntity("game-apk", "", "", "", "", "", "", 0L, 0L, 0f,
                DownloadStatus.COMPLETED, 0f, "", "");
        // The listener is a singleton called directly with the entity and the status, as a
        // download callback would call it.
        DownloadStatusListener.INSTANCE.invoke(other, DownloadStatus.COMPLETED);

        // assertSame checks that the very same object is still current, not just an equal one.
        assertSame(archive, ArchiveManager.getCurrentArchive());
    }
}
