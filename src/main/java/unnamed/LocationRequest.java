/*
 * Groups a location query's owner, coordinates starting at zero, the callback to notify and the
 * last Location.
 */
package unnamed;

import android.location.Location;

public final class LocationRequest {
	double latitude = 0.0D;
	double longitude = 0.0D;
	final LocationProvider owner;
	LocationCallback locationCallback;
	Location location;

	public LocationRequest(LocationProvider owner) {
		this.owner = owner;
	}

	public interface LocationCallback {
		void onLocated(Location location, double[] latlngInfo, int timestamp);
	}
}
