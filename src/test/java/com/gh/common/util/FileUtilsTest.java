/*
 * Checks FileUtils.downloadFile against a local MockWebServer. It returns the HTTP status, writes
 * the body over the target file only on 200, and returns -1 when the server cannot be reached.
 * Each test gets a fresh started server in setUp, which tearDown shuts down, and a temporary
 * folder for the target file.
 */
package com.gh.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class FileUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void downloadReplacesTheFileOnlyOnOk() throws Exception {
        File target = folder.newFile("icon.png");
        // Starts the file with known content so the 404 case can show the file was left as it was.
        Files.write(target.toPath(), "old".getBytes(StandardCharsets.UTF_8));

        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        // The 404 body is not written; the status itself comes back as the result.
        assertEquals(404, FileUtils.downloadFile(server.url("/icon.png").toString(), target.getPath()));
        assertArrayEquals("old".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(target.toPath()));

        server.enqueue(new MockResponse().setBody("fresh image bytes"));
        assertEquals(200, FileUtils.downloadFile(server.url("/icon.png").toString(), target.getPath()));
        assertArrayEquals("fresh image bytes".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(target.toPath()));
    }

    @Test
    public void anUnreachableServerGivesMinusOne() throws Exception {
        String url = server.url("/gone.png").toString();
        // The URL is taken first and the server then shut down, so the request finds nothing
        // listening at that address.
        server.shutdown();
        // Only the -1 result is checked here, not whether a file was created.
        assertEquals(-1, FileUtils.downloadFile(url, new File(folder.getRoot(), "gone.png").getPath()));
    }
}
