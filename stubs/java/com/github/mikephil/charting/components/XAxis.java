// Stand-in for MPAndroidChart's XAxis: labels are always drawn below the bars; no grid lines.
package com.github.mikephil.charting.components;

public class XAxis {

	public enum XAxisPosition {
		BOTTOM
	}

	private float textSize = 10f;
	private boolean drawAxisLine = true;
	private int labelsToSkip;

	/**
	 * Ignored; MPAndroidChart places labels by it, this stub always below.
	 */
	public void setPosition(XAxisPosition position) {
	}

	public void setDrawGridLines(boolean enabled) {
	}

	public void setAvoidFirstLastClipping(boolean enabled) {
	}

	public void setTextSize(float size) {
		textSize = size;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setDrawAxisLine(boolean drawAxisLine) {
		this.drawAxisLine = drawAxisLine;
	}

	public boolean isDrawAxisLineEnabled() {
		return drawAxisLine;
	}

	public void setLabelsToSkip(int count) {
		labelsToSkip = count;
	}

	public int getLabelsToSkip() {
		return labelsToSkip;
	}
}
