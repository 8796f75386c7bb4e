/*
 * Inflates the shared refresh footer layout into a FollowFooterViewHolder and calls showMessage
 * twice with opposite flag pairs. With the first flag set, the footer shows the string resource
 * passed in. With the second flag set, it shows R.string.string_7f120246 instead of the one
 * passed. A plain Application is used, so none of the app's startup runs.
 */
package com.gh.gamecenter.forum.home.follow.viewholder;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.RefreshFooterviewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowFooterViewHolderTest {

    @Test
    public void endShowsTheEndMessageAndFailureTheFailureMessage() {
        Application app = RuntimeEnvironment.getApplication();
        FollowFooterViewHolder footer = new FollowFooterViewHolder(RefreshFooterviewBinding.inflate(LayoutInflater.from(app)));

        footer.showMessage(true, false, R.string.load_over_with_click_hint);
        assertEquals(app.getString(R.string.load_over_with_click_hint), footer.getTextView().getText().toString());

        footer.showMessage(false, true, R.string.load_over_with_click_hint);
        assertEquals(app.getString(R.string.string_7f120246), footer.getTextView().getText().toString());
    }
}
