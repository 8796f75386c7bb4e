/*
 * Robolectric tests for GameCollectionTagAdapter: the selection limit enforced by chip clicks, and
 * chip reuse when one tag row holder is bound again and again. Each test builds the adapter in an
 * AppCompat-themed context, sets a list of categories, creates one TYPE_TAG holder, binds it to a
 * position and then inspects the chips in its FlexboxLayout. The first test also counts the calls
 * to the update callback, to show which clicks changed the selection.
 */
package gamecollection.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.entity.GameCollectionTagEntity;
import com.gh.gamecenter.entity.TagInfoEntity;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class GameCollectionTagAdapterTest {

    @Test
    public void multiSelectionStopsAtTheLimitAndACheckedTagCanStillBeUnchecked() {
        // The AppCompat theme is needed for the tag layouts to inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
        int[] updates = {0};
        // Ungrouped mode with a selection limit of 2; the lambda counts each selection change it
        // is told about.
        GameCollectionTagAdapter adapter = new GameCollectionTagAdapter(context, false, 2, null, () -> {
            updates[0]++;
            return Unit.INSTANCE;
        }, null);
        TagInfoEntity rpg = new TagInfoEntity("1", "rpg");
        TagInfoEntity moba = new TagInfoEntity("2", "moba");
        TagInfoEntity card = new TagInfoEntity("3", "card");
        // One category with three tags, so the bound row has three chips.
        adapter.setTagList(new ArrayList<>(Arrays.asList(new GameCollectionTagEntity("c", "genre", Arrays.asList(rpg, moba, card)))));

        // ungrouped: row 0 lists the selected tags, row 1 holds the first category
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), GameCollectionTagAdapter.TYPE_TAG);
        // In ungrouped mode row 0 lists the selected tags, so position 1 is the first category.
        adapter.onBindViewHolder(holder, 1);
        FlexboxLayout chips = ((GameCollectionTagAdapter.TagViewHolder) holder).getBinding().tagFlexbox;
        assertEquals(3, chips.getChildCount());

        chips.getChildAt(0).performClick();
        chips.getChildAt(1).performClick();
        // The third click comes at the limit of 2, so card is neither selected nor checked.
        chips.getChildAt(2).performClick();
        assertEquals(Arrays.asList(rpg, moba), adapter.getSelectedTags());
        assertFalse(checkedText(chips, 2).isChecked());
        // Only the two accepted clicks reached the callback; the refused click on card did not.
        assertEquals(2, updates[0]);

        // at the limit a checked tag is still released, which makes room for another
        chips.getChildAt(0).performClick();
        chips.getChildAt(2).performClick();
        // Selection order is kept: removing rpg leaves moba, and card is added after it.
        assertEquals(Arrays.asList(moba, card), adapter.getSelectedTags());
        assertFalse(checkedText(chips, 0).isChecked());
        assertTrue(checkedText(chips, 2).isChecked());
    }

    @Test
    public void aRecycledTagRowKeepsOnlyTheChipsItShows() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
        // Grouped mode with a limit of 1, and two categories holding two tags and one tag.
        GameCollectionTagAdapter adapter = new GameCollectionTagAdapter(context, true, 1, null, () -> Unit.INSTANCE, null);
        TagInfoEntity rpg = new TagInfoEntity("1", "rpg");
        TagInfoEntity moba = new TagInfoEntity("2", "moba");
        adapter.setTagList(new ArrayList<>(Arrays.asList(
                new GameCollectionTagEntity("c", "genre", Arrays.asList(rpg, moba)),
                new GameCollectionTagEntity("d", "style", Arrays.asList(new TagInfoEntity("3", "card"))))));

        // one holder rebound as the list scrolls back and forth
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), GameCollectionTagAdapter.TYPE_TAG);
        // The holder is bound to position 0 and then position 1 three times, as when scrolling
        // back and forth.
        for (int i = 0; i < 3; i++) {
            adapter.onBindViewHolder(holder, 0);
            adapter.onBindViewHolder(holder, 1);
        }

        // One holder leaves one entry in tagBindings, however many times it is bound.
        assertEquals(1, adapter.tagBindings.size());
        // After the last bind to position 1 the row shows one chip, matching the one-tag category,
        // so chips from earlier binds are not left behind.
        assertEquals(1, ((GameCollectionTagAdapter.TagViewHolder) holder).getBinding().tagFlexbox.getChildCount());
    }

    private static CheckedTextView checkedText(FlexboxLayout chips, int index) {
        // Each chip is a layout, and its CheckedTextView holds the checked state.
        return chips.getChildAt(index).findViewById(com.gh.gamecenter.R.id.tagTv);
    }
}
