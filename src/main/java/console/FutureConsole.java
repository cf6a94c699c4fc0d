/*
 * Draws a translucent square grid, inset by a margin from each edge, over a background drawable;
 * onDraw calls drawGrid on every redraw, using dp sizes converted once in the constructor.
 */
package console;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import battery.DimenUtils;

import com.ss.aris.b2ue.R;

public class FutureConsole extends View{
    private Paint paint;
    private float gridSpacing; // Spacing in px
    private float margin; // Margin to create the border effect

    public FutureConsole(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.scene_darken2);
        paint = new Paint();
        paint.setColor(Color.parseColor("#256998BA")); // Translucent grid lines
        paint.setStyle(Paint.Style.STROKE);
        gridSpacing = DimenUtils.dpToPx(6, context);
        margin = DimenUtils.dpToPx(5, context);
        paint.setStrokeWidth(1); // Grid line width
    }

    /**
     * One loop value serves as both the y of a horizontal line and the x of a vertical one,
     * running while below the width or the height.
     */
    private void drawGrid(Canvas canvas) {
        // Draw horizontal and vertical lines
        for (float x = margin; x < getWidth() || x < getHeight(); x += gridSpacing) {
            // Lines stay inside the margin: with width 100, height 50 and margin 5, horizontal
            // lines stop at 45 while vertical ones go on to 95.
            if (x <= getHeight() - margin) canvas.drawLine(margin, x, getWidth() - margin, x, paint);
            if (x <= getWidth() - margin) canvas.drawLine(x, margin, x, getHeight() - margin, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
    }
}
