// Stand-in for the AAChartCore chart library (not served by any reachable registry): what the chart view draws.
package com.belbefen.isdlink.util.AAChartCoreLib.AAOptionsModel;

import com.belbefen.isdlink.util.AAChartCoreLib.AAChartCreator.AASeriesElement;

/**
 * Made by AAChartModel.aa_toAAOptions; the value axis can be adjusted before it is drawn.
 */
public class AAOptions {
    public String chartType;
    public String backgroundColor;
    public String[] colors;
    public AASeriesElement[] series;
    public Float markerRadius;
    public boolean xAxisVisible;
    public boolean touchEventEnabled;
    public AAYAxis yAxis;
}
