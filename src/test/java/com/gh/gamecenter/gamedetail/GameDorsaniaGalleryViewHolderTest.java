/*
 * Checks that the view holder's constructor finds its three text views by id inside the item view
 * it is given. A bare FrameLayout stands in for an inflated layout, so only lookup by id is
 * exercised.
 */
package com.gh.gamecenter.gamedetail;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The gift row holder binds the three text views its annotations name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GameDorsaniaGalleryViewHolderTest {

    @Test
    public void bindsTheAnnotatedViews() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout item = new FrameLayout(context);
        TextView name = text(item, R.id.gamedetail_item_dorsania_name);
        TextView des = text(item, R.id.gamedetail_item_dorsania_des);
        TextView btn = text(item, R.id.gamedetail_item_dorsania_btn);

        // assertSame proves the holder kept the very views that were added, not other views with
        // matching ids.
        GameDorsaniaGalleryViewHolder holder = new GameDorsaniaGalleryViewHolder(item);
        assertSame(name, holder.dorsaniaName);
        assertSame(des, holder.dorsaniaDes);
        assertSame(btn, holder.dorsaniaBtn);
    }

    /**
     * Creates a TextView with the given id and adds it to the parent so lookup by id can find it.
     * It returns the view for the identity checks.
     */
    private static TextView text(FrameLayout parent, int id) {
        TextView view = new TextView(parent.getContext());
        view.setId(id);
        parent.addView(view);
        return view;
    }
}
