// Stand-in for MPAndroidChart's Legend: no legend is drawn.
package com.github.mikephil.charting.components;

public class Legend {

	public void setEnabled(boolean enabled) {
	}
}
