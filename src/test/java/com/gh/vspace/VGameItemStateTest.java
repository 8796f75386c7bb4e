package com.gh.vspace;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import java.util.HashMap;

import app.db.VGameConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What a recent V-game tile shows for its download's state (VGameItemData.updateDisplayState):
 * mask, progress bar, control label and the new-game dot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VGameItemStateTest {

    @Test
    public void tileFollowsTheDownloadState() {
        // mask, progress, control view, dot, label
        assertEquals("mask progress control 等待中", shown(DownloadStatus.waiting, null));
        assertEquals("mask progress control 继续", shown(DownloadStatus.pause, null));
        assertEquals("mask progress ", shown(DownloadStatus.downloading, null));
        assertEquals("mask control 重试", shown(DownloadStatus.neterror, null));
        // A finished game never played gets the dot; once played it does not.
        assertEquals("dot ", shown(DownloadStatus.done, null));
        assertEquals("", shown(DownloadStatus.done, "1700000000000"));
    }

    @Test
    public void aRecordReadBackKeepsItsSize() {
        // A download paused at a quarter, as the space stores it (VGameConverter, the v_game
        // column) and reads it back for its tile and its install check.
        DownloadEntity entity = new DownloadEntity();
        entity.setUrl("https://example.com/g1.apk");
        entity.setPath("/sdcard/g1.apk");
        entity.setProgress(1024);
        entity.setSize(4096);
        entity.setSpeed(512);
        VGameConverter converter = new VGameConverter();
        assertEquals(4096, converter.fromJson(converter.toJson(entity)).getSize());
    }

    private static String shown(DownloadStatus status, String lastPlayed) {
        DownloadEntity entity = new DownloadEntity();
        HashMap<String, String> meta = new HashMap<>();
        if (lastPlayed != null) meta.put("last_played_time", lastPlayed);
        entity.setMeta(meta);
        entity.setGameId("g1");
        entity.setPackageName("pkg.g1");
        entity.setStatus(status);
        VGameItemData item = VGameItemData.Companion.fromEntity(entity);
        return (item.getShouldShowMask() ? "mask " : "") + (item.getShouldShowProgressBar() ? "progress " : "")
                + (item.getShouldShowControlTv() ? "control " : "") + (item.getShouldShowDot() ? "dot " : "") + item.getControlText();
    }
}
