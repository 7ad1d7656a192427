// Part of the host stand-in: gives a device screen of the older tree the device it opens for, as
// that tree's main screen does before starting it (MyApplication's current device).
package host;

import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.scan.ScanItemsModel;
import com.belbefen.isdlink.util.MyScanItemModel;

import org.robolectric.RuntimeEnvironment;

import co.belbefen.isdlink.main.MyApplication;

public class CurrentDevice {

    /**
     * Makes the device with this model id (as its scan record gives it, e.g. 010a0000) the current
     * one: in standby, full, at the given address; oem "0010" selects the test screens. Returns
     * the screen the older main screen opens for it. Like that screen, it first sets up the
     * Bluetooth messaging the device screens share.
     */
    public static Class<?> set(String modelId, String oem, String mac) {
        BleMessage.getInstance().init(RuntimeEnvironment.getApplication());
        ScanItemsModel device = new ScanItemsModel();
        device.setDeviceModelID(modelId);
        device.setOemId(oem);
        device.setMac(mac);
        // A stored device keeps the uuid it was bound with (the scan screen makes one when it adds it).
        java.util.UUID uuid = java.util.UUID.nameUUIDFromBytes(mac.getBytes());
        device.setUuid(String.format("%016x%016x", uuid.getMostSignificantBits(), uuid.getLeastSignificantBits()));
        device.setWorkState("S");
        device.setBindingAction("SSSS");
        device.setCH1WorkPercentage("100");
        device.setCH2WorkPercentage("100");
        device.setOnline(1);
        device.deviceInfo = MyScanItemModel.setScanItemsModel(modelId, oem);
        device.setDevice(device.deviceInfo.Device);
        ((MyApplication) RuntimeEnvironment.getApplication()).setCurrentDeviceInfo(device);
        return device.deviceInfo.mActivity;
    }
}
