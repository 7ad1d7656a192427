// Stand-in (runs and tests only): the Air8 single-channel charger (up to 16 cells) for the older tree's
// Air8 screen; the shared charger answers (host.models.Charger) in their long forms: 16 cell voltages
// with 4-byte voltages (51 bytes) and 16 internal resistances (35 bytes). Its own: the touch screen
// calibration AF01 13 2A -> 31 2B 00 (counted in touchCalibrations).
package host.models;

import java.util.UUID;

import host.StandInDevice;

public class Air8 extends Charger {

    public Air8() {
        super(1);
        channels[0].cells = 8;
    }

    public int touchCalibrations;

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        if (characteristic.equals(StandInDevice.AF01) && frame.length >= 2 && (frame[1] & 0xFF) == 0x2A) {
            touchCalibrations++;
            return new byte[]{0x31, 0x2B, 0};
        }
        return super.answer(device, characteristic, frame);
    }

    @Override
    protected int channelCells() {
        return 16;
    }
}
