// Stand-in for Google Play services' LocationRequest: only the type, for fields the app declares.
package com.google.android.gms.location;

public class LocationRequest {
}
