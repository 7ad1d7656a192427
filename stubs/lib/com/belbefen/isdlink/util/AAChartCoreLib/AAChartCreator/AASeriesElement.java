// Stand-in for the AAChartCore chart library (not served by any reachable registry): one line of a chart.
package com.belbefen.isdlink.util.AAChartCoreLib.AAChartCreator;

/**
 * A named line: its values (numbers, one per point) and the width it is drawn with.
 */
public class AASeriesElement {
    public String name;
    public Object[] data;
    /** In dp; null for the chart view's default. */
    public Float lineWidth;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }

    public AASeriesElement lineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }
}
