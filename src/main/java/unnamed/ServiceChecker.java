package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// Whether a request can be sent now: whether CellLocator.instance's device is connected to a network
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
