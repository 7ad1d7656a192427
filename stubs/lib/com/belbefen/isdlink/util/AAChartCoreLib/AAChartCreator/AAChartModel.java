// Stand-in for the AAChartCore chart library (not served by any reachable registry): the settings of a chart.
package com.belbefen.isdlink.util.AAChartCoreLib.AAChartCreator;

import com.belbefen.isdlink.util.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.belbefen.isdlink.util.AAChartCoreLib.AAOptionsModel.AAYAxis;

/**
 * Collects a chart's settings and turns them into the AAOptions the chart view draws. Settings
 * of parts the plain chart view doesn't draw (labels, legend, tooltip, marker symbol) are
 * accepted and have no effect.
 */
public class AAChartModel {
    private String mChartType;
    private String mBackgroundColor;
    private String[] mColorsTheme;
    private AASeriesElement[] mSeries;
    private Float mYAxisMax;
    private Float mYAxisLineWidth;
    private Float mYAxisGridLineWidth;
    private Float mMarkerRadius;
    private boolean mXAxisVisible = true;
    private boolean mTouchEventEnabled;

    /** "line" draws straight segments, "spline" a smooth curve through the points. */
    public AAChartModel chartType(String chartType) {
        mChartType = chartType;
        return this;
    }

    /** A colour such as "#f2f2f2". */
    public AAChartModel backgroundColor(String backgroundColor) {
        mBackgroundColor = backgroundColor;
        return this;
    }

    /** The lines' colours in turn, "#rrggbb" or "#rrggbbaa". */
    public AAChartModel colorsTheme(String[] colorsTheme) {
        mColorsTheme = colorsTheme;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        mSeries = series;
        return this;
    }

    /** The top of the value scale, unless the options give tick positions. */
    public AAChartModel yAxisMax(Float yAxisMax) {
        mYAxisMax = yAxisMax;
        return this;
    }

    public AAChartModel yAxisLineWidth(Float yAxisLineWidth) {
        mYAxisLineWidth = yAxisLineWidth;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float yAxisGridLineWidth) {
        mYAxisGridLineWidth = yAxisGridLineWidth;
        return this;
    }

    /** The radius of the dot on each point, in dp; 0 for none. */
    public AAChartModel markerRadius(Float markerRadius) {
        mMarkerRadius = markerRadius;
        return this;
    }

    public AAChartModel xAxisVisible(Boolean xAxisVisible) {
        mXAxisVisible = xAxisVisible;
        return this;
    }

    /** Whether touching the chart reports the nearest point (AAChartViewCallBack). */
    public AAChartModel touchEventEnabled(Boolean touchEventEnabled) {
        mTouchEventEnabled = touchEventEnabled;
        return this;
    }

    public AAChartModel markerSymbolStyle(String markerSymbolStyle) {
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        return this;
    }

    public AAChartModel tooltipEnabled(Boolean tooltipEnabled) {
        return this;
    }

    public AAChartModel legendEnabled(Boolean legendEnabled) {
        return this;
    }

    public AAChartModel xAxisLabelsEnabled(Boolean xAxisLabelsEnabled) {
        return this;
    }

    /** The options for the chart view, made from the settings so far. */
    public AAOptions aa_toAAOptions() {
        AAOptions options = new AAOptions();
        options.chartType = mChartType;
        options.backgroundColor = mBackgroundColor;
        options.colors = mColorsTheme;
        options.series = mSeries;
        options.markerRadius = mMarkerRadius;
        options.xAxisVisible = mXAxisVisible;
        options.touchEventEnabled = mTouchEventEnabled;
        options.yAxis = new AAYAxis();
        options.yAxis.max = mYAxisMax;
        options.yAxis.lineWidth = mYAxisLineWidth;
        options.yAxis.gridLineWidth = mYAxisGridLineWidth;
        return options;
    }
}
