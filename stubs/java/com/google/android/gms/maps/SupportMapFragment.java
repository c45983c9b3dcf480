// Stand-in for Google Play services' SupportMapFragment: shows a GoogleMap view and hands it to callbacks once the current message is done.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (map == null) map = new GoogleMap(getActivity());
		return map;
	}

	public void getMapAsync(final OnMapReadyCallback callback) {
		if (map == null) map = new GoogleMap(getActivity());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onMapReady(map);
			}
		});
	}
}
