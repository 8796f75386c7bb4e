/*
 * Checks that the square adapter's content comparison tells apart two rows whose collections
 * differ only in id. The adapter is built on a real FragmentActivity, which fills the first two
 * parameters, together with a new fragment and view model, an empty list, -1 and a no-op callback.
 * The rows come from row(), so nothing but the ids can make them differ.
 */
package com.gh.gamecenter.gamecollection.square;

import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import com.gh.gamecenter.entity.GamesCollectionEntity;

import core.ApplicationDelegate;

import java.util.ArrayList;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GameCollectionSquareAdapterTest {

    @Test
    public void collectionRowsWithOtherCollectionsDiffer() {
        // HaloApp hands itself to ApplicationDelegate at start; the API client reads it.
        ApplicationDelegate.application = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameCollectionSquareAdapter adapter = new GameCollectionSquareAdapter(activity, activity, false,
                new GameCollectionSquareFragment(), new GameCollectionSquareViewModel(RuntimeEnvironment.getApplication()),
                new ArrayList<>(), -1, () -> Unit.INSTANCE);

        assertFalse(adapter.areContentsTheSame(row("c1"), row("c2")));
    }

    /**
     * Sets only the collection's id and fills the other fields with null, empty, zero or fixed
     * flags, so row("c1") and row("c2") differ only in that id.
     */
    private static GameCollectionListItemData row(String id) {
        GamesCollectionEntity collection = new GamesCollectionEntity();
        collection.setId(id);
        return new GameCollectionListItemData(null, collection, null, null, "", 0, 0, false, false, true);
    }
}
