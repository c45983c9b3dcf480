// Stand-in for MPAndroidChart's BarData: x labels and the data sets drawn over them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;
import java.util.List;

public class BarData {
	private final List<String> xVals;
	private final List<IBarDataSet> dataSets;

	public BarData(List<String> xVals, List<IBarDataSet> dataSets) {
		this.xVals = xVals;
		this.dataSets = dataSets;
	}

	public BarData(List<String> xVals, IBarDataSet dataSet) {
		this(xVals, Arrays.asList(dataSet));
	}

	public List<String> getXVals() {
		return xVals;
	}

	public List<IBarDataSet> getDataSets() {
		return dataSets;
	}
}
