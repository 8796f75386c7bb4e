/*
 * Shows the dialog through its static showDialog with a Kotlin callback and finds it by its
 * class-name tag. It checks that the back key is consumed and that the review button reports true
 * once and removes the fragment. It also checks that a second showDialog while the dialog is open
 * keeps a single dialog whose button answers only the newest callback.
 */
package com.lg.vspace.ui.privacy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.gh.gamecenter.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = Application.class)
public class PrivacyPolicyNoAllowDialogFragmentTest {

    @Test
    public void answersTheChoiceOnceAndOnlyTheButtonsCloseIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        List<Boolean> answers = new ArrayList<>();

        // The callback is a Kotlin function returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        PrivacyPolicyNoAllowDialogFragment.showDialog(activity, answer -> {
            answers.add(answer);
            return kotlin.Unit.INSTANCE;
        });
        // The fragment transaction commits only when the looper idles; findFragmentByTag would
        // return null before it.
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyPolicyNoAllowDialogFragment dialog = (PrivacyPolicyNoAllowDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PrivacyPolicyNoAllowDialogFragment.class.getName());

        // A true return means the back key was consumed. No answer is recorded by it, so the list
        // still holds only the button's answer below.
        assertTrue(new NoAllowBackKeyListener().onKey(dialog.getDialog(), KeyEvent.KEYCODE_BACK, null));
        dialog.requireView().findViewById(R.id.review_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one true shows the button answered once and the back key added nothing.
        assertEquals(List.of(true), answers);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PrivacyPolicyNoAllowDialogFragment.class.getName()));
    }

    @Test
    public void aSecondCallWhileTheDialogIsOpenReusesItWithTheNewestCallback() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        List<Boolean> firstAnswers = new ArrayList<>();
        List<Boolean> secondAnswers = new ArrayList<>();

        PrivacyPolicyNoAllowDialogFragment.showDialog(activity, answer -> {
            firstAnswers.add(answer);
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The second call comes while the first dialog is still shown, and the lookup below still
        // finds one fragment under the tag.
        PrivacyPolicyNoAllowDialogFragment.showDialog(activity, answer -> {
            secondAnswers.add(answer);
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        PrivacyPolicyNoAllowDialogFragment dialog = (PrivacyPolicyNoAllowDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PrivacyPolicyNoAllowDialogFragment.class.getName());
        dialog.requireView().findViewById(R.id.review_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The first callback never ran, so the open dialog answers only through the callback given
        // last.
        assertEquals(List.of(), firstAnswers);
        assertEquals(List.of(true), secondAnswers);
    }
}
