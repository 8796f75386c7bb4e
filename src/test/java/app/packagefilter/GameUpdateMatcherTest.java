/*
 * Checks that GameUpdateMatcher, built with a game id, accepts an update only when the ids match
 * and the update is marked virtual; each condition alone is rejected.
 */
package app.packagefilter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gh.gamecenter.entity.GameUpdateEntity;

import org.junit.Test;

public class GameUpdateMatcherTest {

    /**
     * Sets only the id and the virtual flag, the two fields the matcher is checked on.
     */
    private static GameUpdateEntity update(String id, boolean virtual) {
        GameUpdateEntity entity = new GameUpdateEntity();
        entity.setId(id);
        entity.setVGame(virtual);
        return entity;
    }

    @Test
    public void matchesOnlyTheVirtualUpdateOfTheSameGame() {
        GameUpdateMatcher matcher = new GameUpdateMatcher("g1");
        assertTrue(matcher.invoke(update("g1", true)));
        assertFalse(matcher.invoke(update("g1", false)));
        assertFalse(matcher.invoke(update("g2", true)));
    }
}
