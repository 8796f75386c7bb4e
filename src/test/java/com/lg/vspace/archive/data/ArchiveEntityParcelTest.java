/*
 * Writes an archive, with a nested user and auth, into a Parcel and reads it back through its
 * CREATOR, checking fields across the whole object. A second case writes a user whose time and
 * auth are null. It checks that both come back null and that the border, written after them, is
 * still read correctly.
 */
package com.lg.vspace.archive.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = Application.class)
public class ArchiveEntityParcelTest {

    /**
     * Writing leaves the parcel's position at the end of the data, so it is rewound to 0 before
     * reading. recycle() runs in finally, so the parcel goes back to the pool even if reading
     * throws.
     */
    private static <T> T roundTrip(android.os.Parcelable value, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void archiveWithNestedUserSurvivesTheParcel() {
        Auth auth = new Auth("officially certified", "#FF0000", "icon.png", null);
        UserEntity user = new UserEntity("u.png", "Tom", "u1", 42L, auth, "border.png");
        // Count(7) and Time(100L, 200L) are nested objects, so the asserts on usage and update
        // check that the nested parcelling holds too.
        ArchiveEntity archive = new ArchiveEntity("a1", "save 1", "desc", "http://host/a1.zip",
                "http://host/a1.json", "md5", "1.2.0", new ArchiveEntity.Count(7),
                new ArchiveEntity.Time(100L, 200L), true, user, "g1", "Game");

        ArchiveEntity read = roundTrip(archive, ArchiveEntity.CREATOR);

        assertEquals("a1", read.getId());
        assertEquals("http://host/a1.json", read.getConfigUrl());
        assertEquals("1.2.0", read.getGameVersion());
        assertEquals(7, read.getCount().getUsage());
        assertEquals(200L, read.getTime().getUpdate());
        assertEquals(true, read.isShared());
        assertEquals("Tom", read.getUser().getName());
        assertEquals(Long.valueOf(42L), read.getUser().getTime());
        // The read-back Auth is a new object, so this compares with Auth's equality rather than
        // identity.
        assertEquals(auth, read.getUser().getAuth());
        assertEquals("border.png", read.getUser().getBorder());
        assertEquals("g1", read.getGameId());
        assertEquals("Game", read.getGameName());
    }

    @Test
    public void userWithoutTimeAndAuthKeepsThemNullAndReadsTheBorderAfterThem() {
        UserEntity user = new UserEntity("u.png", "Tom", "u1", null, null, "border.png");

        UserEntity read = roundTrip(user, UserEntity.CREATOR);

        assertNull(read.getTime());
        assertNull(read.getAuth());
        // The border comes after time and auth, so reading it back as "border.png" shows each null
        // field consumed exactly what it wrote.
        assertEquals("border.png", read.getBorder());
    }
}
