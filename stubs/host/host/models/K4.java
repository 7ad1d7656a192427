// Stand-in (runs and tests only): the K4 two-channel charger for the older tree's K4 screen; the shared
// charger answers (host.models.Charger) are all it needs. X16 and K2Air are the same charger.
package host.models;

public class K4 extends Charger {
}
