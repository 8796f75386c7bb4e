/*
 * Builds a skin folder holding a.png, with the three bytes abc, and an empty sub/b.png. It then
 * checks that FileMD5Utils counts both files, including the one in the sub-folder. It checks that
 * both are hashed into a map keyed by absolute path, with one progress message per file sent to a
 * main-looper handler. A folder that does not exist gives a count of 0 and an empty map.
 */
package com.gh.gamecenter.changeskin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The skin patch check's local side: every patch file under the folder (sub-folders included) is
 * counted and hashed by its path, one progress message a file; a missing folder has none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileMD5UtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void filesInSubFoldersAreCountedAndHashedByPath() throws Exception {
        File root = folder.newFolder("skin");
        File a = new File(root, "a.png");
        File sub = new File(root, "sub");
        sub.mkdirs();
        File b = new File(sub, "b.png");
        Files.write(a.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        Files.write(b.toPath(), new byte[0]);
        List<Integer> progress = new ArrayList<>();
        // The callback records each message's what. The || true keeps its result true, so every
        // message counts as handled.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> progress.add(msg.what) || true);

        assertEquals(2, FileMD5Utils.getDirNum(root));
        Map<String, String> md5 = FileMD5Utils.getDirMD5(root, handler);
        // Runs the main looper so the messages queued during getDirMD5 are delivered before
        // progress is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, md5.size());
        // Both digests are lowercased before comparing, so the check holds whichever hex case the
        // util returns.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", md5.get(a.getAbsolutePath()).toLowerCase());
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", md5.get(b.getAbsolutePath()).toLowerCase());
        assertEquals(2, progress.size());
        assertEquals(SkinConfig.MSG_MD5_PROGRSS, (int) progress.get(0));

        File missing = new File(root, "none");
        assertEquals(0, FileMD5Utils.getDirNum(missing));
        // The missing folder reuses the same handler. Its empty result adds nothing to check on
        // progress.
        assertEquals(0, FileMD5Utils.getDirMD5(missing, handler).size());
    }
}
