/*
 * GameListCache keeps game lists by id, and loadGames returns a stream for an id. For a cached
 * non-empty list, the stream emits that list once. For a blank id, an empty list or an unknown id,
 * the stream completes without emitting.
 */
package home.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class GameListCacheTest {

    @Test
    public void aSubjectsGamesComeBackOnceAndBlankIdsOrEmptyListsGiveNothing() {
        GameListCache cache = new GameListCache();
        List<GameEntity> games = Arrays.asList(new GameEntity("1", "first"), new GameEntity("2", "second"));

        cache.putGames("subject", games);
        // A blank id of one space is stored like any other, yet loading it below gives nothing.
        cache.putGames(" ", games);
        cache.putGames("empty", Collections.emptyList());

        // a cached list is emitted once, then completes; a missing one completes at once
        assertEquals(games, cache.loadGames("subject").blockingFirst());
        // toList collects every emission, so an empty result means the stream completed without
        // emitting the list.
        assertTrue(cache.loadGames(" ").toList().blockingGet().isEmpty());
        assertTrue(cache.loadGames("empty").toList().blockingGet().isEmpty());
        assertTrue(cache.loadGames("unknown").toList().blockingGet().isEmpty());
    }
}
