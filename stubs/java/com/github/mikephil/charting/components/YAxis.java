// Stand-in for MPAndroidChart's YAxis: whether the chart draws this side's axis line and top value.
package com.github.mikephil.charting.components;

public class YAxis {
	private boolean enabled = true;
	private boolean drawAxisLine = true;
	private boolean drawLabels = true;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setDrawAxisLine(boolean drawAxisLine) {
		this.drawAxisLine = drawAxisLine;
	}

	public boolean isDrawAxisLineEnabled() {
		return drawAxisLine;
	}

	public void setDrawLabels(boolean drawLabels) {
		this.drawLabels = drawLabels;
	}

	public boolean isDrawLabelsEnabled() {
		return drawLabels;
	}
}
