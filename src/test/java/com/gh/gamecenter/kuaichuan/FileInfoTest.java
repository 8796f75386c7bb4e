/*
 * Fills a FileInfo with path, size, name and tag but no package name, and passes it through toJson
 * and then fromJson. It checks that each filled field reads back unchanged and that the package
 * name stays null.
 */
package com.gh.gamecenter.kuaichuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The file list header a sender announces (FileInfo.toJson) reads back on the receiver
 * (FileInfo.fromJson) with the fields it carries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileInfoTest {

    @Test
    public void fileWithoutPackageNameKeepsItsOtherFields() {
        FileInfo sent = new FileInfo();
        sent.setFilePath("/data/app/game.apk");
        sent.setSize(2048);
        sent.setName("星海");
        sent.setFileTag("1003");

        // The same round trip a sender and receiver make; the unset package name must come back as
        // null.
        FileInfo received = FileInfo.fromJson(FileInfo.toJson(sent));

        assertEquals("/data/app/game.apk", received.getFilePath());
        assertEquals(2048, received.getSize());
        assertEquals("星海", received.getName());
        assertEquals("1003", received.getFileTag());
        assertNull(received.getPackageName());
    }
}
