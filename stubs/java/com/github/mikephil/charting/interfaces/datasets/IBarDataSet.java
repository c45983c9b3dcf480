// Stand-in for MPAndroidChart's IBarDataSet: only the type; BarDataSet is the one implementation.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
