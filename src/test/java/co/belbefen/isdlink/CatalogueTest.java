/*
 * Checks that a device catalogue saved through VersionManager is kept with its version. It also
 * checks that ScanItemModel finds a catalogue entry by a model ID that appears in the entry's
 * comma-separated ID list.
 */
package co.belbefen.isdlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import co.belbefen.isdlink.add.adapter.ScanItemModel;
import co.belbefen.isdlink.net.NetDevice;
import co.belbefen.isdlink.net.VersionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    private static NetDevice device(String ids, String model) {
        // The first argument is the ID list and the model fills the name fields. All other fields
        // are fixed, with the last one set to "1".
        return new NetDevice(ids, model, "1", model, "", "", "", "", "", "", "", "", "1");
    }

    @Test
    public void cachedCatalogueMatchesAModelIdInAnEntrysIdList() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any catalogue has been saved, a lookup returns null.
        assertNull(ScanItemModel.Companion.getCurrentNetDevice(context, "7"));

        // The two lists use different separators, "1, 2" with a space and "7,8" without.
        new VersionManager(context).saveVersionAndData("3", Arrays.asList(device("1, 2", "K4"), device("7,8", "B80")));

        assertEquals("3", new VersionManager(context).getLocalVersion());
        assertEquals("B80", ScanItemModel.Companion.getCurrentNetDevice(context, "7").getDevice());
        // An ID that is in no entry's list gives null.
        assertNull(ScanItemModel.Companion.getCurrentNetDevice(context, "12"));
    }
}
