/*
 * Checks that LinkEntity values survive being written to a Parcel and read back through their
 * CREATOR. One test fills a few fields by hand and compares the copy with equals. The other builds
 * entities from JSON whose optional fields are null, for both LinkEntity classes. It expects the
 * round trip to complete, with the common class's copy returning an empty string from getTaskId.
 */
package com.gh.gamecenter.common.entity;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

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
        // Toolkit and display are set to null on purpose, so the round trip has to cope with null
        // nested values.
        link.setToolkit(null);
        link.setDisplay(null);

        Parcel parcel = Parcel.obtain();
        link.writeToParcel(parcel, 0);
        // Reading must start at position 0, where writing began; without the rewind,
        // createFromParcel would start reading after the written data.
        parcel.setDataPosition(0);
        LinkEntity copy = LinkEntity.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // The whole entity is compared by equals first; the two checks below confirm type and link
        // by value.
        assertEquals(link, copy);
        assertEquals("web", copy.getType());
        assertEquals("https://example.invalid/a", copy.getLink());
    }

    @Test
    public void aLinkWithNullsInItsJsonSurvivesAParcelRoundTrip() {
        // Gson assigns each JSON null to its field, so the entity reaches writeToParcel with those
        // fields set to null.
        String json = "{\"type\":\"web\",\"activity_name\":null,\"task_id\":null,\"task_type\":null,"
                + "\"activity_id\":null,\"icon\":null,\"close_button\":null,\"style\":null}";

        LinkEntity copy = roundTrip(new Gson().fromJson(json, LinkEntity.class), LinkEntity.CREATOR);
        assertEquals("web", copy.getType());
        assertEquals("", copy.getTaskId());

        // The same JSON goes through the other LinkEntity class in com.gh.gamecenter.entity, which
        // has its own CREATOR.
        com.gh.gamecenter.entity.LinkEntity older = roundTrip(
                new Gson().fromJson(json, com.gh.gamecenter.entity.LinkEntity.class), com.gh.gamecenter.entity.LinkEntity.CREATOR);
        assertEquals("web", older.getType());
    }

    /**
     * Shared by both JSON cases: write the value, rewind to 0, read it back with the given
     * creator, and recycle the parcel once the copy exists.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }
}
