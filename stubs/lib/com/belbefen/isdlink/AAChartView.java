// Stand-in for the AAChartCore chart library's chart view (not served by any reachable registry): a plain line chart.
package com.belbefen.isdlink;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belbefen.isdlink.util.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel;
import com.belbefen.isdlink.util.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.belbefen.isdlink.util.AAChartCoreLib.AAOptionsModel.AAOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the options and lines it is given and draws each line over the value scale, the points
 * spread evenly across the width. With touch events enabled, touching the chart tells callBack
 * the nearest point.
 */
public class AAChartView extends View {
    private static final float DEFAULT_LINE_WIDTH_DP = 2f;
    private static final float PLOT_MARGIN_DP = 6f;
    private static final String SPLINE = "spline";

    public interface AAChartViewCallBack {
        void chartViewDidFinishLoad(AAChartView chartView);

        void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel);
    }

    public AAChartViewCallBack callBack;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint();
    private final Path mPath = new Path();
    private final float mDensity;
    private AAOptions mOptions;
    private int mTouchedIndex = -1;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mAxisPaint.setColor(Color.GRAY);
    }

    /** Draws the chart for the first time; then tells callBack that it is loaded. */
    public void aa_drawChartWithChartOptions(AAOptions options) {
        aa_refreshChartWithChartOptions(options);
        // In this stub chartViewDidFinishLoad comes on the next main-thread pass after the options
        // are stored. The library's view calls it only once its chart page has finished loading.
        post(() -> {
            if (callBack != null) {
                callBack.chartViewDidFinishLoad(this);
            }
        });
    }

    /** Draws the chart again with these options. */
    public void aa_refreshChartWithChartOptions(AAOptions options) {
        mOptions = options;
        invalidate();
    }

    /**
     * Gives the chart's lines new values, in order, keeping their other settings; with no chart
     * drawn yet, these become its lines.
     */
    public void aa_onlyRefreshTheChartDataWithChartOptionsSeriesArray(AASeriesElement[] series) {
        // Calling this before any chart is drawn makes a blank option set here. Its colours, axis
        // and chart type are all unset, so the lines draw dark grey and straight on a
        // 0-to-largest-value scale.
        if (mOptions == null) {
            mOptions = new AAOptions();
        }
        AASeriesElement[] old = mOptions.series;
        AASeriesElement[] updated = new AASeriesElement[series.length];
        for (int i = 0; i < series.length; i++) {
            AASeriesElement kept = old != null && i < old.length ? old[i] : null;
            updated[i] = new AASeriesElement()
                    .name(series[i].name != null || kept == null ? series[i].name : kept.name)
                    .lineWidth(series[i].lineWidth != null || kept == null ? series[i].lineWidth : kept.lineWidth)
                    .data(series[i].data);
        }
        mOptions.series = updated;
        invalidate();
    }

    /**
     * This stub paints the lines, axis lines, grid lines and point dots itself on the canvas, with
     * no titles, labels, legend or tooltip. The library's view instead renders the whole chart in
     * a web view.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mOptions == null) {
            return;
        }
        if (mOptions.backgroundColor != null) {
            canvas.drawColor(parseColor(mOptions.backgroundColor));
        }
        float[] scale = valueScale();
        float left = plotLeft();
        float right = plotRight();
        float top = PLOT_MARGIN_DP * mDensity;
        float bottom = getHeight() - PLOT_MARGIN_DP * mDensity;
        if (mOptions.yAxis != null) {
            if (mOptions.yAxis.gridLineWidth != null && mOptions.yAxis.gridLineWidth > 0 && mOptions.yAxis.tickPositions != null) {
                mAxisPaint.setStrokeWidth(mOptions.yAxis.gridLineWidth * mDensity);
                for (Object tick : mOptions.yAxis.tickPositions) {
                    if (tick instanceof Number) {
                        float y = valueY(((Number) tick).floatValue(), scale, top, bottom);
                        canvas.drawLine(left, y, right, y, mAxisPaint);
                    }
                }
            }
            if (mOptions.yAxis.lineWidth != null && mOptions.yAxis.lineWidth > 0) {
                mAxisPaint.setStrokeWidth(mOptions.yAxis.lineWidth * mDensity);
                canvas.drawLine(left, top, left, bottom, mAxisPaint);
            }
        }
        if (mOptions.xAxisVisible) {
            mAxisPaint.setStrokeWidth(mDensity);
            canvas.drawLine(left, bottom, right, bottom, mAxisPaint);
        }
        if (mOptions.series == null) {
            return;
        }
        for (int s = 0; s < mOptions.series.length; s++) {
            AASeriesElement element = mOptions.series[s];
            if (element == null || element.data == null || element.data.length == 0) {
                continue;
            }
            mLinePaint.setColor(mOptions.colors != null && mOptions.colors.length > 0
                    ? parseColor(mOptions.colors[s % mOptions.colors.length]) : Color.DKGRAY);
            mLinePaint.setStrokeWidth((element.lineWidth != null ? element.lineWidth : DEFAULT_LINE_WIDTH_DP) * mDensity);
            drawLine(canvas, element.data, scale, top, bottom);
        }
    }

    /** One line through the points; a spline chart rounds it through the midpoints. */
    private void drawLine(Canvas canvas, Object[] data, float[] scale, float top, float bottom) {
        mPath.reset();
        float previousX = 0;
        float previousY = 0;
        float markerRadius = mOptions.markerRadius != null ? mOptions.markerRadius * mDensity : 0;
        for (int i = 0; i < data.length; i++) {
            float x = pointX(i, data.length);
            float y = valueY(data[i] instanceof Number ? ((Number) data[i]).floatValue() : 0f, scale, top, bottom);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else if (SPLINE.equals(mOptions.chartType)) {
                mPath.quadTo(previousX, previousY, (previousX + x) / 2f, (previousY + y) / 2f);
            } else {
                mPath.lineTo(x, y);
            }
            if (markerRadius > 0) {
                canvas.drawCircle(x, y, markerRadius, mLinePaint);
            }
            previousX = x;
            previousY = y;
        }
        if (SPLINE.equals(mOptions.chartType)) {
            mPath.lineTo(previousX, previousY);
        }
        canvas.drawPath(mPath, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int points = longestSeries();
        if (mOptions == null || !mOptions.touchEventEnabled || points == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouchedIndex = -1;
            return true;
        }
        float step = points > 1 ? (plotRight() - plotLeft()) / (points - 1) : 1;
        int index = Math.max(0, Math.min(points - 1, Math.round((event.getX() - plotLeft()) / step)));
        if (index != mTouchedIndex) {
            mTouchedIndex = index;
            reportMoveOver(index, points);
        }
        return true;
    }

    /** Tells callBack the point at index, placed as the first line that has it. */
    private void reportMoveOver(int index, int points) {
        if (callBack == null) {
            return;
        }
        float y = getHeight() / 2f;
        for (AASeriesElement element : mOptions.series) {
            if (element != null && element.data != null && index < element.data.length && element.data[index] instanceof Number) {
                y = valueY(((Number) element.data[index]).floatValue(), valueScale(),
                        PLOT_MARGIN_DP * mDensity, getHeight() - PLOT_MARGIN_DP * mDensity);
                break;
            }
        }
        Map<String, Object> offset = new HashMap<>();
        offset.put("plotX", (double) (pointX(index, points) / mDensity));
        offset.put("plotY", (double) (y / mDensity));
        AAMoveOverEventMessageModel message = new AAMoveOverEventMessageModel();
        message.index = index;
        message.offset = offset;
        callBack.chartViewMoveOverEventMessage(this, message);
    }

    private int longestSeries() {
        int longest = 0;
        if (mOptions != null && mOptions.series != null) {
            for (AASeriesElement element : mOptions.series) {
                if (element != null && element.data != null) {
                    longest = Math.max(longest, element.data.length);
                }
            }
        }
        return longest;
    }

    /**
     * The bottom and top of the value scale: the first and last tick positions when given, else 0
     * to the axis maximum, else 0 to the largest value.
     */
    private float[] valueScale() {
        if (mOptions.yAxis != null && mOptions.yAxis.tickPositions != null && mOptions.yAxis.tickPositions.length > 1
                && mOptions.yAxis.tickPositions[0] instanceof Number
                && mOptions.yAxis.tickPositions[mOptions.yAxis.tickPositions.length - 1] instanceof Number) {
            Object[] ticks = mOptions.yAxis.tickPositions;
            return new float[]{((Number) ticks[0]).floatValue(), ((Number) ticks[ticks.length - 1]).floatValue()};
        }
        if (mOptions.yAxis != null && mOptions.yAxis.max != null && mOptions.yAxis.max > 0) {
            return new float[]{0f, mOptions.yAxis.max};
        }
        float max = 1f;
        if (mOptions.series != null) {
            for (AASeriesElement element : mOptions.series) {
                if (element != null && element.data != null) {
                    for (Object value : element.data) {
                        if (value instanceof Number) {
                            max = Math.max(max, ((Number) value).floatValue());
                        }
                    }
                }
            }
        }
        return new float[]{0f, max};
    }

    /** Where a value stands between bottom and top, held within them. */
    private static float valueY(float value, float[] scale, float top, float bottom) {
        float range = scale[1] - scale[0];
        float fraction = range > 0 ? (value - scale[0]) / range : 0f;
        fraction = Math.max(0f, Math.min(1f, fraction));
        return bottom - fraction * (bottom - top);
    }

    private float pointX(int index, int count) {
        return count > 1 ? plotLeft() + index * (plotRight() - plotLeft()) / (count - 1) : plotLeft();
    }

    private float plotLeft() {
        return getPaddingLeft() + PLOT_MARGIN_DP * mDensity;
    }

    private float plotRight() {
        return getWidth() - getPaddingRight() - PLOT_MARGIN_DP * mDensity;
    }

    /** "#rrggbb", or "#rrggbbaa" with the alpha last as in web colours; grey when unreadable. */
    private static int parseColor(String color) {
        try {
            if (color.length() == 9 && color.charAt(0) == '#') {
                long rgba = Long.parseLong(color.substring(1), 16);
                return (int) (((rgba & 0xff) << 24) | (rgba >> 8));
            }
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.GRAY;
        }
    }
}
