/*
 * Checks that the server-name popup is placed above an input sitting at the bottom of the screen.
 * A plain View reports its on-screen top as the screen height minus its own height and is laid out
 * at 200 by 50. It is passed to KaifuAddHelper.showServerPopup, and the popup window's root layout
 * params must then have a y above the input's top.
 */
package app.download8;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/**
 * The server-name popup opens above an input that has no room below it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KaifuAddHelperTest {

    @Test
    public void popupForAnInputAtTheScreenBottomOpensAboveIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Overriding getLocationOnScreen puts the view flush with the bottom edge whatever layout
        // does, leaving no room below it.
        View input = new View(activity) {
            @Override
            public void getLocationOnScreen(int[] location) {
                location[0] = 0;
                location[1] = screenHeight - getHeight();
            }
        };
        activity.setContentView(input);
        // Gives the view its height of 50, which getLocationOnScreen and the assertion both use;
        // with a screen height of 800 the input's top would be at 750.
        input.layout(0, 0, 200, 50);

        KaifuAddHelper.showServerPopup(input, name -> Unit.INSTANCE);

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) KaifuAddHelper.popupWindow.getContentView().getRootView().getLayoutParams();
        // y must be less than the input's top, the screen height minus 50.
        assertTrue(params.y < screenHeight - 50);
    }
}
