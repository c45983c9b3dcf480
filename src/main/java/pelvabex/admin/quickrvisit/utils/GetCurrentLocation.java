package pelvabex.admin.quickrvisit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

/**
 * Location fixes from the GPS and network providers. Each startGettingLocation call replaces the
 * previous listener; the last known fix is handed over first, then every new fix, always on the
 * main thread.
 */
public class GetCurrentLocation implements LocationListener {

	Activity activity;
	LocationManager locationManager;
	getLocation listener;
	Handler handler = new Handler(Looper.getMainLooper());

	public GetCurrentLocation(Activity activity) {
		this.activity = activity;
		locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * With both providers off, opens the location settings; the result comes back to the
	 * Activity's onActivityResult with request code 199. Callers pass the application context, so
	 * the Activity given to the constructor is used.
	 */
	public void displayLocationSettingsRequest(Context context) {
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				&& !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 199);
				}
			});
		}
	}

	/**
	 * A null location is handed over only when no provider is enabled.
	 */
	public void startGettingLocation(getLocation getLocation) {
		stopGettingLocation();
		listener = getLocation;
		Location last = null;
		boolean enabled = false;
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			try {
				if (locationManager.isProviderEnabled(provider)) {
					enabled = true;
					locationManager.requestLocationUpdates(provider, 1000, 1, this, Looper.getMainLooper());
					Location location = locationManager.getLastKnownLocation(provider);
					if (location != null && (last == null || location.getTime() > last.getTime())) {
						last = location;
					}
				}
			} catch (SecurityException e) {
				e.printStackTrace();
			}
		}
		if (last != null || !enabled) {
			final Location location = last;
			handler.post(new Runnable() {
				@Override
				public void run() {
					onLocationChanged(location);
				}
			});
		}
	}

	public void stopGettingLocation() {
		locationManager.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		listener.onLocationChanged(location);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	public interface getLocation {
		void onLocationChanged(Location location);
	}
}
