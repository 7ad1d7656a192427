// Stand-in for the Power 200X (host.StandInDevice.FrameHandler): it answers as the Power 200 does.
package host.models;

public class Power200X extends Power200 {
}
