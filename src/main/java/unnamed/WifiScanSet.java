/*
 * Holds one Wi-Fi scan, its results sorted strongest first, together with its timestamps, and
 * combines scans. merge returns a new set made of the newer scan's results plus the older scan's
 * entries whose BSSID is missing, taking the larger timestamp and elapsed time. differsFrom hands
 * the comparison to CellLocator.scansDiffer.
 */
package unnamed;

import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class WifiScanSet {
	private ArrayList<ScanResult> results;
	private long elapsedTime = 0L;
	private int mergeCount;
	private long timestamp;
	private static final Comparator<ScanResult> levelOrder;

	static {
		// Sorts in descending order of level: -40 comes before -70, because -70 - (-40) is
		// negative.
		levelOrder = new Comparator<ScanResult>() {
			@Override
			public final int compare(ScanResult lhs, ScanResult rhs) {
				int rhsRssi = rhs.level;
				int lhsRssi = lhs.level;
				return rhsRssi - lhsRssi;
			}
		};
	}

	private WifiScanSet() {
		this.results = new ArrayList<ScanResult>();
	}

	public final ArrayList<ScanResult> getResults() {
		return this.results;
	}

	public final long getTimestamp() {
		return this.timestamp;
	}

	public final int size() {
		return this.results.size();
	}

	// true when the other scan is missing or differs noticeably from this one
	public final boolean differsFrom(WifiScanSet other) {
		if (other == null) {
			return true;
		}

		return CellLocator.scansDiffer(this.results, other.results);
	}

	public final WifiScanSet merge(WifiScanSet other) {
		if (other == null) {
			return this;
		}

		ArrayList<ScanResult> olderResults;
		ArrayList<ScanResult> newerResults;

		if (timestamp > other.timestamp) {
			olderResults = other.results;
			newerResults = results;
		} else {
			olderResults = results;
			newerResults = other.results;
		}

		WifiScanSet newObj = new WifiScanSet();
		ArrayList<ScanResult> newResults = newObj.results;
		// The new set takes this set's current count, and only this set's own count is then
		// incremented.
		newObj.mergeCount = mergeCount++;
		newObj.elapsedTime = Math.max(elapsedTime, other.elapsedTime);
		newObj.timestamp = Math.max(timestamp, other.timestamp);
		// Newer results go in first, so they win on duplicate BSSIDs; the merged list is not
		// re-sorted, so the older extras follow after them.
		newResults.addAll(newerResults);

		for (ScanResult olderResult : olderResults) {
			String scannedBssid = olderResult.BSSID;
			boolean found = false;

			for (ScanResult newResultItem : newObj.results) {
				String newBssid = newResultItem.BSSID;
				if (newBssid.equals(scannedBssid)) {
					found = true;
					break;
				}
			}

			if (!found) {
				newResults.add(olderResult);
			}
		}

		return newObj;
	}

	/**
	 * Copies scanResults so that sorting leaves the caller's list unchanged; a null list makes the
	 * copy throw NullPointerException.
	 */
	WifiScanSet(List<ScanResult> scanResults, long elapsedTime, long timestamp) {
		this.results = new ArrayList<ScanResult>(scanResults);
		Collections.sort(this.results, levelOrder);
		this.elapsedTime = elapsedTime;
		this.timestamp = timestamp;
	}
}
