/*
 * Draws a filled, anti-aliased circle centered in the view, with color and radius taken from XML
 * attributes; setColor changes the color at runtime and triggers a redraw.
 */
package com.normerix.model.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.normerix.model.R;

public class CicleView extends View {

    /**
     * Defaults kept when the XML attribute is absent: white, and a radius of 10 raw pixels rather
     * than dp.
     */
    private int mColor = Color.WHITE;
    private int radius = 10;
    private Paint paint;

    public CicleView(Context context) {
        this(context, null);
        init(context,null);
    }

    public CicleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public CicleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    
    private void init(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) { //硬件加速不支持，使用软件
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Cicle_View);
        mColor = typedArray.getColor(R.styleable.Cicle_View_color, mColor);
        // The dimension is converted to whole pixels, so 10dp at density 1.5 becomes 15.
        radius = typedArray.getDimensionPixelOffset(R.styleable.Cicle_View_radius, radius);
        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND); //设置笔刷样式
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(8);
        // The center uses integer division, so a 101-pixel-wide view centers at x=50.
        canvas.drawCircle(getWidth()/2,getHeight()/2,radius,paint);

    }

    public void setColor(int mColor) {
        this.mColor = mColor;
        // invalidate schedules a new draw pass so the new color shows.
        invalidate();
    }
}
