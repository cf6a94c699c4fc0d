/*
 * Draws one straight stroke from its top-left corner to its bottom-right corner, so the slope
 * comes entirely from the width and height its parent gives it.
 */
package battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DiagonalView extends View {

	private Paint linePaint = new Paint();

	public DiagonalView(Context context, AttributeSet attrs) {
		super(context, attrs);

		linePaint.setStrokeWidth(dpToPx(context, 1));
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(Color.parseColor("#2347f9"));
	}

	/**
	 * The result stays a float, so density 2.0 and 1 dp give a stroke width of 2.5 px.
	 */
	private float dpToPx(Context context, float dp) {
		return context.getResources().getDisplayMetrics().density * dp + 0.5f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The stroke is redrawn from the current size on every draw, so resizing the view changes
		// the angle.
		canvas.drawLine(0, 0, getWidth(), getHeight(), linePaint);
	}
}
