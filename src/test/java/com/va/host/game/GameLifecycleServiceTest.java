/*
 * Checks that a registered IGameLifecycle first receives the game application event and then the
 * activity events, in call order. The listener records the package name or the lifecycle value for
 * each event, so the list shows both the order and the content of what it heard.
 */
package com.va.host.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameLifecycleServiceTest {

    @Test
    public void aRegisteredLifecycleHearsTheGameApplicationThenItsActivities() {
        // The service is created and called directly, and the activity lifecycle callbacks are
        // invoked by hand rather than by the framework.
        GameLifecycleService service = new GameLifecycleService();
        List<Object> heard = new ArrayList<>();
        service.register(new IGameLifecycle() {
            @Override
            public void activityLifecycleChange(ActivityLifecycleItem item) {
                // Each activity event is recorded by its lifeCycle value.
                heard.add(item.lifeCycle);
            }

            @Override
            public void applicationOnCreate(GameApplicationItem item) {
                heard.add(item.packageName);
            }
        });
        // The activity is only built, not moved through any lifecycle, so the only events are the
        // ones sent by hand below.
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        service.notifyApplicationEvent(new GameApplicationItem("com.example.game", "1", "Game", null,
                RuntimeEnvironment.getApplication(), false));
        service.onActivityResumed(activity);
        service.onActivityPaused(activity);

        assertEquals(3, heard.size());
        // assertSame passes because the item keeps the String it was given, and equal string
        // literals are the same instance.
        assertSame("com.example.game", heard.get(0));
        assertEquals(ActivityLifecycleItem.ON_RESUME, heard.get(1));
        // ON_PUASE is the constant's name as it stands.
        assertEquals(ActivityLifecycleItem.ON_PUASE, heard.get(2));
    }
}
