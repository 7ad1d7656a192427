// Stand-in (runs and tests only): the K4 two-channel charger for the older tree's K4 screen; the shared
// charger answers (host.models.Charger) are all it needs. X16 and K2Air are the same charger. Its Bluetooth
// module is a CH573, whose bootloader counts addresses in 4-byte units (state "bleAddressUnit", host.Bootloader).
package host.models;

import java.util.UUID;

import host.StandInDevice;

public class K4 extends Charger {

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        device.state.putIfAbsent("bleAddressUnit", 4);
        return super.answer(device, characteristic, frame);
    }
}
