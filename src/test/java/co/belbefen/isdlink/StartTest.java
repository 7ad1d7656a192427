/*
 * Walks the app's start: the launcher screen waits about two seconds, then starts the main screen
 * and finishes itself. The main screen shows its add button and bottom bar with a privacy dialog
 * over them, and once that dialog is agreed to, a later main screen shows no dialog.
 */
package co.belbefen.isdlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import co.belbefen.isdlink.main.LauncherActivity;
import co.belbefen.isdlink.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensTheMainScreenWhichAsksForPrivacyConsentOnce() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Idling the main looper to 1.9 s starts nothing and the next 0.1 s does, which pins the
        // splash delay between those two marks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_add_device).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_nav).getVisibility());
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        TextView agree = privacy.findViewById(R.id.right_text_view);
        assertEquals(main.getString(R.string.agree), agree.getText().toString());
        agree.performClick();
        assertFalse(privacy.isShowing());

        // Clearing Robolectric's record of dialogs makes the null check below mean the second
        // screen showed none, not that the first one's dialog was missed.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
