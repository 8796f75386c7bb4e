package com.gh.gamecenter.common.entity;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class LinkEntityParcelTest {

    @Test
    public void linkSurvivesAParcelRoundTrip() {
        LinkEntity link = new LinkEntity();
        link.setTitle("title");
        link.setLink("https://example.invalid/a");
        link.setType("web");
        link.setText("text");
        link.setToolkit(null);
        link.setDisplay(null);

        Parcel parcel = Parcel.obtain();
        link.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LinkEntity copy = LinkEntity.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(link, copy);
        assertEquals("web", copy.getType());
        assertEquals("https://example.invalid/a", copy.getLink());
    }
}
