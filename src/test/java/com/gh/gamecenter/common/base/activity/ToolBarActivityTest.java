/*
 * Checks that the toolbar activity's static start helper opens a page that hosts the requested
 * fragment and passes it the given arguments. The test first hands the Robolectric application to
 * the application delegate and gives the drawee view a controller supplier. It then captures the
 * intent the helper starts on the application and builds the activity that intent names. Finally
 * it inspects the fragment that activity shows.
 */
package com.gh.gamecenter.common.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.about.DarkModeSettingFragment;

import com.facebook.drawee.view.SimpleDraweeView;

import core.ApplicationDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start helper opens a toolbar page that shows the named fragment with the given arguments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ToolBarActivityTest {

    @Test
    public void theStartHelperOpensAPageShowingTheNamedFragment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The delegate gets the Robolectric application before anything launches, so code that
        // looks the application up through the delegate finds one.
        new ApplicationDelegate().setApplication(app);
        // The toolbar's drawee view needs the controller supplier the app sets at start (Fresco.initialize).
        SimpleDraweeView.initialize(() -> null);
        Bundle arguments = new Bundle();
        arguments.putString("entrance", "设置");
        // The application is the context here, and Robolectric's shadow records the started intent
        // instead of running it.
        ToolBarActivity.startFragmentActivityNewTask(app, DarkModeSettingFragment.class, arguments);

        Intent intent = shadowOf(app).getNextStartedActivity();
        // The page class is read from the intent's component, so the test follows whichever
        // activity the helper chose. The cast below still requires that activity to be a
        // ToolBarActivity or a subclass of it.
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, post-create and resume, so the fragment transaction has
        // run by the time get() returns the activity.
        ToolBarActivity activity = (ToolBarActivity) Robolectric.buildActivity(page, intent).setup().get();

        assertTrue(activity.getCurrentFragment2() instanceof DarkModeSettingFragment);
        // The "entrance" value has to arrive unchanged in the shown fragment's own arguments
        // bundle.
        assertEquals("设置", activity.getCurrentFragment2().getArguments().getString("entrance"));
    }
}
