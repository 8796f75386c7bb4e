/*
 * Builds ExposureEvent objects from GameEntity values with createEvent and reads back their
 * payloads. It covers a single event and one built with a trace holding an earlier event. Both
 * tests share the one-entry source list, pass either null or a one-element trace list, and use the
 * EXPOSURE action.
 */
package com.gh.gamecenter.feature.exposure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.exposure2.ExposureAction;

import com.gh.gamecenter.common.entity.ExposureEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An exposure event built from a game carries the game's values, and the game keeps the last event
 * built from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExposureEventTest {

    /**
     * One source shared by both tests, built with a null second argument.
     */
    private final List<ExposureSource> source = Collections.singletonList(new ExposureSource("首页", null));

    @Before
    public void initAppContext() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eventFromGameCarriesItsValuesAndLinksBack() {
        // The name has a trailing space, which the payload's game name drops.
        GameEntity game = new GameEntity("g1", "Game ");
        // Recommend type 3:hot comes out in the payload as only the part before the colon, 3.
        game.setRecommendType("3:hot");
        game.setAdIconActive(true);
        game.setPageLevelString("T1-P0");

        ExposureEvent event = ExposureEvent.createEvent(game, source, null, ExposureAction.EXPOSURE);

        ExposureEntity payload = event.getPayload();
        assertEquals("g1", payload.getGameId());
        assertEquals("Game", payload.getGameName());
        assertEquals("3", payload.getGameRcmdType());
        // an active ad icon marks the game, and so the event, as ad data
        assertTrue(payload.isAdData());
        assertEquals("T1-P0", payload.getPageLevel());
        // createEvent also stores the new event on the game, so the game hands back this exact
        // instance.
        assertSame(event, game.getExposureEvent());
    }

    @Test
    public void traceWinsForNameAndSequenceWhileGameWinsForPlatform() {
        GameEntity traced = new GameEntity("g0", "Traced");
        traced.setSequence(7);
        traced.setPlatform("official");
        // This first event serves only as the trace for the second one.
        ExposureEvent trace = ExposureEvent.createEvent(traced, source, null, ExposureAction.EXPOSURE);

        GameEntity game = new GameEntity("g1", "Game");
        game.setSequence(2);
        game.setPlatform("mirror");
        // With the trace given, name and sequence come from the traced game (Traced, 7), while id
        // and platform come from the game itself (g1, mirror).
        ExposureEvent event = ExposureEvent.createEvent(game, source, Collections.singletonList(trace),
                ExposureAction.EXPOSURE);

        ExposureEntity payload = event.getPayload();
        assertEquals("g1", payload.getGameId());
        assertEquals("Traced", payload.getGameName());
        // getSequence returns a boxed Integer, so the expected 7 is boxed to compare.
        assertEquals(Integer.valueOf(7), payload.getSequence());
        assertEquals("mirror", payload.getPlatform());
    }
}
