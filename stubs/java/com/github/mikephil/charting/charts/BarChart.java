// Stand-in for MPAndroidChart's BarChart: a plain view drawing the given bars as solid rectangles in their colours, with values and x labels; no animation or touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {
	private final XAxis xAxis = new XAxis();
	private final YAxis axisLeft = new YAxis();
	private final YAxis axisRight = new YAxis();
	private final Legend legend = new Legend();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private BarData data;
	private String description = "";
	private boolean drawGridBackground = true;
	private int gridBackgroundColor = Color.rgb(240, 240, 240);
	private float extraBottomOffset;

	public BarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XAxis getXAxis() {
		return xAxis;
	}

	public YAxis getAxisLeft() {
		return axisLeft;
	}

	public YAxis getAxisRight() {
		return axisRight;
	}

	public Legend getLegend() {
		return legend;
	}

	public void setData(BarData data) {
		this.data = data;
		invalidate();
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDrawGridBackground(boolean enabled) {
		drawGridBackground = enabled;
	}

	public void setGridBackgroundColor(int color) {
		gridBackgroundColor = color;
	}

	public void setExtraBottomOffset(float offset) {
		extraBottomOffset = offset;
	}

	/**
	 * Does nothing here; MPAndroidChart grows the bars in over this duration.
	 */
	public void animateY(int durationMillis) {
	}

	/**
	 * Ignored here; MPAndroidChart turns its touch gestures on or off.
	 */
	public void setTouchEnabled(boolean enabled) {
	}

	/**
	 * Ignored here, so every x slot is drawn; MPAndroidChart would show at most this range at
	 * once.
	 */
	public void setVisibleXRangeMaximum(float maxXRange) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float d = getResources().getDisplayMetrics().density;
		float left = 8 * d, right = getWidth() - 8 * d, top = 20 * d;
		float bottom = getHeight() - (8 + xAxis.getTextSize() + 4 + extraBottomOffset) * d;
		float min = 0, max = 0;
		// Null data throws here, unlike MPAndroidChart, which draws its no-data text.
		for (IBarDataSet set : data.getDataSets()) {
			for (BarEntry e : ((BarDataSet) set).getYVals()) {
				min = Math.min(min, e.getVal());
				max = Math.max(max, e.getVal());
			}
		}
		float span = max > min ? max - min : 1;
		float zeroY = bottom + min / span * (bottom - top);
		if (drawGridBackground) {
			paint.setColor(gridBackgroundColor);
			canvas.drawRect(left, top, right, bottom, paint);
		}
		float slot = (right - left) / data.getXVals().size();
		float barWidth = slot * 0.8f / data.getDataSets().size();
		paint.setTextAlign(Paint.Align.CENTER);
		for (int s = 0; s < data.getDataSets().size(); s++) {
			BarDataSet set = (BarDataSet) data.getDataSets().get(s);
			paint.setTextSize(set.getValueTextSize() * d);
			for (int i = 0; i < set.getYVals().size(); i++) {
				BarEntry e = set.getYVals().get(i);
				float x = left + e.getXIndex() * slot + slot * 0.1f + s * barWidth;
				float y = zeroY - e.getVal() / span * (bottom - top);
				paint.setColor(set.getColor(i));
				canvas.drawRect(x, Math.min(y, zeroY), x + barWidth, Math.max(y, zeroY), paint);
				paint.setColor(Color.BLACK);
				canvas.drawText(String.valueOf(e.getVal()), x + barWidth / 2, Math.min(y, zeroY) - 2 * d, paint);
			}
		}
		paint.setColor(Color.BLACK);
		paint.setTextSize(xAxis.getTextSize() * d);
		for (int i = 0; i < data.getXVals().size(); i += xAxis.getLabelsToSkip() + 1) {
			canvas.drawText(data.getXVals().get(i), left + (i + 0.5f) * slot, bottom + (xAxis.getTextSize() + 2) * d, paint);
		}
		if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(left, bottom, right, bottom, paint);
		paint.setTextSize(10 * d);
		drawAxis(canvas, axisLeft, left, top, bottom, max, Paint.Align.LEFT);
		drawAxis(canvas, axisRight, right, top, bottom, max, Paint.Align.RIGHT);
		if (description.length() > 0) {
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(description, right, getHeight() - 2 * d, paint);
		}
	}

	private void drawAxis(Canvas canvas, YAxis axis, float x, float top, float bottom, float max, Paint.Align align) {
		if (!axis.isEnabled()) return;
		if (axis.isDrawAxisLineEnabled()) canvas.drawLine(x, top, x, bottom, paint);
		if (axis.isDrawLabelsEnabled()) {
			paint.setTextAlign(align);
			// Only the top value is drawn, unlike MPAndroidChart's several axis labels.
			canvas.drawText(String.valueOf(max), x, top - 2 * paint.getTextSize() / 5, paint);
		}
	}
}
