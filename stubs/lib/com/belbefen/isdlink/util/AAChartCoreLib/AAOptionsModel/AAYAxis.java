// Stand-in for the AAChartCore chart library (not served by any reachable registry): the value axis of a chart.
package com.belbefen.isdlink.util.AAChartCoreLib.AAOptionsModel;

public class AAYAxis {
    public Float max;
    /** In dp; null or 0 draws no axis line. */
    public Float lineWidth;
    /** In dp; null or 0 draws no grid lines. */
    public Float gridLineWidth;
    /** The values marked on the axis; the first and last are the bottom and top of the scale. */
    public Object[] tickPositions;

    public AAYAxis tickPositions(Object[] tickPositions) {
        this.tickPositions = tickPositions;
        return this;
    }
}
