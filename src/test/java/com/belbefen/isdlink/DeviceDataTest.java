/*
 * Exercises the LitePal calls used on DeviceData rows: two rows are saved, one is renamed by MAC
 * with updateAll, the rows are read back ordered by device name, and one is deleted by MAC.
 */
package com.belbefen.isdlink;

import static org.junit.Assert.assertEquals;

import com.belbefen.isdlink.database.DeviceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceDataTest {

    /**
     * Saves one row whose model is derived from the device, so K4 gives 0xK4.
     */
    private static void add(String mac, String device, String userName) {
        DeviceData data = new DeviceData();
        data.setDeviceMAC(mac);
        data.setDevice(device);
        data.setDeviceModel("0x" + device);
        data.setUserName(userName);
        data.save();
    }

    /** The old scan screen adds rows; its main screen lists them by device, renames and removes by MAC. */
    @Test
    public void addedDevicesAreListedRenamedAndRemovedByMac() {
        add("AA:00:00:00:00:01", "K4", "garage");
        add("AA:00:00:00:00:02", "PB40", "desk");

        // Only the user name is set here, and updateAll writes just that onto rows with the given
        // MAC, which is why the model below is still 0xK4.
        DeviceData rename = new DeviceData();
        rename.setUserName("bench");
        rename.updateAll("deviceMAC = ?", "AA:00:00:00:00:01");

        // Descending text order puts PB40 before K4.
        List<DeviceData> inOrder = LitePal.order("device desc").find(DeviceData.class);
        assertEquals(2, inOrder.size());
        assertEquals("PB40", inOrder.get(0).getDevice());
        assertEquals("K4", inOrder.get(1).getDevice());
        assertEquals("bench", inOrder.get(1).getUserName());
        assertEquals("0xK4", inOrder.get(1).getDeviceModel());

        LitePal.deleteAll(DeviceData.class, "deviceMAC = ?", "AA:00:00:00:00:02");
        List<DeviceData> left = LitePal.findAll(DeviceData.class);
        assertEquals(1, left.size());
        assertEquals("AA:00:00:00:00:01", left.get(0).getDeviceMAC());
    }
}
