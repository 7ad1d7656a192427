// Stand-in (runs and tests only): the K2Air charger, shown by the K4 screen and answering as the K4 does.
package host.models;

public class K2Air extends K4 {
}
