// Stand-in (runs and tests only): the X16 charger, shown by the K4 screen and answering as the K4 does.
package host.models;

public class X16 extends K4 {
}
