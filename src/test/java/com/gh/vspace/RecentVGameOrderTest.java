/*
 * Checks the two orderings the recent-game strip uses by building items from download records,
 * sorting them with each comparator and comparing the resulting names as one comma-joined string.
 */
package com.gh.vspace;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.gh.download.DownloadEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The orders of the recent V-game strip (VHelper.getRecentGames): games never played come newest
 * download first, played games last played first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecentVGameOrderTest {

    @Test
    public void neverPlayedByNewestDownloadPlayedByLastPlay() {
        // Starts 100, 300 and 200 are out of order, so only a sort by start from largest to
        // smallest gives b, c, a.
        List<VGameItemData> notPlayed = new ArrayList<>(Arrays.asList(game("a", 100, null), game("b", 300, null), game("c", 200, null)));
        notPlayed.sort(new DescendingStartComparator<>());
        assertEquals("b,c,a", names(notPlayed));

        // The last play counts, not the download's start.
        List<VGameItemData> played = new ArrayList<>(Arrays.asList(game("d", 900, "400"), game("e", 100, "700"), game("f", 500, "600")));
        // The last-played values are 400, 700 and 600, so e comes first, then f, then d. d has the
        // largest start, 900, yet sorts last.
        played.sort(new PackageLastUsedComparator<>());
        assertEquals("e,f,d", names(played));
    }

    /**
     * Only a non-null lastPlayed adds the last_played_time meta key. The package is "pkg." plus
     * the name, so "b" becomes "pkg.b".
     */
    private static VGameItemData game(String name, long start, String lastPlayed) {
        DownloadEntity entity = new DownloadEntity();
        HashMap<String, String> meta = new HashMap<>();
        if (lastPlayed != null) meta.put("last_played_time", lastPlayed);
        entity.setMeta(meta);
        entity.setPackageName("pkg." + name);
        entity.setStart(start);
        return VGameItemData.Companion.fromEntity(entity);
    }

    private static String names(List<VGameItemData> games) {
        StringBuilder out = new StringBuilder();
        for (VGameItemData game : games) {
            // substring(4) drops the four-character "pkg." prefix, so "pkg.b" reads back as "b". A
            // comma goes before every name except the first.
            out.append(out.length() > 0 ? "," : "").append(game.getDownloadEntity().getPackageName().substring(4));
        }
        return out.toString();
    }
}
