/*
 * Shows the download hint dialog over a plain activity set up by Robolectric, with both callbacks
 * doing nothing, and picks it up through ShadowDialog. Its decor view is measured within 1080 by
 * 1920 so that the content goes through a measure pass. The test then clicks the close container
 * and checks that the dialog is no longer showing.
 */
package app.tracking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;

import com.gh.download.DownloadEntity;
import com.gh.gamecenter.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The download minimize hint (DialogHelper.showDownloadHintDialog): it lays out with its small
 * close button, and that button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadHintDialogTest {

    @Test
    public void hintDialogLaysOutAndItsCloseButtonClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadEntity download = new DownloadEntity();
        download.setGameId("g1");
        download.setName("测试游戏");

        // Both callbacks return Unit.INSTANCE, as Kotlin function types require when called from
        // Java.
        DialogHelper.INSTANCE.showDownloadHintDialog(activity, download, () -> Unit.INSTANCE, holder -> Unit.INSTANCE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // AT_MOST specs let the dialog size itself within a phone-sized bound instead of a fixed
        // size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        assertTrue(dialog.isShowing());

        // The close button is looked up in the dialog's own decor view, not the activity's.
        root.findViewById(R.id.close_container).performClick();
        assertFalse(dialog.isShowing());
    }
}
