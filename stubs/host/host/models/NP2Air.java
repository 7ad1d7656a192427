// Stand-in (runs and tests only): the NP2 Air two-slot battery charger for the older tree's NP2LP2 screen
// (LP2Air is the same charger). Shared answers from host.models.Charger; its own task numbers: a
// WorkTasksReq with task 4 starts charging the slot (work state 19), task 5 stops it (0). A charger left in
// its boot mode (inBoot, say after a failed upgrade) runs no application: it leaves the hardware info
// request (AF02 E0) unanswered.
package host.models;

import java.util.UUID;

import host.StandInDevice;

public class NP2Air extends Charger {
    public boolean inBoot;

    public NP2Air() {
        channels[0].workState = 19;
        channels[0].percentage = 60;
        channels[0].cells = 1;
    }

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        if (inBoot && characteristic.equals(StandInDevice.AF02) && frame.length > 0 && (frame[0] & 0xFF) == 0xE0) return new byte[0];
        return super.answer(device, characteristic, frame);
    }

    @Override
    protected void task(Channel c, int task, byte[] frame) {
        if (task == 4) c.workState = 19;
        if (task == 5) c.workState = 0;
    }
}
