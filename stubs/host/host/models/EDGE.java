// Stand-in for the MC100C2W under its catalogue name EDGE (host.StandInDevice.FrameHandler).
package host.models;

public class EDGE extends MC100C2W {
}
