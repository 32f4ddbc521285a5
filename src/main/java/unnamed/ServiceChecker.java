package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// 现在能否发出请求: CellLocator.instance 的设备是否连着网络
public final class ServiceChecker {
	public static boolean isAvailable() {
		CellLocator locator = CellLocator.instance;
		if (locator == null) {
			return false;
		}
		ConnectivityManager connectivity = (ConnectivityManager) locator.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
		return network != null && network.isConnected();
	}
}
