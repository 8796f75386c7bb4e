/*
 * Tests ActivityResultHelper's round trip between a list page and a detail page. The list starts
 * the detail for a result with a position, and the detail finishes with an edited Post. The result
 * intent is then given to restoreResultData with an ItemProvider that hands back the list's own
 * Post and records which positions are selected. Post is Parcelable so it can travel in the result
 * intent, and only its @HiddenField field should be copied.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import annotations2.HiddenField;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A list opens a detail page for one item; the page hands the edited item back and the list copies
 * the @HiddenField fields into its own item and refreshes that position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityResultHelperTest {

    public static class Post implements Parcelable {
        @HiddenField
        public int likes;
        public String title;

        Post(int likes, String title) {
            this.likes = likes;
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in createFromParcel: the int first, then
            // the string.
            dest.writeInt(likes);
            dest.writeString(title);
        }

        public static final Creator<Post> CREATOR = new Creator<Post>() {
            @Override
            public Post createFromParcel(Parcel in) {
                return new Post(in.readInt(), in.readString());
            }

            @Override
            public Post[] newArray(int size) {
                return new Post[size];
            }
        };
    }

    /** The detail page returns the item; only hidden fields are copied and the position is refreshed. */
    @Test
    public void editedItemComesBackIntoTheList() {
        ActivityResultHelper helper = ActivityResultHelper.INSTANCE;
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // 2 is the list position that restoreResultData later hands back to the provider.
        helper.startForResult(list, new Intent(), 7, 2);
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;

        // The detail is built from the intent the helper started, which is what lets
        // finishWithResult return true.
        Activity detail = Robolectric.buildActivity(Activity.class, started).setup().get();
        assertTrue(helper.finishWithResult(detail, new Post(5, "edited"), Activity.RESULT_OK));
        assertTrue(detail.isFinishing());
        Intent result = shadowOf(detail).getResultIntent();

        Post old = new Post(1, "old");
        List<Integer> selected = new ArrayList<>();
        helper.restoreResultData(result, new ItemProvider<Post>() {
            @Override
            public Post getItem(int position) {
                // Only position 2 has an item; any other position yields null.
                return position == 2 ? old : null;
            }

            @Override
            public void select(int position) {
                selected.add(position);
            }
        });
        // likes is copied from the returned Post, turning 1 into 5, while title keeps the list's
        // own value.
        assertEquals(5, old.likes);
        assertEquals("old", old.title);
        assertEquals(List.of(2), selected);
    }

    /** A page that was not started for a result neither finishes nor sets one. */
    @Test
    public void pageWithoutRequestCodeKeepsRunning() {
        // Built with no intent from the helper, so finishWithResult has nothing to answer and
        // returns false.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(ActivityResultHelper.INSTANCE.finishWithResult(page, new Post(5, "x"), Activity.RESULT_OK));
        assertFalse(page.isFinishing());
    }
}
