/*
 * A text view that paints a horizontal fill bar behind its own text, filled in proportion to a 0
 * to 100 progress value that starts at 30.
 */
package battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ProgressTextView extends AppCompatTextView {

	private Paint progressPaint = new Paint();
	private Paint trackPaint = new Paint();
	private int progress = 30;

	public ProgressTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		progressPaint.setColor(Color.parseColor("#8fcbff"));
		progressPaint.setStyle(Paint.Style.FILL);

		trackPaint.setColor(Color.parseColor("#5c95c6"));
		trackPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The track covers the whole view, the progress fill goes on top from the left edge, and
		// super draws the text last so it stays visible; at progress 30 and width 200, the fill
		// spans 60 px.
		canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
		canvas.drawRect(0, 0, progress / 100f * getWidth(), getHeight(), progressPaint);

		super.onDraw(canvas);
	}

	public void setProgress(int progress) {
		this.progress = progress;
		// invalidate schedules a redraw so the new fill width shows up.
		invalidate();
	}
}
