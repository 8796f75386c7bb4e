/*
 * Checks that GameTagFlexLinearLayout removes the tag views from its previous setTags when it is
 * reused at a width too narrow for any tag. The row is measured with an exact width before each
 * setTags call, so each call sees the width under test.
 */
package com.gh.common.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.gh.gamecenter.feature.entity.TagStyleEntity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GameTagFlexLinearLayoutTest {

    private static ArrayList<TagStyleEntity> tags(String... names) {
        ArrayList<TagStyleEntity> list = new ArrayList<>();
        // Tag entities carry only a name; the other constructor fields are left null, empty or
        // false.
        for (String name : names) list.add(new TagStyleEntity(null, name, null, null, "", "", false));
        return list;
    }

    private static void measure(View view, int width) {
        // Exact specs fix the width under test; the 40 px height is not what these checks depend
        // on.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
    }

    @Test
    public void aReusedRowWhereNoTagFitsDropsThePreviousTags() {
        GameTagFlexLinearLayout row = new GameTagFlexLinearLayout(RuntimeEnvironment.getApplication());
        measure(row, 200);
        row.setTags(tags("RPG", "Puzzle"));
        // At 200 px both short tags fit, giving two child views.
        assertEquals(2, row.getChildCount());

        // Narrower than one tag's padding and margin, so no tag fits.
        measure(row, row.tagPaddingHorizontal);
        row.setTags(tags("Card"));

        // Zero children shows that the earlier RPG and Puzzle views were removed and that no Card
        // view was added.
        assertEquals(0, row.getChildCount());
    }
}
