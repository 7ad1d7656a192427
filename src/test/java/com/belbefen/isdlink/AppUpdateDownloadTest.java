package com.belbefen.isdlink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belbefen.isdlink.appupdate.DownloadService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateDownloadTest {
    private static final byte[] APK = new byte[20000];
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** The old main screen's update dialog has the download service fetch the apk and open the installer. */
    @Test
    public void downloadedUpdateIsHandedToTheInstaller() throws IOException, InterruptedException {
        APK[0] = 'P';
        APK[APK.length - 1] = 'K';
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/isdlink.apk", exchange -> {
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        server.start();

        DownloadService service = Robolectric.setupService(DownloadService.class);
        DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service.onBind(new Intent());
        binder.startDownload("http://127.0.0.1:" + server.getAddress().getPort() + "/app/isdlink.apk");

        Application app = RuntimeEnvironment.getApplication();
        Intent installer = null;
        for (int i = 0; i < 100 && installer == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            installer = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(installer);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("co.belbefen.isdlink.fileprovider", installer.getData().getAuthority());
        assertArrayEquals(APK, Files.readAllBytes(DownloadService.files.toPath()));
    }
}
