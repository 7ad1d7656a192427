// Stand-in (runs and tests only): the B80 balancer's version answers for the Kotlin app's device page, whose
// catalogue entry asks both parts: its Bluetooth module (the BIN image, host.StandInBleBootloader) answers
// AF02 E0 -> E1 <module versions hw major, minor, sw major, minor> <8-byte id> (device.state MODULE_VERSIONS,
// 1.0.1.0 at first), its main firmware AF01 13 E0 -> 31 E1 <8-byte id> hw/sw, boot, app versions (22; the app
// version is the device's versions). Every other frame is left to the common answers.
package host.models;

import java.util.UUID;

import host.StandInBleBootloader;
import host.StandInDevice;

public class B80 implements StandInDevice.FrameHandler {

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        if (frame.length == 0) return null;
        int[] main = device.versions;
        if (characteristic.equals(StandInDevice.AF02) && (frame[0] & 0xFF) == 0xE0) {
            int[] module = (int[]) device.state.getOrDefault(StandInBleBootloader.MODULE_VERSIONS, new int[]{1, 0, 1, 0});
            byte[] info = new byte[13];
            info[0] = (byte) 0xE1;
            for (int i = 0; i < 4; i++) info[1 + i] = (byte) module[i];
            for (int i = 0; i < 8; i++) info[5 + i] = (byte) (i + 1);
            return info;
        }
        if (characteristic.equals(StandInDevice.AF01) && frame.length >= 2 && (frame[0] & 0xFF) == 0x13 && (frame[1] & 0xFF) == 0xE0) {
            byte[] info = new byte[22];
            info[0] = 0x31;
            info[1] = (byte) 0xE1;
            for (int i = 0; i < 8; i++) info[2 + i] = (byte) (i + 1);
            for (int i = 0; i < 4; i++) {
                info[10 + i] = (byte) main[i];
                info[18 + i] = (byte) main[i];
            }
            info[14] = 1;
            return info;
        }
        return null;
    }
}
