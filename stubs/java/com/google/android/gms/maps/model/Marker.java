// Stand-in for Google Play services' Marker: a marker added to a GoogleMap.
package com.google.android.gms.maps.model;

import android.graphics.Color;

public final class Marker {
	private final MarkerOptions options;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public String getTitle() {
		return options.title;
	}

	public String getSnippet() {
		return options.snippet;
	}

	public int getColor() {
		return Color.HSVToColor(new float[] {options.icon.hue, 1f, 1f});
	}
}
