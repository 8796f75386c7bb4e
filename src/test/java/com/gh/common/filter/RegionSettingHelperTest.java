/*
 * Feeds RegionSettingHelper two settings parsed from JSON by Gson and checks its lookups after
 * each. The helper is used through its INSTANCE and static calls, so the second setting is checked
 * to clear the block lists the first one set. A list of three games is run through the filter.
 * Mirror types, a blocked package name and an H5 download entry are looked up by id.
 */
package com.gh.common.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The region setting the server sends: blocked games leave every game list, mirror games are
 * told apart by their mirror set, blocked ad packages and the games with an H5 download are found
 * by id; a later setting replaces the earlier one as a whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegionSettingHelperTest {

    private static final Gson GSON = new Gson();

    /**
     * Collects ids in list order, so the assertions also check that the filter keeps the order.
     */
    private static List<String> ids(List<GameEntity> games) {
        List<String> ids = new ArrayList<>();
        for (GameEntity game : games) ids.add(game.getId());
        return ids;
    }

    @Test
    public void aRegionSettingFiltersListsAndMarksMirrors() {
        // In this setting, g2 is blocked and g3 sits in the first mirror set while g4 sits in the
        // second. The package com.ad.game is a blocked ad package, and g5 has an H5 link.
        RegionSettingHelper.INSTANCE.applyRegionSetting(GSON.fromJson("{\"game_block\":[\"g2\"],\"game_mirror\":[\"g3\"],"
                + "\"game_mirror2\":[\"g4\"],\"dsp_game_block\":[\"com.ad.game\"],\"channel_control\":{\"game_category\":\"\",\"effect\":false},"
                + "\"game_h5_download\":[{\"game_id\":\"g5\",\"h5_link\":\"http://localhost/h5\",\"download_link\":\"\",\"button_text\":\"玩\"}],"
                + "\"game_special_download\":[]}", RegionSetting.class));

        List<GameEntity> games = new ArrayList<>(Arrays.asList(new GameEntity("g1"), new GameEntity("g2"), new GameEntity("g3")));
        // The filter returns a list without g2. The size check that follows shows the input list
        // of three is left unchanged.
        assertEquals(Arrays.asList("g1", "g3"), ids(RegionSettingHelper.filterGameEntities(games)));
        assertEquals(3, games.size());

        // The mirror type is 1 for a game in game_mirror, 2 for one in game_mirror2, and -1 for a
        // game in neither.
        assertEquals(1, RegionSettingHelper.INSTANCE.getMirrorType("g3"));
        assertEquals(2, RegionSettingHelper.INSTANCE.getMirrorType("g4"));
        assertEquals(-1, RegionSettingHelper.INSTANCE.getMirrorType("g1"));
        assertTrue(RegionSettingHelper.isDspGameBlocked("com.ad.game"));
        assertFalse(RegionSettingHelper.isDspGameBlocked(" "));
        assertEquals("http://localhost/h5", RegionSettingHelper.getGameH5Download("g5").getH5Link());
        assertNull(RegionSettingHelper.getGameH5Download("g1"));

        // This setting leaves out game_mirror2 and dsp_game_block entirely. The package is no
        // longer blocked afterwards, so absent keys do not keep the earlier values.
        RegionSettingHelper.INSTANCE.applyRegionSetting(GSON.fromJson("{\"game_block\":[],\"game_mirror\":[],"
                + "\"channel_control\":{\"game_category\":\"\",\"effect\":false},\"game_h5_download\":[],\"game_special_download\":[]}", RegionSetting.class));
        assertEquals(Arrays.asList("g1", "g2", "g3"), ids(RegionSettingHelper.filterGameEntities(games)));
        assertFalse(RegionSettingHelper.isDspGameBlocked("com.ad.game"));
    }
}
