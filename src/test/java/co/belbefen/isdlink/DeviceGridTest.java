/*
 * Stores device rows in the database, launches MainActivity and checks what its device grid and
 * the database hold afterwards. The first test expects one grid entry and one row per non-empty
 * MAC address, keeping the row saved last. The second test expects the kept row to take its
 * support flag from a saved catalogue entry that has the same model ID.
 */
package co.belbefen.isdlink;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import co.belbefen.isdlink.database.BleDeviceDB;
import co.belbefen.isdlink.main.MainActivity;
import co.belbefen.isdlink.net.NetDevice;
import co.belbefen.isdlink.net.VersionManager;
import co.belbefen.isdlink.util.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceGridTest {

    /**
     * Each call saves a new row, even when the MAC repeats, with model ID "01010000" and support
     * flag "1".
     */
    private static void store(String mac, String name) {
        BleDeviceDB device = new BleDeviceDB();
        device.setDeviceMAC(mac);
        device.setDeviceName(name);
        device.setDeviceModelID("01010000");
        device.setAppSupport("1");
        device.save();
    }

    @Test
    public void storedDevicesFillTheGridOncePerMacKeepingTheNewestRow() {
        // Turning hide-offline off means the grid count does not depend on which devices are
        // currently seen.
        new PreferenceManager(RuntimeEnvironment.getApplication()).setHideOffline(false);
        store("AA:00:00:00:00:01", "K4");
        store("AA:00:00:00:00:02", "B80");
        // This is a second row for the first MAC, saved after the B80 row.
        store("AA:00:00:00:00:01", "K4 renamed");
        // A row with an empty address is expected to appear neither in the grid nor in the
        // database afterwards.
        store("", "no address");

        // setup runs the activity through create, start and resume, so the grid is filled before
        // the checks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView grid = main.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        List<BleDeviceDB> rows = LitePal.findAll(BleDeviceDB.class);
        assertEquals(2, rows.size());
        // Rows are expected in saved order, so the kept K4 row, saved after B80, comes last.
        assertEquals("B80", rows.get(0).getDeviceName());
        assertEquals("K4 renamed", rows.get(1).getDeviceName());
    }

    @Test
    public void onlyTheKeptRowTakesTheCataloguesSupportFlag() {
        // The catalogue entry for model ID "01010000" has its support flag set to "0".
        new VersionManager(RuntimeEnvironment.getApplication()).saveVersionAndData("2",
                Arrays.asList(new NetDevice("01010000", "K4", "1", "k4", "", "", "", "", "", "", "", "", "0")));
        store("AA:00:00:00:00:01", "K4");
        store("AA:00:00:00:00:01", "K4 renamed");
        Robolectric.buildActivity(MainActivity.class).setup();
        List<BleDeviceDB> rows = LitePal.findAll(BleDeviceDB.class);
        assertEquals(1, rows.size());
        assertEquals("K4 renamed", rows.get(0).getDeviceName());
        // The stored flag was "1", so "0" shows that the value came from the catalogue.
        assertEquals("0", rows.get(0).getAppSupport());
    }
}
