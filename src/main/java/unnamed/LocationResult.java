package unnamed;

// 定位服务答出的位置(度)
public final class LocationResult {
	public final double latitude;
	public final double longitude;

	LocationResult(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
