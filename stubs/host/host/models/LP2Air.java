// Stand-in (runs and tests only): the LP2 Air charger, shown by the NP2LP2 screen and answering as the NP2 Air does.
package host.models;

public class LP2Air extends NP2Air {
}
