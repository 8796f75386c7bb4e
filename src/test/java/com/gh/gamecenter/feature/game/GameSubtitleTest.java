/*
 * Binds the same GameEntity twice to the same pair of TextViews: once with a subtitle, then with
 * it cleared. Each bind goes through both applyGameSubtitle and the companion's
 * applyGameSubtitleSimple. Reusing the views is the point: a view made visible by the first bind
 * must be hidden by the second, and each binder is held to that.
 */
package com.gh.gamecenter.feature.game;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.gh.gamecenter.feature.entity.GameEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A game row bound again for the same game, e.g. on a download progress refresh, shows the
 * game's current subtitle state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GameSubtitleTest {

    @Before
    public void initAppContext() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sameGameBoundAgainWithoutSubtitleHidesIt() {
        TextView subtitle = new TextView(RuntimeEnvironment.getApplication());
        TextView simpleSubtitle = new TextView(RuntimeEnvironment.getApplication());
        GameEntity game = new GameEntity("g1", "Game");
        game.setSubtitle("新游");
        GameItemViewHolder.applyGameSubtitle(game, subtitle);
        // The remaining arguments are null, false or true and stay the same across both binds;
        // only the game's subtitle changes.
        GameItemViewHolder.Companion.applyGameSubtitleSimple(game, simpleSubtitle, null, null, false, null, true);
        assertEquals(View.VISIBLE, subtitle.getVisibility());
        assertEquals(View.VISIBLE, simpleSubtitle.getVisibility());

        // An empty string, not null, is what clears the subtitle here.
        game.setSubtitle("");
        GameItemViewHolder.applyGameSubtitle(game, subtitle);
        GameItemViewHolder.Companion.applyGameSubtitleSimple(game, simpleSubtitle, null, null, false, null, true);

        // GONE rather than INVISIBLE, so the row keeps no space for the subtitle.
        assertEquals(View.GONE, subtitle.getVisibility());
        assertEquals(View.GONE, simpleSubtitle.getVisibility());
    }
}
