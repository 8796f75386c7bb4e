/*
 * Builds a followed-games view model on the Robolectric application and loads five games, parsed
 * with Gson, into its list. It then removes game a and checks that only b and b1 remain, in that
 * order.
 */
package com.gh.gamecenter.mygame;

import static org.junit.Assert.assertEquals;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Unfollowing a game in "my games" drops its row and the run of related-follow rows right after
 * it; the next game's related rows stay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FollowedGameRemovalTest {

    @Test
    public void unfollowDropsTheGameAndOnlyItsOwnRelatedRows() {
        MyFollowedGameViewModel model = new MyFollowedGameViewModel(RuntimeEnvironment.getApplication());
        // Game a is followed by two rows with is_related set to true, and b by one. Removing a
        // must drop a, a1 and a2 and stop when it reaches b.
        List<GameEntity> follows = new Gson().fromJson("[{\"_id\":\"a\"},{\"_id\":\"a1\",\"is_related\":true},{\"_id\":\"a2\",\"is_related\":true},"
                + "{\"_id\":\"b\"},{\"_id\":\"b1\",\"is_related\":true}]", new TypeToken<ArrayList<GameEntity>>() { }.getType());
        model.listData.setValue(follows);

        model.removeGame("a");
        // Drains the work queued on the main thread before listData is read.
        ShadowLooper.idleMainLooper();

        List<String> ids = new ArrayList<>();
        for (GameEntity game : model.listData.getValue()) ids.add(game.getId());
        assertEquals(List.of("b", "b1"), ids);
    }
}
