/*
 * Implements a horizontal slider: a rounded track, a filled segment up to the thumb, and a
 * bordered circular thumb, with colors and sizes taken from XML attributes or from defaults.
 * Touches turn the x position into an integer on a scale of 66, or of 130 after setPB70W(true),
 * and report it to an OnProgressListener. On the 66 scale, values are limited to 12 through 45,
 * with touches below 12 reported as 0. On the 130 scale, values snap to 30, 45, 65, 85 or 100.
 * onLayout computes the paddings and track length that touch handling and drawing both use, and
 * setDrag switches between the enabled and disabled colors.
 */
package com.belbefen.isdlink.universalview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.util.PxConverter;

public class DragProgressView extends View {
    /**
     * The N colors are used while dragging is disabled, and each defaults to its enabled
     * counterpart.
     */
    private int progressBackgroundColor, progressColor, circleColor, circleBorderColor,progressColorN,circleColorN;
    private boolean isDrag = true; // Allow dragging
    /**
     * These limits apply only on the 66 scale and are in value units, not pixels.
     */
    private int lowLimitValue = 12;//Low limit value
    private int highLimitValue = 45;//High limit value
    private boolean isPB70W = false;
    //Maximum value
    private double maxValue;
    //The radius of the circle
    private int mCircleRadius;
    private int circleBorderWidth; //Circle border width
    private Paint progressPaint, bgPaint, circlePaint, circleBorderPaint;
    // Progress bar height
    private int progressHeight;

    //View width and height
    private int width, height;

    //Space on both sides
    private int paddingLeft, paddingRight;

    //Maximum progress width, current progress position
    private float maxProgress, currentProgress;
    //Current progress
    private int currentProgressValue;
    //Context
    private Context mContext;

    //Progress change listener
    private OnProgressListener onProgressListener;

    public DragProgressView(Context context) {
        super(context);
        getAttrs(context, null);
        initPaint();
    }

    /**
     * Every constructor loads the attributes and creates the paints, and onDraw depends on
     * both.
     */
    public DragProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttrs(context, attrs);
        initPaint();
    }

    public DragProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttrs(context, attrs);
        initPaint();
    }

    /**
     * Must run after getAttrs, because each paint copies the color and width fields when it is
     * created. onDraw later changes only the progress and thumb fill colors.
     */
    private void initPaint() {
        bgPaint = new Paint();
        bgPaint.setColor(progressBackgroundColor);
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);//Fill content
        bgPaint.setAntiAlias(true);//Anti-aliasing
        bgPaint.setStrokeCap(Paint.Cap.ROUND);//Set the brush end to round
        bgPaint.setStrokeWidth(progressHeight);//Set the brush width

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(progressHeight);

        //Circle
        circlePaint = new Paint();
        //Anti-aliasing
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);


        circleBorderPaint = new Paint();
        //Anti-aliasing
        circleBorderPaint.setAntiAlias(true);
        circleBorderPaint.setColor(circleBorderColor);
        circleBorderPaint.setStyle(Paint.Style.STROKE);//Set the brush to the hollow style
        circleBorderPaint.setStrokeWidth(circleBorderWidth);//Set the brush width
    }

    private void getAttrs(Context context, AttributeSet attrs) {
        mContext = context;
        Resources resources = mContext.getResources();
        //Get the default colors
        progressBackgroundColor = resources.getColor(R.color.gray);
        progressColor = resources.getColor(R.color.purple_200);
        circleColor = resources.getColor(R.color.purple_200);
        circleBorderColor = resources.getColor(R.color.white);
        //Use the configured colors or keep the defaults
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.dragProgressView);
            isDrag = typedArray.getBoolean(R.styleable.dragProgressView_isDrag, true);
            // getLayoutDimension returns pixels for a dimension value, or the
            // MATCH_PARENT/WRAP_CONTENT constant for those values. The default is 10dp.
            mCircleRadius = typedArray.getLayoutDimension(R.styleable.dragProgressView_circleRadius, PxConverter.dp2px(context, 10));
            progressHeight = typedArray.getLayoutDimension(R.styleable.dragProgressView_progressHeight, PxConverter.dp2px(context, 10));

            progressBackgroundColor = typedArray.getColor(R.styleable.dragProgressView_progressBackgroundColor, progressBackgroundColor);
            progressColor = typedArray.getColor(R.styleable.dragProgressView_progressColor, progressColor);
            circleColor = typedArray.getColor(R.styleable.dragProgressView_circleColor, circleColor);
            circleBorderColor = typedArray.getColor(R.styleable.dragProgressView_circleBorderColor, circleBorderColor);
            // The disabled colors fall back to the enabled colors resolved just above, so leaving
            // them unset gives the enabled look.
            progressColorN = typedArray.getColor(R.styleable.dragProgressView_progressColorN, progressColor);
            circleColorN = typedArray.getColor(R.styleable.dragProgressView_circleColorN, circleColor);

            circleBorderWidth = typedArray.getColor(R.styleable.dragProgressView_circleBorderWidth, PxConverter.dp2px(context, 2));
            // recycle returns the TypedArray for reuse, so it must not be read after this call.
            typedArray.recycle();
        } else {
            isDrag = true;
            mCircleRadius = PxConverter.dp2px(context, 10);
            progressHeight = PxConverter.dp2px(context, 10);
            progressColorN=progressColor;
            circleColorN=circleColor;
            circleBorderWidth = PxConverter.dp2px(context, 2);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The wanted height is the thumb diameter plus 2dp on each side for the border, so a 10dp
        // radius asks for 24dp. The width is whatever size the parent specifies.
        int min = 2 * mCircleRadius + 2 * PxConverter.dp2px(mContext, 2);
        int measuredHeight = resolveSize(min, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }


    /**
     * Obtain width and height and set the current progress position
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
        //If the left padding is smaller than the radius, use the radius plus the border width
        paddingLeft = getPaddingLeft();
        // The thumb is centred on the track ends, so each side needs at least the radius plus the
        // border width to keep the circle inside the view.
        if (getPaddingLeft() < mCircleRadius) {
            paddingLeft = mCircleRadius + circleBorderWidth;
        }
        //If the right padding is smaller than the radius, use the radius plus the border width
        paddingRight = getPaddingRight();
        if (getPaddingRight() < mCircleRadius) {
            paddingRight = mCircleRadius + circleBorderWidth;
        }
        //Initial progress
        setCurrentProgress();
        // The pixel length of the track. Every conversion between values and pixels multiplies or
        // divides by it.
        maxProgress = width - paddingLeft - paddingRight;

    }


    /**
     * Draw the track, the progress and the thumb
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isDrag){
            progressPaint.setColor(progressColor);
            circlePaint.setColor(circleColor);


        }else {
            progressPaint.setColor(progressColorN);
            circlePaint.setColor(circleColorN);

        }
        // The scale is set on every draw, and touch handling uses whichever maxValue the last draw
        // set.
        if (isPB70W){
            maxValue=130d;
        }else {
            maxValue=66d;
        }

        setCurrentProgress();
        // For value 33 on the 66 scale, with a 300 px track and 20 px left padding, the thumb sits
        // at 33/66*300+20 = 170.
        currentProgress = (float) (currentProgressValue / maxValue * maxProgress + paddingLeft);//Progress ratio * width + left padding
        canvas.drawLine(paddingLeft, height / 2, width - paddingRight, height / 2, bgPaint);//Draw the background
        canvas.drawLine(paddingLeft, height / 2, currentProgress, height / 2, progressPaint);//Draw the progress
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);//Turn off hardware acceleration
        canvas.drawCircle(currentProgress, getHeight() / 2, mCircleRadius, circlePaint);//Draw the circle
        canvas.drawCircle(currentProgress, getHeight() / 2, mCircleRadius, circleBorderPaint);//Draw the circle border

    }


    /**
     * Touch handling
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {


        int action = event.getAction();
        switch (action) {
            // Down, move and up all set the value, so a single tap also moves the thumb. Returning
            // true keeps the rest of the gesture coming to this view.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                setMotionProgress(event);
                return true;
            default:
                return super.onTouchEvent(event);
        }

    }


    //Setting the progress from a touch event
    private void setMotionProgress(MotionEvent event) {
        // A disabled slider ignores the position but still consumes the touch, because
        // onTouchEvent returns true anyway.
        if (!isDrag){
            return;
        }

        currentProgress = (int) event.getX();
        // Clamping before the padding is subtracted keeps currentProgress between 0 and
        // maxProgress, so the track fractions below stay within 0 to 1.
        setCurrentProgress();
        // Measure from the start of the track
        currentProgress -= paddingLeft;
        if (!isPB70W) {
            boolean leftFlag = false;
            boolean rightFlag = false;


            // Compares the touch's fraction of the track with the limit's fraction of the scale.
            // On a 300 px track, 12/66 of the track is about 54.5 px.
            if (currentProgress / maxProgress < lowLimitValue / maxValue) {
                leftFlag = true;
            }


            if (currentProgress / maxProgress > highLimitValue / maxValue) {
                rightFlag = true;
            }

            if ((!leftFlag) && (!rightFlag)) {
                // Inside the limits the value is proportional to the position: 150 px of a 300 px
                // track gives 150*66/300 = 33.
                currentProgressValue = (int) (float) (currentProgress * maxValue / maxProgress);
            } else {
                if (leftFlag) {
                    currentProgressValue = 0;
                }
                if (rightFlag) {
                    // Algebraically this equals highLimitValue, and the int cast truncates the
                    // floating-point result.
                    currentProgressValue = (int) (highLimitValue/maxValue * maxProgress * maxValue / maxProgress);
                }
            }
        }else {
            // Snap to fixed steps


            if (currentProgress / maxProgress <= 30 / maxValue) {
                // Touches fall into bands by their fraction of the track. For example, 100 px of a
                // 260 px track is 50/130, which lies in the band above 45 up to 65, so the value
                // is 65. Anything above 85/130 reports 100.
                currentProgressValue = 30;
            }else if (currentProgress / maxProgress >30 / maxValue && currentProgress / maxProgress <=45 / maxValue ) {
                currentProgressValue = 45;
            }else if (currentProgress / maxProgress >45 / maxValue && currentProgress / maxProgress <=65 / maxValue ) {
                currentProgressValue = 65;
            }else if (currentProgress / maxProgress >65 / maxValue && currentProgress / maxProgress <=85 / maxValue ) {
                currentProgressValue = 85;
            }else if (currentProgress / maxProgress >85 / maxValue ) {
                currentProgressValue = 100;
            }
        }

        // Passes every computed value, including repeats, along with the event, whose action tells
        // a move apart from a release. Nothing here invalidates the view, so the thumb moves on
        // screen only at the next redraw.
        if (onProgressListener != null) {
            onProgressListener.onProgressChanged(currentProgressValue, event);
        }

    }

    //Setting the progress
    public void setProgress(int value) {
        // Values outside 0 to 100 are ignored. No redraw is requested, so the thumb moves at the
        // next draw.
        if (value <= 100 && value >= 0) {
            currentProgressValue = value;
        }
    }


    /**
     * Clamp the current progress position between the paddings
     */
    private void setCurrentProgress() {
        // onDraw and setMotionProgress also call this to keep the stored position within the track
        // before using it.
        if (currentProgress < paddingLeft) {
            currentProgress = paddingLeft;
        } else if (currentProgress > width - paddingRight) {
            currentProgress = width - paddingRight;
        }
    }

    public boolean isDrag() {
        return isDrag;
    }

    public void setDrag(boolean isDrag) {
        this.isDrag = isDrag;
        // invalidate redraws the view with the enabled or disabled colors.
        invalidate();
    }


    /**
     * Set the progress listener
     */

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }




    public void setPB70W(boolean PB70W) {
        // No redraw is requested here. The new scale takes effect at the next onDraw, which also
        // sets the maxValue used by touch handling.
        isPB70W = PB70W;
    }

    /**
     * Progress update listener
     */
    public interface OnProgressListener {
        void onProgressChanged(int progress, MotionEvent event);
    }



}
