package com.gh.common.view;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class RadarViewTest {

    @Test
    public void wrapContentWithoutMinimumMeasuresWithoutCrashing() {
        // as activity_receive_choose lays it out: wrap_content on both sides
        RadarView radar = new RadarView(RuntimeEnvironment.getApplication());
        int spec = MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST);
        radar.measure(spec, spec);
    }
}
