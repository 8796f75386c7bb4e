/*
 * Exercises DownloadProgressBar's label and progress handling. While the label is the downloading
 * string, the drawn text is the whole percent of the progress, yet getText still returns the
 * downloading string. Switching to an idle download type clears the progress. Each test builds its
 * bar through newBar so it acts as a determinate bar.
 */
package com.gh.common.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.gh.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class DownloadProgressBarTest {

    private final Application app = RuntimeEnvironment.getApplication();

    // as the layouts declare it: a horizontal (determinate) progress bar
    private DownloadProgressBar newBar() {
        DownloadProgressBar bar = new DownloadProgressBar(app, null);
        // mOnlyIndeterminate is cleared by reflection first, with no public setter used for it
        // here, and only then is setIndeterminate(false) called.
        ReflectionHelpers.setField(bar, "mOnlyIndeterminate", false);
        bar.setIndeterminate(false);
        return bar;
    }

    @Test
    public void downloadingLabelShowsWholePercentButReadsBackAsDownloading() {
        DownloadProgressBar bar = newBar();
        bar.percentEnabled = true;
        bar.setProgress(456);

        // The resource-id overload is used here, while the next test passes the string itself;
        // both are expected to give the percent text.
        bar.setText(R.string.downloading);

        // text holds what is drawn and getText the label as set; 456 shows as 45%, so the fraction
        // is dropped rather than rounded to 46%.
        assertEquals("45%", bar.text);
        assertEquals(app.getString(R.string.downloading), bar.getText());
    }

    @Test
    public void downloadingPercentFollowsEachProgressUpdate() {
        DownloadProgressBar bar = newBar();
        bar.setText(app.getString(R.string.downloading));

        // The label was set before any progress, so each setProgress must refresh the percent: 456
        // gives 45%, 789 gives 78%.
        bar.setProgress(456);
        assertEquals("45%", bar.text);
        bar.setProgress(789);
        assertEquals("78%", bar.text);
    }

    @Test
    public void idleStatesResetProgressWhileDownloadingKeepsIt() {
        DownloadProgressBar bar = newBar();
        bar.setProgress(500);
        bar.setDownloadType(DownloadProgressBar.DownloadType.DOWNLOADING_NORMAL);
        // DOWNLOADING_NORMAL leaves the earlier progress of 500 untouched.
        assertEquals(500, bar.getProgress());

        bar.setDownloadType(DownloadProgressBar.DownloadType.NORMAL);
        // NORMAL is an idle type: progress is expected to fall back to 0 while the type is still
        // stored.
        assertEquals(0, bar.getProgress());
        assertEquals(DownloadProgressBar.DownloadType.NORMAL, bar.getDownloadType());
    }
}
