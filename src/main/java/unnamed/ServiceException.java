package unnamed;

// The location service answered with an HTTP error
public final class ServiceException extends Exception {
	public ServiceException(int code) {
		super("location service answered HTTP " + code);
	}
}
