package com.belbefen.isdlink.device.customDevice.testvpb25dw;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 阴影的形状，有圆角必须有阴影
 */
public class RadiusDrawable  extends Drawable {
    private int radius; // 阴影扩散的范围，阴影宽，
    private int color; // 阴影颜色
    private int shadowWidth; // 阴影长短，偏移量，阴影长度；
    private int offset; // 阴影作用方位的偏移量
    private boolean position;// 位置
    private boolean states; //状态

    private Paint shadowPaint1;

    private Path shadowPath1;

    public RadiusDrawable(int radius, int color, int shadowWidth, int offset, boolean states, boolean position) {

        this.radius = radius;
        this.color = color;
        this.shadowWidth = shadowWidth;
        this.offset = offset;
        this.states = states;
        this.position = position;
        init();
    }

    private void init() {
        // The fill colour is fully transparent, so what shows comes from the shadow layer: blurred
        // by radius, drawn in color, with no x or y shift.
        shadowPaint1 = new Paint();
        // 设置底色
        shadowPaint1.setColor(0x00000000);
        // 设置阴影
        shadowPaint1.setShadowLayer(radius, 0, 0, color);
        shadowPaint1.setAntiAlias(true);
        shadowPaint1.setStyle(Paint.Style.FILL);

        shadowPath1 = new Path();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {//底部的阴影处理，顶部，底部，左部，右部，（保证底色是白色，或者和页面颜色一样）

        // Size and position come from getBounds(), so the shape follows the drawable's bounds.
        Rect rect = getBounds();
        canvas.save();
        canvas.translate(rect.left, rect.top);
        if (states){

            shadowPath1.reset();
            //状态1，当向下的时候，考虑多个方向处理
            if (position){
                //向下的  x 右下角
                shadowPath1.moveTo(offset,rect.height() + shadowWidth); // 底部阴影，从底部左侧开始；
                // An L-shaped band along the right and bottom edges, reaching shadowWidth past
                // them. With 100x50 bounds, shadowWidth 8 and offset 4, the corners are (4,58),
                // (108,58), (108,4), (100,4), (100,50), (4,50).
                shadowPath1.lineTo(rect.width() + shadowWidth, rect.height() + shadowWidth);

                shadowPath1.lineTo(rect.width() + shadowWidth, offset);
                shadowPath1.lineTo(rect.width(), offset);

                shadowPath1.lineTo(rect.width(), rect.height());
                shadowPath1.lineTo(offset, rect.height());
            }else{
//                 向上的 x  左上角
                shadowPath1.moveTo(offset,rect.height() - 20); // 底部阴影，从底部左侧开始；
                // This branch uses fixed insets of 20, 10 and 15 around shadowWidth instead of the
                // edges of the bounds.
                shadowPath1.lineTo(rect.width() + (20 - shadowWidth), rect.height() - 20);

                shadowPath1.lineTo(rect.width() + (20 - shadowWidth), offset);
                shadowPath1.lineTo(rect.width() -10, offset);

                shadowPath1.lineTo(rect.width()-10, rect.height() - (15 - shadowWidth));
                shadowPath1.lineTo(offset, rect.height() - (15 - shadowWidth));
            }

            shadowPath1.close();

            canvas.drawPath(shadowPath1, shadowPaint1);

        }else{
            shadowPath1.reset();
            // Left strip from x -shadowWidth to 0, joined to a bottom strip below the bounds that
            // stops offset short of the right edge.
            shadowPath1.moveTo(-shadowWidth,offset); // 左侧阴影
            shadowPath1.lineTo(-shadowWidth,rect.height());

            shadowPath1.lineTo(rect.width() - offset,rect.height());
            shadowPath1.lineTo(rect.width() - offset,rect.height()+ shadowWidth);
            shadowPath1.lineTo(0, rect.height()+ shadowWidth);

            shadowPath1.lineTo(0,offset);

            shadowPath1.close();
            canvas.drawPath(shadowPath1, shadowPaint1);
        }
        canvas.restore();

    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
