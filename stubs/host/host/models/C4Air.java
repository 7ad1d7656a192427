// Stand-in (runs and tests only): the C4 Air charger for the older tree's C4Air screen: six channels
// (four slots and the A/B ports) on the shared charger answers (host.models.Charger). A4Air is the same charger.
package host.models;

public class C4Air extends Charger {

    public C4Air() {
        super(6);
        for (Channel c : channels) c.cells = 1;
    }
}
