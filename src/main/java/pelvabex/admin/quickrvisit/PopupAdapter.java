package pelvabex.admin.quickrvisit;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Info window for the track map: the marker's title over its snippet, which may span several
 * lines. The default window frame is kept.
 */
public class PopupAdapter implements GoogleMap.InfoWindowAdapter {
	LayoutInflater inflater;

	public PopupAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		View popup = inflater.inflate(R.layout.popup_map_info, null);
		((TextView) popup.findViewById(R.id.popup_title)).setText(marker.getTitle());
		((TextView) popup.findViewById(R.id.popup_snippet)).setText(marker.getSnippet());
		return popup;
	}
}
