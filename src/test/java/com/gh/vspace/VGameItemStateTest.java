package com.gh.vspace;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import java.util.HashMap;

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
