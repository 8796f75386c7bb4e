/*
 * Checks that DefaultUrlHandler.handleUrl still starts an activity for two custom-scheme links
 * that carry no query parameters. The started intent is read back from Robolectric's record of the
 * calling activity.
 */
package com.gh.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Links whose optional query parameters are missing still open their pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DefaultUrlHandlerTest {

    @Test
    public void aHelpAndFeedbackLinkWithoutPositionOpensTheFirstTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // handleUrl returns true when it takes the link. The page it opens is then found as the
        // next intent the activity started, since no activity is actually launched.
        assertTrue(DefaultUrlHandler.handleUrl(activity, "ghzhushou://help_and_feedback", "test"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity", started.getComponent().getClassName());
        // The -1 fallback tells an absent PAGE_INDEX extra apart from the expected index 0.
        assertEquals(0, started.getIntExtra("PAGE_INDEX", -1));
    }

    @Test
    public void anOutUrlLinkWithoutUrlStillAsksForAViewer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(DefaultUrlHandler.handleUrl(activity, "ghzhushou://outurl", "test"));

        // With no url parameter given, only the intent's action is checked; its data is not
        // asserted.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
