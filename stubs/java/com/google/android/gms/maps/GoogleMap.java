// Stand-in for Google Play services' GoogleMap: a plain view holding the markers given to it, drawn as dots with titles around the camera target; no map tiles.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public final class GoogleMap extends FrameLayout {
	public static final int MAP_TYPE_TERRAIN = 3;

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	private final ArrayList<Marker> markers = new ArrayList<Marker>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	private int mapType;
	private LatLng target = new LatLng(0, 0);
	private float zoom;
	private InfoWindowAdapter infoWindowAdapter;
	private OnInfoWindowClickListener onInfoWindowClickListener;

	GoogleMap(Context context) {
		super(context);
		density = context.getResources().getDisplayMetrics().density;
		paint.setTextSize(12 * density);
		setWillNotDraw(false);
		setBackgroundColor(Color.rgb(232, 236, 224));
	}

	/**
	 * Kept but unused: no tiles are drawn for any type, unlike GoogleMap.
	 */
	public void setMapType(int type) {
		mapType = type;
	}

	public void clear() {
		markers.clear();
		removeAllViews();
		invalidate();
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		invalidate();
		return marker;
	}

	/**
	 * Jumps at once, where GoogleMap animates the camera over time.
	 */
	public void animateCamera(CameraUpdate update) {
		target = update.target;
		zoom = update.zoom;
		invalidate();
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		onInfoWindowClickListener = listener;
	}

	private float scale() {
		return 256 * (float) Math.pow(2, zoom) / 360 * density;
	}

	private float x(Marker m) {
		return getWidth() / 2f + (float) (m.getPosition().longitude - target.longitude) * scale();
	}

	private float y(Marker m) {
		return getHeight() / 2f - (float) (m.getPosition().latitude - target.latitude) * scale();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Marker m : markers) {
			paint.setColor(m.getColor());
			canvas.drawCircle(x(m), y(m), 6 * density, paint);
			paint.setColor(Color.BLACK);
			canvas.drawText(m.getTitle(), x(m) + 8 * density, y(m), paint);
		}
	}

	// A tap on a marker shows its info window from the adapter; a tap on that window reaches the listener.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP) return true;
		for (final Marker m : markers) {
			if (Math.hypot(event.getX() - x(m), event.getY() - y(m)) < 16 * density) {
				// A null adapter throws here, and if both methods return null then addView throws;
				// GoogleMap shows its default title-and-snippet window in both cases.
				View window = infoWindowAdapter.getInfoWindow(m);
				if (window == null) window = infoWindowAdapter.getInfoContents(m);
				removeAllViews();
				addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				window.setX(x(m));
				window.setY(y(m));
				window.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onInfoWindowClickListener.onInfoWindowClick(m);
					}
				});
				return true;
			}
		}
		removeAllViews();
		return true;
	}
}
