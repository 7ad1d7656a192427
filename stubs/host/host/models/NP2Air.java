// Stand-in (runs and tests only): the NP2 Air two-slot battery charger for the older tree's NP2LP2 screen
// (LP2Air is the same charger). Shared answers from host.models.Charger; its own task numbers: a
// WorkTasksReq with task 4 starts charging the slot (work state 19), task 5 stops it (0).
package host.models;

public class NP2Air extends Charger {

    public NP2Air() {
        channels[0].workState = 19;
        channels[0].percentage = 60;
        channels[0].cells = 1;
    }

    @Override
    protected void task(Channel c, int task, byte[] frame) {
        if (task == 4) c.workState = 19;
        if (task == 5) c.workState = 0;
    }
}
