package com.belbefen.isdlink.charger;

import static com.belbefen.isdlink.charger.ChargerScreens.texts;
import static com.belbefen.isdlink.charger.ChargerScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.device.charger.np2go.NP2GOActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import host.StandInDevice;
import host.models.NP2GO;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "host.models")   // a sandbox of its own: no Bluetooth threads of earlier screens
public class NP2GOScreenTest {

    @After
    public void closeTheScreen() {
        ChargerScreens.close();
    }

    @Test
    public void showsTheUnitAndSlotsAndItsSwitchesFindAndInfoDialogsWork() {
        StandInDevice device = ChargerScreens.device("01050000", "NP2GO");
        NP2GO np2go = (NP2GO) device.handler;
        // NP2 Go shares its model id with the NP2 Air; the manifest alone joins its screen.
        ChargerScreens.select("01050000");
        NP2GOActivity screen = ChargerScreens.open(NP2GOActivity.class);
        assertEquals("80", text(screen, R.id.deviceEle));
        assertEquals("14W", text(screen, R.id.typeC_power));
        assertEquals("FZ100", text(screen, R.id.leftTwoBarnTv1));
        assertTrue(texts(screen).contains("Cycles: 12"));

        // The FZ100 is taken out of the left bay, now empty.
        np2go.slots[0][0] = 0;
        until(() -> text(screen, R.id.leftTwoBarnTv1).isEmpty());
        assertEquals("", text(screen, R.id.leftTwoBarnTv1));

        CompoundButton second = screen.findViewById(R.id.switch2);
        assertFalse(second.isChecked());
        second.performClick();
        // (its answer taken, or it would also clear the next change before it is sent)
        until(() -> np2go.switches[1] == 1 && BleMessage.getInstance().mPackCmdUserList.isEmpty());
        assertEquals(1, np2go.switches[1]);
        assertTrue(second.isChecked());
        // The unit refuses the next change: the switch shows the output as it stays.
        np2go.switchesSettable = false;
        second.performClick();
        until(second::isChecked);
        assertEquals(1, np2go.switches[1]);
        assertTrue(second.isChecked());

        // The icon by the cycles finds the unit (it beeps); a second tap stops it.
        View find = ((ViewGroup) shown(screen.getWindow().getDecorView(), "Cycles: 12").getParent().getParent()).getChildAt(0);
        find.performClick();
        // (its answer taken: the screen has no request left to send)
        until(() -> np2go.finding && BleMessage.getInstance().mPackCmdUserList.isEmpty());
        assertTrue(np2go.finding);
        find.performClick();
        until(() -> !np2go.finding);
        assertFalse(np2go.finding);

        // A slot's info dialog shows its battery, the unit's (its ring) the unit.
        ((View) screen.findViewById(R.id.rightTwoBarnTv1).getParent().getParent()).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        until(() -> texts(info.getWindow().getDecorView()).contains("FW50"));
        assertTrue(texts(info.getWindow().getDecorView()).toString(), texts(info.getWindow().getDecorView()).contains(screen.getString(R.string.charge_done)));
        info.cancel();
        screen.findViewById(R.id.borderProgress).performClick();
        until(() -> texts(info.getWindow().getDecorView()).contains("NP2 Go"));
        assertTrue(info.isShowing());
        assertTrue(texts(info.getWindow().getDecorView()).contains(screen.getString(R.string.discharging)));
    }

    private static View shown(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static String text(NP2GOActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
