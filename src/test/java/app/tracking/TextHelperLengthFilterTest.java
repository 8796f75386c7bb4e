package app.tracking;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The input limit of the profile, feedback and publish forms (TextHelper.maxLengthFilter): text
 * past the limit is cut off at the limit and the form's message is shown; a full field takes
 * nothing more; edits within the limit pass unchanged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextHelperLengthFilterTest {

    @Test
    public void textPastTheLimitIsCutAndTheMessageShown() {
        EditText phone = new EditText(RuntimeEnvironment.getApplication());
        phone.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(11, "手机号最多11位")});

        phone.setText("1380013800099");
        assertEquals("13800138000", phone.getText().toString());
        assertEquals("手机号最多11位", ShadowToast.getTextOfLatestToast());

        phone.getText().append("1");
        assertEquals("13800138000", phone.getText().toString());

        // Replacing a part: the replaced characters no longer count.
        phone.getText().replace(0, 3, "15");
        assertEquals("1500138000", phone.getText().toString());
        phone.getText().append("12");
        assertEquals("15001380001", phone.getText().toString());
    }

    @Test
    public void textWithinTheLimitPassesWithoutMessage() {
        ShadowToast.reset();
        EditText nickname = new EditText(RuntimeEnvironment.getApplication());
        nickname.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(12, "最多12个字")});

        nickname.setText("光环玩家");
        nickname.getText().append("12345678");

        assertEquals("光环玩家12345678", nickname.getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
