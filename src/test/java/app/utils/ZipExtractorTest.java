/*
 * Writes a zip with one entry whose path has two parent folders that have no entries of their own.
 * It unzips the archive into a folder that does not exist yet and checks that the file appears
 * there.
 */
package app.utils;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * An archive whose file sits in a folder that has no entry of its own still extracts.
 */
public class ZipExtractorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void unzipCreatesFoldersThatHaveNoEntry() throws Exception {
        File zip = folder.newFile("gapps.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("app/lib/core.apk"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        // dest is not created beforehand, so the check also shows that it was made during
        // extraction.
        File dest = new File(folder.getRoot(), "out");

        ZipExtractor.INSTANCE.unzip(zip, dest.getPath());

        assertTrue(new File(dest, "app/lib/core.apk").isFile());
    }
}
