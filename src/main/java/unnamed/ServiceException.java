package unnamed;

// 定位服务答以 HTTP 错误
public final class ServiceException extends Exception {
	public ServiceException(int code) {
		super("location service answered HTTP " + code);
	}
}
