/*
 * Tests that binding tags fills the text views already in a container rather than adding new ones.
 * The first test gives four views and four tags and expects three shown and the fourth hidden,
 * with an unparseable text colour showing as white. The second binds twice into the same two views
 * and checks that a view gets the right margin once another tag follows it.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.utils.DensityUtils;

import com.gh.gamecenter.feature.entity.TagStyleEntity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Tag rows show at most three tags in the views they already hold, and a stored colour that is no
 * colour falls back to white instead of failing the bind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TagLayoutHelperTest {

    @Test
    public void bindTagsShowsAtMostThreeTagsAndFallsBackToWhiteForBadColours() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout container = new LinearLayout(context);
        // Four views match four tags, so the fourth tag is left out only because of the three-tag
        // limit, not for lack of a view.
        for (int i = 0; i < 4; i++) {
            container.addView(new TextView(context));
        }
        // The fourth constructor argument is read as the text colour; the hex text has no leading
        // '#' and still parses, and the second tag holds text that is no colour at all.
        List<TagStyleEntity> tags = Arrays.asList(
                new TagStyleEntity("1", "new", null, "FF0000", "00FF00", null, null),
                new TagStyleEntity("2", "hot", null, "not-a-colour", "", null, null),
                new TagStyleEntity("3", "gift", null, "0000FF", "FFFFFF", null, null),
                new TagStyleEntity("4", "beta", null, "0000FF", "FFFFFF", null, null));

        // The last argument is a spacing in dp; the second test shows it as a right margin
        // converted with DensityUtils.dip2px.
        TagLayoutHelper.bindTags(context, container, tags, 8);

        TextView first = (TextView) container.getChildAt(0);
        TextView second = (TextView) container.getChildAt(1);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals("new", first.getText().toString());
        // "FF0000" parsed as a colour gives exactly Color.RED.
        assertEquals(Color.RED, first.getCurrentTextColor());
        assertEquals("hot", second.getText().toString());
        // The unparseable colour does not throw during the bind; the view shows white instead.
        assertEquals(Color.WHITE, second.getCurrentTextColor());
        assertEquals(View.VISIBLE, container.getChildAt(2).getVisibility());
        // The fourth view is GONE, not merely INVISIBLE, so it takes no space in the row.
        assertEquals(View.GONE, container.getChildAt(3).getVisibility());
    }

    @Test
    public void aLastTagThatMovesBeforeAnotherGetsItsRightMargin() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout container = new LinearLayout(context);
        container.addView(new TextView(context));
        container.addView(new TextView(context));
        TagStyleEntity first = new TagStyleEntity("1", "new", null, "FF0000", "00FF00", null, null);
        TagStyleEntity second = new TagStyleEntity("2", "hot", null, "0000FF", "FFFFFF", null, null);

        // First bind with one tag, so this view holds the last tag of the row.
        TagLayoutHelper.bindTags(context, container, Arrays.asList(first), 8);
        // Rebinding the same views with a second tag moves the first view to a position before
        // another tag.
        TagLayoutHelper.bindTags(context, container, Arrays.asList(first, second), 8);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) container.getChildAt(0).getLayoutParams();
        // The margin must be the 8 dp spacing in pixels; a first view keeping the margin it had as
        // the last tag would fail this.
        assertEquals(DensityUtils.dip2px(context, 8), lp.rightMargin);
    }
}
