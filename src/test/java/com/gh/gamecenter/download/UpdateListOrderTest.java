/*
 * Calls UpdatableGameViewModel's sorting and size parsing directly on a Robolectric application,
 * and sorts installed-game entries with VersionComparator through Kotlin's sortWith. Update
 * entities are built through setters and installs from JSON with Gson; names gathers names in list
 * order so a whole order can be checked in one comparison.
 */
package com.gh.gamecenter.download;

import static org.junit.Assert.assertEquals;

import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.feature.entity.GameInstall;
import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The download manager's lists: the update list puts the assistant itself first and plug-in or
 * special-version updates last; the installed list puts higher version codes first; an update's
 * size text ("12.5M") becomes bytes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateListOrderTest {

    /**
     * Sets only a name and the two flags whose effect on the order the first test checks.
     */
    private static GameUpdateEntity update(String name, boolean pluggable, boolean special) {
        GameUpdateEntity entity = new GameUpdateEntity();
        entity.setName(name);
        entity.setPluggable(pluggable);
        entity.setSpecialVersion(special);
        return entity;
    }

    private static List<String> names(List<GameUpdateEntity> list) {
        List<String> names = new ArrayList<>();
        for (GameUpdateEntity entity : list) names.add(entity.getName());
        return names;
    }

    @Test
    public void assistantFirstPluggableAndSpecialLastOthersKeepTheirOrder() {
        UpdatableGameViewModel viewModel = new UpdatableGameViewModel(RuntimeEnvironment.getApplication(), "", "test");
        // A mutable list, since the sort works in place and the assertion reads the same list
        // afterward.
        List<GameUpdateEntity> list = new ArrayList<>(Arrays.asList(update("插件版", true, false), update("A", false, false),
                update("特别版", false, true), update("\u5149\u73af\u52a9\u624b", false, false), update("B", false, false)));

        // Expected: the entity the test names with unicode escapes first, A and B next in their
        // input order, then the plug-in entry, then the special-version one.
        viewModel.sortUpdatableGames(list);

        assertEquals(Arrays.asList("\u5149\u73af\u52a9\u624b", "A", "B", "插件版", "特别版"), names(list));
    }

    @Test
    public void sizeTextInMegabytesBecomesBytes() {
        UpdatableGameViewModel viewModel = new UpdatableGameViewModel(RuntimeEnvironment.getApplication(), "", "test");

        // 12.5 megabytes is 12.5 × 1024 × 1024 = 13107200 bytes.
        assertEquals(13107200L, viewModel.parseSizeToBytes("12.5M"));
        // MB is read like M: 1 × 1048576.
        assertEquals(1048576L, viewModel.parseSizeToBytes("1MB"));
        // A kilobyte size is expected to give 0.
        assertEquals(0L, viewModel.parseSizeToBytes("800K"));
    }

    @Test
    public void installedGamesSortHighestVersionCodeFirst() {
        Gson gson = new Gson();
        List<GameInstall> installs = new ArrayList<>();
        for (int code : new int[]{3, 7, 5}) {
            // Only version_code is set; Gson leaves the other fields at their defaults.
            installs.add(gson.fromJson("{\"version_code\":" + code + "}", GameInstall.class));
        }

        // The comparator puts higher version codes first, so 3, 7, 5 becomes 7, 5, 3.
        CollectionsKt.sortWith(installs, (a, b) -> VersionComparator.INSTANCE.invoke(a, b));

        assertEquals(7, installs.get(0).getVersionCode());
        assertEquals(5, installs.get(1).getVersionCode());
        assertEquals(3, installs.get(2).getVersionCode());
    }
}
