package unnamed;

// No request can be sent now (no network)
public final class LocationException extends Exception {
	public LocationException() {
		super("network unavailable");
	}
}
