/*
 * Reads the device's last known location from the network and GPS providers and registers itself
 * as a listener on each enabled provider. It caches the latitude and longitude, a source marker,
 * and time and date strings built from the fix timestamp in a fixed +5:30 zone. The constructor
 * runs getLocation, which fills these cached fields; the getters only read them back, except
 * getLatitude and getLongitude, which may re-read the stored Location. The listener callbacks are
 * empty, so the cached values change only when getLocation runs again, and stopUsingGPS
 * unregisters the listener.
 */
package pelvabex.admin.quickrvisit.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class GPSTrackerAttendanceAccuracy extends Service implements LocationListener {

	/**
	 * Set in the constructor before getLocation runs, because getLocation looks up the
	 * LocationManager through this context and not through the Service's own context.
	 */
	private final Context mContext;

	// flag for GPS status
	boolean isGPSEnabled = false;

	// flag for network status
	boolean isNetworkEnabled = false;

	// flag for location availability
	boolean canGetLocation = false;

	Location location; // location
	double latitude; // latitude
	double longitude; // longitude

	// The minimum distance to change Updates in meters
	private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 1; // 1 meter

	// The minimum time between updates in milliseconds
	private static final long MIN_TIME_BW_UPDATES = 1000; // 1 second
	
	// Declaring a Location Manager
	protected LocationManager locationManager;

	private Thread thread;
	/**
	 * These four strings start as "", become "G" or formatted fix time and date after a fix with
	 * nonzero coordinates, and are cleared back to "" when a fix has a zero coordinate.
	 */
	String sourceOfLocation = "";	
	String timeFromGPS="";	
	String dateFromGPS="";	
	String sourceOfTime = "";	

	/**
	 * Location lookup and listener registration both happen here at construction, so callers can
	 * read the getters straight after new.
	 */
	public GPSTrackerAttendanceAccuracy(Context context) {
		this.mContext = context;
		getLocation();
	}

	/**
	 * The network provider is tried first, and GPS is asked only when that left location null. The
	 * method returns that location, or null, and any exception is printed and the method returns
	 * whatever location was assigned before the throw.
	 */
	public Location getLocation() {
		try {
			locationManager = (LocationManager) mContext
					.getSystemService(LOCATION_SERVICE);

			// getting GPS status
			isGPSEnabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);

			// getting network status
			isNetworkEnabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			// With both providers off, canGetLocation keeps its previous value and location is
			// left untouched.
			if (!isGPSEnabled && !isNetworkEnabled) {
				// no network provider is enabled

			} else {
				// Set as soon as either provider is enabled, even if no last known fix is found
				// below.
				this.canGetLocation = true;
				// First get location from Network Provider
				
				if (isNetworkEnabled) {						
					 // Updates are requested at 1000 ms and 1 m thresholds, but because
					 // onLocationChanged is empty, incoming updates never reach the cached fields.
					 locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
							 MIN_TIME_BW_UPDATES,MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
					 Log.d("Network", "Network");						 
			          if (locationManager != null) {	 
			            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);	             
			            if (location != null) {	 
			                latitude = location.getLatitude();	 
			                longitude = location.getLongitude();
			                // A fix with latitude or longitude exactly 0 clears all four strings,
			                // although latitude and longitude still keep the values just read.
			                if(latitude != 0 && longitude != 0){
			                	sourceOfLocation = "G";
			             
								try {
									// The timestamp comes from a fresh getLastKnownLocation call.
									// A failure inside this try is swallowed and leaves the time
									// strings as they were. For example, a timestamp of 0 ms
									// formats as "05:30:00".
									long networkTS = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER).getTime();
								    Date date=new Date(networkTS);	
								    SimpleDateFormat formattime = new SimpleDateFormat("HH:mm:ss");		
								    // The zone is set explicitly so the strings do not depend on
								    // the device's default time zone.
								    formattime.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));  
								    timeFromGPS = formattime.format(date);							   									    
								    SimpleDateFormat formatdate = new SimpleDateFormat("yyyy-MM-dd");		
								    formatdate.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));  
								    dateFromGPS = formatdate.format(date);	
								    // The network and GPS paths both write the same "G" marker, so
								    // the getters cannot tell which provider supplied the fix.
								    sourceOfTime = "G";
								} catch (Exception err) {
								}
			                }else{
			                 	sourceOfLocation = "";
								timeFromGPS="";	
								dateFromGPS="";	
								sourceOfTime = "";
			                }
			            }
			          }	
				}
				
				// If GPS enabled, get latitude/longitude using GPS Services
				if (isGPSEnabled) {
					System.out.println("GPS connection available...");
					// GPS is read only when the network path produced no location, so a network
					// fix always takes precedence.
					if (location == null) {
						locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
								MIN_TIME_BW_UPDATES,
								MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
						location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
						Log.d("GPS Enabled", "GPS Enabled");
						if (locationManager != null) {
							System.out.println("Location Manager not null --> GPS details available");
							location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
							if (location != null) {
								System.out.println("Location not null --> GPS details available");								
								latitude = location.getLatitude();
								longitude = location.getLongitude();
								System.out.println("Location GPS  -->  Lat : " +latitude+ " Lng :"+longitude);
								if(latitude != 0 && longitude != 0){
									sourceOfLocation = "G";
									try {
										// Unlike the network path, the timestamp here is taken
										// from the GPS fix already held.
										long networkTS = location.getTime();
									    Date date=new Date(networkTS);	
									    SimpleDateFormat formattime = new SimpleDateFormat("HH:mm:ss");		
									    formattime.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));  
									    timeFromGPS = formattime.format(date);							   									    
									    SimpleDateFormat formatdate = new SimpleDateFormat("yyyy-MM-dd");		
									    formatdate.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));  
									    dateFromGPS = formatdate.format(date);	
									    sourceOfTime = "G";
									} catch (Exception err) {
									}
								}else{
									sourceOfLocation = "";
									timeFromGPS="";	
									dateFromGPS="";
									sourceOfTime = "";
								}
                            }
						}
					}
				}				
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return location;
	}

	
	/**
	 * Stop using GPS listener Calling this function will stop using GPS in your
	 * app
	 * */
	public void stopUsingGPS() {
		// A single removeUpdates call covers both providers because the same listener was
		// registered with each. The null check covers the case where construction failed before
		// the manager was assigned.
		if (locationManager != null) {
			locationManager.removeUpdates(GPSTrackerAttendanceAccuracy.this);
		}
	}

	/**
	 * Function to get latitude
	 * */
	public double getLatitude() {
		// Re-reads latitude from the stored fix only when its reported accuracy radius is above
		// 100 m. Otherwise it returns the value getLocation cached, which is 0.0 if no fix was
		// ever read.
		if (location != null) {
			if (location.getAccuracy() > 100) {
				latitude = location.getLatitude();
			}
		}
		// return latitude
		return latitude;
	}

	/**
	 * Function to get longitude
	 * */
	public double getLongitude() {
		if (location != null) {
			if (location.getAccuracy() > 100) {
				longitude = location.getLongitude();
			}
		}

		// return longitude
		return longitude;
	}

	/**
	 * Function to check GPS/wifi enabled
	 * 
	 * @return boolean
	 * */
	public boolean canGetLocation() {
		// Reflects only whether a provider was enabled, not whether a fix was found.
		return this.canGetLocation;
	}

	public boolean isGPSEnabled() {
		return this.isGPSEnabled;
	}

	public boolean isNetworkEnabled() {
		return this.isNetworkEnabled;
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	/**
	 * This and the next three getters return "" when no fix with nonzero coordinates was read.
	 */
	public String getSourceOfLocation() {
		return sourceOfLocation;		
	}

	public String getTimeOfLocation() {
		return timeFromGPS;
	}
	
	public String getDateOfLocation() {
		return dateFromGPS;
	}

	public String getSourceOfTime() {
		return sourceOfTime;
	}

}
