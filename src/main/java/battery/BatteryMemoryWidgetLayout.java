/*
 * Builds, in code and without XML, a two-column widget face inside a RelativeLayout: a left column
 * with a large time, a thin rule, a weekday and a date, and a right column with a battery label,
 * coloured bars, a diagonal stroke, a charging label and a percentage. The constructors call
 * initViews, which creates every child, sizes it in dp through DimenUtils.dpToPx and adds it to
 * its parent. The fields keep those children so the getters can hand them to BatteryWidget, which
 * sets their text, colours and typefaces after construction.
 */
package battery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BatteryMemoryWidgetLayout extends RelativeLayout {

	private TextView battery;
	private RelativeLayout batteryGroupBottom;
	private LinearLayout batteryGroupBottom1;
	private View batteryLine1;
	private View batteryLine2;
	private View batteryLine3;
	/**
	 * Typed as DiagonalView, not plain View, because this piece draws a slanted stroke across its
	 * bounds instead of filling a colour.
	 */
	private DiagonalView batteryLine4;
	private LinearLayout batteryLineGroup;
	private TextView batterytv;
	private TextView chargingtv;
	private TextView datetv;
	private LinearLayout groupLeft;
	private LinearLayout groupRight;
	private LinearLayout rootLayout;
	private LinearLayout contentLayout;
	private View line1;
	private LinearLayout rightGroupTop;
	private TextView timetv;
	private TextView weekdaytv;

	/**
	 * Both constructors build the whole tree at once, so every getter returns a non-null child as
	 * soon as construction ends; BatteryWidget passes null for attrs.
	 */
	public BatteryMemoryWidgetLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public BatteryMemoryWidgetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs);
		initViews();
	}

	
	/**
	 * The order of the addView calls sets the on-screen order inside each LinearLayout: the left
	 * column comes before the right one, and time, rule, weekday and date stack top to bottom.
	 */
	private void initViews() {
		// The widget asks to fill its parent's width and to take only the height of its content.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		rootLayout = new LinearLayout(getContext());
		RelativeLayout.LayoutParams rootLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		addView(rootLayout, rootLayoutParam);

		contentLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams contentLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Padding is in dp converted to pixels; at densityDpi 320 (factor 2) it becomes 30 px
		// left, 28 px top, 44 px right and 0 bottom.
		contentLayout.setPadding(DimenUtils.dpToPx(15, getContext()), DimenUtils.dpToPx(14, getContext()), DimenUtils.dpToPx(22, getContext()), 0);
		rootLayout.addView(contentLayout, contentLayoutParam);

		groupLeft = new LinearLayout(getContext());
		LinearLayout.LayoutParams groupLeftParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		groupLeft.setGravity(Gravity.CENTER);
		groupLeft.setOrientation(LinearLayout.VERTICAL);
		contentLayout.addView(groupLeft, groupLeftParam);

		timetv = new TextView(getContext());
		LinearLayout.LayoutParams timetvParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		timetv.setText("20:12");
		timetv.setTextColor(Color.parseColor("#FFFFFF"));
		timetv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 34);
		timetv.setTypeface(timetv.getTypeface(), Typeface.BOLD);
		// The 20 dp side padding widens the left column, and line1 then spans that full width
		// because it uses MATCH_PARENT.
		timetv.setPadding(DimenUtils.dpToPx(20, getContext()), 0, DimenUtils.dpToPx(20, getContext()), 0);
		groupLeft.addView(timetv, timetvParam);

		line1 = new View(getContext());
		LinearLayout.LayoutParams line1Param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(1, getContext()));
		line1.setBackgroundColor(Color.parseColor("#AAAAAA"));
		// The negative top margin pulls the rule up into the spacing below the time text; at
		// factor 2, -4 dp becomes -8 px.
		line1Param.setMargins(0, DimenUtils.dpToPx(-4, getContext()), 0, 0);
		groupLeft.addView(line1, line1Param);

		weekdaytv = new TextView(getContext());
		LinearLayout.LayoutParams weekdaytvParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		weekdaytv.setText("Thursday");
		weekdaytv.setTextColor(Color.parseColor("#AAAAAA"));
		weekdaytv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		groupLeft.addView(weekdaytv, weekdaytvParam);

		datetv = new TextView(getContext());
		LinearLayout.LayoutParams datetvParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		datetv.setText("12th September 2018");
		datetv.setTextColor(Color.parseColor("#AAAAAA"));
		datetv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		// The same negative margin closes up the gap between the weekday and date lines.
		datetvParam.setMargins(0, DimenUtils.dpToPx(-4, getContext()), 0, 0);
		groupLeft.addView(datetv, datetvParam);

		groupRight = new LinearLayout(getContext());
		LinearLayout.LayoutParams groupRightParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		groupRight.setOrientation(LinearLayout.VERTICAL);
		// The 10 dp top padding drops the right column a little below the top of the left one.
		groupRight.setPadding(0, DimenUtils.dpToPx(10, getContext()), 0, 0);
		contentLayout.addView(groupRight, groupRightParam);

		rightGroupTop = new LinearLayout(getContext());
		LinearLayout.LayoutParams rightGroupTopParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		rightGroupTop.setOrientation(LinearLayout.HORIZONTAL);
		groupRight.addView(rightGroupTop, rightGroupTopParam);


		battery = new TextView(getContext());
		LinearLayout.LayoutParams batteryParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		battery.setText("BATTERY");
		battery.setTextColor(Color.parseColor("#009fde"));
		battery.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		rightGroupTop.addView(battery, batteryParam);

		batteryLineGroup = new LinearLayout(getContext());
		LinearLayout.LayoutParams batteryLineGroupParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		batteryLineGroup.setOrientation(LinearLayout.VERTICAL);
		// The bars start 2 dp to the right of the label and 5 dp below the top of the row.
		batteryLineGroupParam.setMargins(DimenUtils.dpToPx(2, getContext()), DimenUtils.dpToPx(5, getContext()), 0, 0);
		rightGroupTop.addView(batteryLineGroup, batteryLineGroupParam);

		batteryLine1 = new View(getContext());
		LinearLayout.LayoutParams batteryLine1Param = new LinearLayout.LayoutParams(DimenUtils.dpToPx(50, getContext()), DimenUtils.dpToPx(4, getContext()));
		batteryLine1.setBackgroundColor(Color.parseColor("#4487ba"));
		batteryLineGroup.addView(batteryLine1, batteryLine1Param);

		batteryLine2 = new View(getContext());
		// The two 4 dp bars stack vertically, 50 dp then 300 dp wide; the 300 dp bar is what makes
		// the top row, and so groupRight, that wide.
		LinearLayout.LayoutParams batteryLine2Param = new LinearLayout.LayoutParams(DimenUtils.dpToPx(300, getContext()), DimenUtils.dpToPx(4, getContext()));
		batteryLine2.setBackgroundColor(Color.parseColor("#4487ba"));
		batteryLineGroup.addView(batteryLine2, batteryLine2Param);

		batteryGroupBottom = new RelativeLayout(getContext());
		// A RelativeLayout is used here so that the percentage can sit at the right while the line
		// row stays at the left; MATCH_PARENT makes it as wide as groupRight.
		LinearLayout.LayoutParams batteryGroupBottomParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		groupRight.addView(batteryGroupBottom, batteryGroupBottomParam);

		batteryGroupBottom1 = new LinearLayout(getContext());
		// RelativeLayout params are needed because the parent is a RelativeLayout; with no rules
		// the row sits at the top-left corner.
		RelativeLayout.LayoutParams batteryGroupBottom1Param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		batteryGroupBottom1.setOrientation(LinearLayout.HORIZONTAL);
		batteryGroupBottom.addView(batteryGroupBottom1, batteryGroupBottom1Param);

		batteryLine3 = new View(getContext());
		// In this horizontal row the 1 dp line sits at the top, and the 34 by 16 dp diagonal after
		// it also draws from its own top-left corner, so the stroke carries on down from the end
		// of the line.
		LinearLayout.LayoutParams batteryLine3Param = new LinearLayout.LayoutParams(DimenUtils.dpToPx(94, getContext()), DimenUtils.dpToPx(1, getContext()));
		batteryLine3.setBackgroundColor(Color.parseColor("#2347f9"));
		batteryGroupBottom1.addView(batteryLine3, batteryLine3Param);

		batteryLine4 = new DiagonalView(getContext(), null);
		LinearLayout.LayoutParams batteryLine4Param = new LinearLayout.LayoutParams(DimenUtils.dpToPx(34, getContext()), DimenUtils.dpToPx(16, getContext()));
		batteryGroupBottom1.addView(batteryLine4, batteryLine4Param);


		chargingtv = new TextView(getContext());
		LinearLayout.LayoutParams chargingtvParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		chargingtv.setText("CHARGING");
		chargingtv.setTextColor(Color.parseColor("#4487ba"));
		chargingtv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
		// The -6 dp left margin overlaps the label onto the lower end of the diagonal, and the -1
		// dp top margin lifts it slightly.
		chargingtvParam.setMargins(DimenUtils.dpToPx(-6, getContext()), DimenUtils.dpToPx(-1, getContext()), 0, 0);
		batteryGroupBottom1.addView(chargingtv, chargingtvParam);

		batterytv = new TextView(getContext());
		RelativeLayout.LayoutParams batterytvParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// ALIGN_PARENT_RIGHT only works with RelativeLayout params, which is why batterytv uses
		// them while the children of the LinearLayouts do not.
		batterytvParam.addRule(ALIGN_PARENT_RIGHT, TRUE);
		batterytv.setText("98%");
		batterytv.setTextColor(Color.parseColor("#009dff"));
		batterytv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
		// The -6 dp top margin raises the large percentage text so it lines up with the row to its
		// left.
		batterytvParam.setMargins(0, DimenUtils.dpToPx(-6, getContext()), 0, 0);
		batteryGroupBottom.addView(batterytv, batterytvParam);
	}
	
	/**
	 * The getters return the live child views, so changes made through them show up directly; this
	 * class keeps no other copy of the text or colours.
	 */
	public TextView getBattery() {
		return battery;
	}

	public RelativeLayout getBattery_group_bottom() {
		return batteryGroupBottom;
	}

	public LinearLayout getBattery_group_bottom_1() {
		return batteryGroupBottom1;
	}

	public View getBattery_line1() {
		return batteryLine1;
	}

	public View getBattery_line2() {
		return batteryLine2;
	}

	public View getBattery_line3() {
		return batteryLine3;
	}

	public DiagonalView getBattery_line4() {
		return batteryLine4;
	}

	public LinearLayout getBattery_line_group() {
		return batteryLineGroup;
	}

	public TextView getBatterytv() {
		return batterytv;
	}

	public TextView getChargingtv() {
		return chargingtv;
	}

	public TextView getDatetv() {
		return datetv;
	}

	public LinearLayout getGroup_left() {
		return groupLeft;
	}

	public LinearLayout getGroup_right() {
		return groupRight;
	}

	public View getLine1() {
		return line1;
	}

	public LinearLayout getRootLayout() {
		return rootLayout;
	}

	public LinearLayout getContentLayout() {
		return contentLayout;
	}
	
	
	public LinearLayout getRight_group_top() {
		return rightGroupTop;
	}

	public TextView getTimetv() {
		return timetv;
	}

	public TextView getWeekdaytv() {
		return weekdaytv;
	}

}
