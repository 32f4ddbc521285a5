package unnamed;

// 当前发不出请求(没有网络)
public final class LocationException extends Exception {
	public LocationException() {
		super("network unavailable");
	}
}
