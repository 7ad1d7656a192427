/*
 * Draws five filled, anti-aliased circles, stacked from largest to smallest, each shifted slightly
 * from the centre. The colors are supplied as resource IDs through setColors, which stores them
 * and schedules a redraw. onDraw resolves the IDs and derives every circle's position and radius
 * from the current view size.
 */
package com.belbefen.isdlink.universalview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CircleMoveView extends View {

    /**
     * Paints for the circles
     */
    Paint paint1 = new Paint();
    Paint paint2 = new Paint();
    Paint paint3 = new Paint();
    Paint paint4 = new Paint();
    Paint paint5 = new Paint();

    /**
     * Filled from the root view's layout params in onMeasure. onDraw uses its own locals from
     * getWidth and getHeight instead.
     */
    int width;
    int height;

    int color1;
    int color2;
    int color3;
    int color4;
    int color5;

    public CircleMoveView(Context context) {
        super(context);
    }

    public CircleMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleMoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CircleMoveView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reads the root view's layout params, not this view's. Their width and height can be the
        // MATCH_PARENT or WRAP_CONTENT constants rather than pixel sizes.
        ViewGroup.LayoutParams layoutParams = getRootView().getLayoutParams();
        if (layoutParams != null) {
            width = layoutParams.width;
            height = layoutParams.height;
        }
    }


    /**
     * Draw the background circles
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();


        // Each color field is treated as a resource ID here, so setColors must be called with
        // valid color IDs before the first draw.
        paint1.setColor(getResources().getColor(color1));
        paint2.setColor(getResources().getColor(color2));
        paint3.setColor(getResources().getColor(color3));
        paint4.setColor(getResources().getColor(color4));
        paint5.setColor(getResources().getColor(color5));

        // Anti-aliasing
        paint1.setAntiAlias(true);
        // Use dithering
        paint1.setDither(true);

        paint2.setAntiAlias(true);
        paint2.setDither(true);

        paint3.setAntiAlias(true);
        paint3.setDither(true);

        paint4.setAntiAlias(true);
        paint4.setDither(true);

        paint5.setAntiAlias(true);
        paint5.setDither(true);

        // Radii shrink by 10 and then by 12 per step, so width 200 gives radii 100, 90, 78, 66 and
        // 54. The last radius is positive only from a width of 94 pixels.
        canvas.drawCircle(width / 2, height / 2, width / 2, paint1);
        canvas.drawCircle(width / 2 + 10, height / 2 + 2, width / 2 - 10, paint2);
        canvas.drawCircle(width / 2 - 2, height / 2 + 4, width / 2 - 22, paint3);
        canvas.drawCircle(width / 2 + 10, height / 2 - 2, width / 2 - 34, paint4);
        canvas.drawCircle(width / 2, height / 2, width / 2 - 46, paint5);

    }

    public void setColors(int color1, int color2, int color3, int color4, int color5) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        // postInvalidate schedules the redraw from any thread, including threads other than the UI
        // thread.
        postInvalidate();
    }
}
