/*
 * Drives the update download: setting up MainActivity publishes a static download binder, and
 * startDownload fetches the APK while StandInServer runs. The service updates notification 1 as it
 * goes and finally starts an ACTION_VIEW for the package installer. The test polls from its own
 * thread and runs the main looper by hand, recording each distinct notification state, then
 * compares the saved file with the served one.
 */
package com.belbefen.isdlink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.belbefen.isdlink.appupdate.DownloadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import host.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateDownloadTest {
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() throws Exception {
        if (main != null) main.pause().stop().destroy();
        StandInServer.stop();
    }

    /** With the old main screen bound to the download service, its binder downloads the update with a progress notification and opens the installer. */
    @Test
    public void downloadedUpdateIsHandedToTheInstaller() throws Exception {
        StandInServer.start();
        // Cleared first, so the non-null check proves this setup bound the service rather than
        // leaving a value from another test.
        MainActivity.downloadBinder = null;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(MainActivity.downloadBinder);

        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        List<String> shown = new ArrayList<>();
        MainActivity.downloadBinder.startDownload("https://www.vendor.example/down/apk/isdlink.apk");
        Intent installer = null;
        // Up to 200 rounds of 50 ms, about ten seconds, for the download to finish and the
        // installer to be started.
        for (int i = 0; i < 200 && installer == null; i++) {
            Thread.sleep(50);
            // One main-thread task at a time, so that each notification the service posts is seen.
            for (boolean more = true; more; more = !looper.isIdle()) {
                // The first pass reads the notification before running any task, so the starting
                // state is recorded too.
                if (!shown.isEmpty()) looper.runOneTask();
                Notification notification = shadowOf(notifications).getNotification(1);
                String state = notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + notification.extras.getInt(Notification.EXTRA_PROGRESS);
                // Only a change from the last recorded state is added, so D 0, D 0, D 40 is kept
                // as D 0, D 40, with D the downloading title.
                if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(state)) shown.add(state);
            }
            installer = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(installer);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("co.belbefen.isdlink.fileprovider", installer.getData().getAuthority());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/www.vendor.example/down/apk/isdlink.apk")),
                Files.readAllBytes(DownloadService.files.toPath()));
        String downloading = app.getString(R.string.downloading), done = app.getString(R.string.download_completes);
        // The states must read downloading at 0, one or more downloading steps, then done at 100,
        // for example D 0,D 35,D 100,C 100 with D and C the two strings.
        assertTrue(shown.toString(), String.join(",", shown).matches(downloading + " 0,(" + downloading + " \\d+,)+" + done + " 100"));
    }
}
