// Stand-in for Google Play services' GoogleApiClient: only the type, for fields the app declares.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
