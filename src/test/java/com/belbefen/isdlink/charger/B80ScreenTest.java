/*
 * Drives B80Activity under Robolectric against a StandInDevice created through ChargerScreens, and
 * checks both what the screen shows and what the device handler's state records after taps. Each
 * test creates the device first, and for the B80 also saves a DeviceData row under
 * ChargerScreens.MAC. It then opens the screen by model id and polls with until(), since the
 * screen talks to the device on its own threads. The upgrade test also starts StandInServer.
 * closeTheScreen destroys the screen, stops the device and then stops the server.
 */
package com.belbefen.isdlink.charger;

import static com.belbefen.isdlink.charger.ChargerScreens.texts;
import static com.belbefen.isdlink.charger.ChargerScreens.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.database.DeviceData;
import com.belbefen.isdlink.device.charger.b80.B80Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.StandInBleBootloader;
import host.StandInDevice;
import host.StandInServer;
import host.models.B80;

@RunWith(RobolectricTestRunner.class)
public class B80ScreenTest {

    @After
    public void closeTheScreen() throws Exception {
        // Closing pauses, stops and destroys the activity before the device is switched off, so
        // the screen's polling ends before its device goes away.
        ChargerScreens.close();
        StandInServer.stop();
    }

    /** The B80's own module upgrade (B80OTADialog): offered from the BIN list entry, sent in packets, checked, run. */
    @Test
    public void upgradesItsBluetoothModuleWithTheBinImage() throws Exception {
        // Started before the screen opens, because the upgrade offer is awaited straight after
        // opening; closeTheScreen stops it again.
        StandInServer.start();
        // The row for the MAC must exist beforehand: the screen writes the module version into it,
        // and the last checks read it back as the first LitePal row.
        DeviceData stored = new DeviceData();
        stored.setDeviceMAC(ChargerScreens.MAC);
        stored.save();
        StandInDevice device = ChargerScreens.device("01090050", "B80");
        B80Activity screen = ChargerScreens.open("01090050", B80Activity.class);
        // The dialog must be showing and must hold right_text_view, so no other dialog that
        // happens to be shown first passes as the offer.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.right_text_view) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).toString(), texts(offer.getWindow().getDecorView()).toString().contains("1.0.1.0->1.0.2.0"));
        // Confirming starts the upgrade, and the test waits for the "Update completed" toast.
        offer.findViewById(R.id.right_text_view).performClick();
        until(() -> ShadowToast.showedToast("Update completed"));
        // The bootloader state records the version the module now runs, as four ints.
        assertArrayEquals(new int[]{1, 0, 2, 0}, (int[]) device.state.get(StandInBleBootloader.MODULE_VERSIONS));
        // The stored version may be written after the toast, so it is awaited rather than read at
        // once.
        until(() -> "1.0.2.0".equals(LitePal.findAll(DeviceData.class).get(0).getVersion()));
        assertEquals("1.0.2.0", LitePal.findAll(DeviceData.class).get(0).getVersion());
    }

    @Test
    public void showsTheTasksAndSavesTheWheelsLanguageAndCalibration() {
        DeviceData stored = new DeviceData();
        stored.setDeviceMAC(ChargerScreens.MAC);
        stored.save();
        StandInDevice device = ChargerScreens.device("01090050", "B80");
        B80 b80 = (B80) device.handler;
        B80Activity screen = ChargerScreens.open("01090050", B80Activity.class);
        // Cell 1 at 3.90V appears only once the first real-time report has come in.
        until(() -> texts(screen).contains("1、 电压：3.90V"));
        assertTrue(texts(screen).toString(), texts(screen).contains("1、 电压：3.90V"));
        // The current is taken as the eighth text after the "Standard mode" label, which relies on
        // the view order that texts() walks.
        assertEquals("20A", texts(screen).get(texts(screen).indexOf("Standard mode") + 8));
        // By now the charger's hardware info has been stored in the DeviceData row as 1.0.1.0.
        assertEquals("1.0.1.0", LitePal.findAll(DeviceData.class).get(0).getVersion());

        // The fast charge current wheel: 25A, then save stores all three tasks.
        View current = screen.findViewById(R.id.fastChargeCurrent);
        ((View) current.getParent().getParent().getParent()).performClick();
        // The wheel row sits three parents above its value view; pick turns the last wheel dialog
        // to 25A and confirms it.
        ChargerScreens.pick("25A");
        ((View) screen.findViewById(R.id.save_button).getParent()).performClick();
        // Save sends the three tasks one by one, so the wait ends only when the device has counted
        // the third.
        until(() -> b80.tasksStored == 3);
        // The array is laid out as in the B60 test: cells 12, type 1, 4200 mV and the picked 25A
        // as 25_000 mA.
        assertArrayEquals(new int[]{0, 12, 1, 4200, 25_000}, b80.tasks[0]);
        // The second task keeps its 20A (20_000 mA), because only the fast task's wheel was
        // turned.
        assertEquals(20_000, b80.tasks[1][4]);

        // One tap toggles the language; the device stores 1 and the screen then shows the
        // R.string.zh label.
        screen.findViewById(R.id.switchLanguage).performClick();
        until(() -> b80.language == 1);
        assertEquals(1, b80.language);
        assertTrue(texts(screen).contains(screen.getString(R.string.zh)));

        // Cell 1 calibrated to 4.1 V: the charger's next report shows it.
        EditText cell = screen.findViewById(R.id.cell_recycler).findViewById(R.id.value);
        // The value is entered in volts; the device stores it as 4100 mV, and the screen shows it
        // only after the next report.
        cell.setText("4.1");
        screen.findViewById(R.id.cellConfirm).performClick();
        until(() -> texts(screen).contains("1、 电压：4.10V"));
        assertEquals(4100, b80.cellMv[0]);
        assertTrue(texts(screen).toString(), texts(screen).contains("1、 电压：4.10V"));
    }

    /**
     * The B60 uses the same handler class and B80Activity, but the checks rest on its own cell
     * count and current.
     */
    @Test
    public void aB60TakesItsOwnCellsAndCurrentForAChemistry() {
        StandInDevice device = ChargerScreens.device("0109003c", "B60");
        B80 b60 = (B80) device.handler;
        B80Activity screen = ChargerScreens.open("0109003c", B80Activity.class);
        // A cell-10 line exists only for a pack of at least ten cells, which shows the B60's
        // report has arrived.
        until(() -> texts(screen).contains("10、 电压：3.94V"));
        assertEquals("55A", texts(screen).get(texts(screen).indexOf("Fast charge mode") + 8));

        // LiFe for the fast mode: the B60's eleven cells at 3.65 V and its 55 A, saved.
        View type = screen.findViewById(R.id.fastChargeBatteryType);
        ((View) type.getParent().getParent().getParent()).performClick();
        // Picking LiFe rederives the task from the B60's own values: 11 cells at 3650 mV and
        // 55_000 mA, not the B80's 12 cells.
        ChargerScreens.pick("LiFe");
        ((View) screen.findViewById(R.id.save_button).getParent()).performClick();
        // Type index 2 turns 3 only when the saved task has reached the device.
        until(() -> b60.tasks[0][2] == 3);
        assertArrayEquals(new int[]{0, 11, 3, 3650, 55_000}, b60.tasks[0]);
    }
}
