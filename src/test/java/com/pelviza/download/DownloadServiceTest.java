/*
 * Runs DownloadService's intent handling on the test thread against StubServer and checks what
 * lands in DownloadManager's download directory. The download helper builds the service, calls
 * onHandleIntent directly and then destroys it, so each download finishes before its file is
 * checked. ContextManager is initialised before each test because the app's code reads the
 * application from it.
 */
package com.pelviza.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.brirevio.base.ContextManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * Base URL returned by StubServer.start; each download path is appended to it.
     */
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = StubServer.start();
    }

    @Before
    public void setUp() {
        // what the app's start does (WallApplicationLike): the screens read the application from it
        ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /**
     * onHandleIntent is called directly rather than through startService, so the work runs on this
     * thread and the file is complete on return.
     */
    private void download(String url) {
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        service.onHandleIntent(new Intent(RuntimeEnvironment.getApplication(), DownloadService.class).putExtra("url", url));
        service.onDestroy();
    }

    @Test
    public void fetchesTheFileFromTheServer() throws Exception {
        download(base + "/download/calendar.csv");

        File file = new File(DownloadManager.getDownloadDir(RuntimeEnvironment.getApplication()), "calendar.csv");
        assertTrue(file.exists());
        String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The file holds the server's CSV: the header line first and three lines in all when split
        // on newlines.
        assertEquals("time,country,event", content.split("\n")[0]);
        assertEquals(3, content.split("\n").length);
    }

    @Test
    public void aFailedOrEmptyRequestLeavesNoFile() {
        // A path the server does not have and a null url must both end with neither a finished
        // file nor a leftover .part file.
        download(base + "/download/missing.pdf");
        download(null);

        File dir = DownloadManager.getDownloadDir(RuntimeEnvironment.getApplication());
        assertFalse(new File(dir, "missing.pdf").exists());
        assertFalse(new File(dir, "missing.pdf.part").exists());
    }
}
