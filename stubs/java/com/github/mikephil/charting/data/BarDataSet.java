// Stand-in for MPAndroidChart's BarDataSet: holds entries, colours and value text size; the label is not drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {
	private final List<BarEntry> yVals;
	private int[] colors;
	private float valueTextSize = 9f;

	public BarDataSet(List<BarEntry> yVals, String label) {
		this.yVals = yVals;
	}

	public List<BarEntry> getYVals() {
		return yVals;
	}

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	public void setColor(int color) {
		colors = new int[] {color};
	}

	public int getColor(int index) {
		return colors[index % colors.length];
	}

	public void setValueTextSize(float size) {
		valueTextSize = size;
	}

	public float getValueTextSize() {
		return valueTextSize;
	}
}
