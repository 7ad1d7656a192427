// Part of the host stand-in: gives a device screen of the older tree the device it opens for, as
// that tree's main screen does before starting it (MyApplication's current device).
package host;

import com.belbefen.isdlink.ble.BleMessage;
import com.belbefen.isdlink.net.Downloader;
import com.belbefen.isdlink.scan.ScanItemsModel;
import com.belbefen.isdlink.util.Constants;
import com.belbefen.isdlink.util.MyScanItemModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

import co.belbefen.isdlink.main.MyApplication;

public class CurrentDevice {

    /**
     * A new start of the app: its Bluetooth messaging is made anew, in the singleton and where the
     * app keeps a reference to it (Constants.kBleMessage, which the shared switch presenters use).
     */
    public static void newStart() {
        ReflectionHelpers.setStaticField(BleMessage.class, "mBleMessage", null);
        Constants.kBleMessage = BleMessage.getInstance();
    }

    /**
     * Makes the device with this model id (as its scan record gives it, e.g. 010a0000) the current
     * one: in standby, full, at the given address; oem "0010" selects the test screens. Returns
     * the screen the older main screen opens for it. Like that screen, it first sets up the
     * Bluetooth messaging the device screens share.
     */
    public static Class<?> set(String modelId, String oem, String mac) {
        BleMessage.getInstance().init(RuntimeEnvironment.getApplication());
        // It drops the link to the device it talked to before (onceDisconnect), as that screen does.
        BleMessage.getInstance().onceDisconnect();
        BleMessage.getInstance().scanStop();
        ScanItemsModel device = new ScanItemsModel();
        device.setDeviceModelID(modelId);
        device.setOemId(oem);
        device.setMac(mac);
        // The uuid the scan screen stored when the device was added (32 hex digits and a newline); the bind sends it.
        device.setUuid(String.format("%032x\n", mac.hashCode() & 0xFFFFFFFFL));
        device.setWorkState("S");
        device.setBindingAction("SSSS");
        device.setCH1WorkPercentage("100");
        device.setCH2WorkPercentage("100");
        device.setOnline(1);
        device.deviceInfo = MyScanItemModel.setScanItemsModel(modelId, oem);
        device.setDevice(device.deviceInfo.Device);
        ((MyApplication) RuntimeEnvironment.getApplication()).setCurrentDeviceInfo(device);
        // The language the main screen takes from the configuration on start (the screens' firmware checks read it).
        Locale locale = RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0);
        Downloader.language = locale.getLanguage() + "-" + locale.getCountry();
        return device.deviceInfo.mActivity;
    }
}
