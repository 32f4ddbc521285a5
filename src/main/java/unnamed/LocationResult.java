package unnamed;

// The position the location service answered (degrees)
public final class LocationResult {
	public final double latitude;
	public final double longitude;

	LocationResult(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
