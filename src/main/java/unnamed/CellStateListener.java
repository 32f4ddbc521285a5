/*
 * Turns telephony callbacks into throttled cell snapshots. start creates a worker HandlerThread
 * and registers for service-state, cell-location and signal-strength events; stop unregisters and
 * quits the thread. start must run before any event, because scheduleUpdate posts to the handler
 * that start creates. Signal and location callbacks store the latest values. Once a location is
 * known, refreshTask is posted at most every two seconds; it builds a CellSnapshot with neighbour
 * cells and reports whether the cell id changed since the previous report. Service-state changes
 * are reported separately as a connection code.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.util.Collections;
import java.util.List;

public final class CellStateListener extends PhoneStateListener {
	private final CellLocator cellProvider;
	private final CellChangeCallback callback;
	private CellLocation cellLocation = null;
	private Handler workerHandler;
	private HandlerThread workerThread;
	private SignalStrength signalStrength = null;
	private ServiceState serviceState = null;
	private long lastRefresh;
	/**
	 * Runs on the worker thread. It returns without reporting when there is no telephony manager
	 * or CellSnapshot.create gives null. The first report always carries changed=false, because
	 * lastCell starts null.
	 */
	private final Runnable refreshTask = new Runnable() {
		@Override
		public final void run() {
			boolean cellChanged = false;
			TelephonyManager telephonyManager = cellProvider.getTelephonyManager();
			if (telephonyManager == null) {
				return;
			}

			List<NeighboringCellInfo> neighboringCellInfos = telephonyManager.getNeighboringCellInfo();
			CellLocator cellProvider = CellStateListener.this.cellProvider;
			CellLocation cellLocation = CellStateListener.this.cellLocation;
			SignalStrength signalStrength = CellStateListener.this.signalStrength;
			ServiceState serviceState = CellStateListener.this.serviceState;
			CellSnapshot snapshot = CellSnapshot.create(cellProvider, cellLocation, signalStrength);
			if (snapshot == null) {
				return;
			}

			// The neighbour list is wrapped read-only, or replaced by an empty list when the
			// platform returns null, so the callback never receives a null list.
			if (neighboringCellInfos != null) {
				List<NeighboringCellInfo> unmodifiableList = Collections.unmodifiableList(neighboringCellInfos);
				snapshot.neighboringCells = unmodifiableList;
			} else {
				List<NeighboringCellInfo> emptyList = Collections.emptyList();
				snapshot.neighboringCells = emptyList;
			}

			if (lastCell != null) {
				int cid = lastCell.cid;
				int newCid = snapshot.cid;
				if (cid != newCid) {
					cellChanged = true;
				}
			}
			callback.onCellChanged(snapshot, cellChanged);
			lastCell = snapshot;
		}
	};
	private CellSnapshot lastCell;

	/**
	 * Throws NullPointerException when either argument is null or the locator yields no telephony
	 * manager.
	 */
	public CellStateListener(CellLocator cellProvider, CellChangeCallback callback) throws Exception {
		boolean hasNullReference = CellLocator.eitherNull(cellProvider, callback);
		if (!hasNullReference) {
			this.cellProvider = cellProvider;
			this.callback = callback;
			TelephonyManager telephonyManager = cellProvider.getTelephonyManager();
			hasNullReference = telephonyManager == null;
			if (hasNullReference) {
				throw new NullPointerException("CellProvider: telephony manager is null");
			}

			return;
		}

		throw new NullPointerException();
	}

	public final void start() {
		workerThread = new HandlerThread("worker");
		workerThread.start();
		Looper looper = workerThread.getLooper();
		workerHandler = new Handler(looper);
		TelephonyManager telephonyManager = cellProvider.getTelephonyManager();

		int events = LISTEN_SERVICE_STATE | LISTEN_CELL_LOCATION | LISTEN_SIGNAL_STRENGTHS;

		// A registration failure is ignored, and the worker thread keeps running without events.
		try {
			telephonyManager.listen(this, events);
		} catch (Exception e) {
		}
	}

	public final void stop() {
		TelephonyManager telephonyManager = cellProvider.getTelephonyManager();
		try {
			telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
		} catch (Exception e) {
		}

		if (workerThread != null) {
			workerThread.quit();
		}
	}

	/**
	 * Reports on the first call, whenever either state is null, and otherwise only when the state
	 * code changes.
	 */
	@Override
	public final void onServiceStateChanged(ServiceState state) {
		super.onServiceStateChanged(state);
		boolean eitherMissing = CellLocator.eitherNull(serviceState, state);
		if (eitherMissing) {
			serviceState = state;
			notifyServiceState();
		} else {
			int oldState = serviceState.getState();
			int newState = state.getState();
			if (oldState != newState) {
				serviceState = state;
				notifyServiceState();
			}
		}
	}

	/**
	 * Blocks in awaitInfo until the phone type is known. A reading is kept only when it moves
	 * enough: more than 3 in GSM signal strength, or more than 6 in CDMA dBm, so -90 to -97 counts
	 * but -90 to -96 does not. For other phone types a reading is kept only when there was none
	 * before or the new one is null.
	 */
	@Override
	public final void onSignalStrengthsChanged(SignalStrength strength) {
		int phoneType;
		boolean changed = false;
		super.onSignalStrengthsChanged(strength);
		phoneType = cellProvider.awaitInfo().phoneType;
        SignalStrength signalStrength = this.signalStrength;
        if ((signalStrength != null) && (strength != null)) {
            int delta = 0;
            if (CellLocator.isGsm(phoneType)) {
                int oldValue = signalStrength.getGsmSignalStrength();
                int newValue = strength.getGsmSignalStrength();
                delta = Math.abs(oldValue - newValue);
            }
            else if (CellLocator.isCdma(phoneType)) {
                int oldValue = signalStrength.getCdmaDbm();
                int newValue = strength.getCdmaDbm();
                delta = Math.abs(oldValue - newValue);
            }
            boolean isGsmPhone = CellLocator.isGsm(phoneType);
            if (isGsmPhone) {
                if (delta > 3) {
                    changed = true;
                }
            }
            else {
                boolean isCdmaPhone = CellLocator.isCdma(phoneType);
                if (isCdmaPhone) {
                    if (delta > 6) {
                        changed = true;
                    }
                }
            }
        }
        else {
            changed = true;
        }
		
        if (changed) {
            this.signalStrength = strength;
            scheduleUpdate();
        }
	}

	/**
	 * The snapshot is built without signal strength. The location is stored when it is valid or
	 * when no snapshot can be made from it, so an invalid cell keeps the previous location, and an
	 * update is scheduled in every case.
	 */
	@Override
	public final void onCellLocationChanged(CellLocation location) {
		super.onCellLocationChanged(location);
		CellSnapshot snapshot = CellSnapshot.create(cellProvider, location, null);
		boolean isValidCell = snapshot == null ? true : CellLocator.isValidCellSnapshot(snapshot);
		if (isValidCell) {
			cellLocation = location;
		}
		scheduleUpdate();
	}

	/**
	 * Ignores null. It forwards the location only when it differs from the stored one: for the
	 * same class, the GSM cid or CDMA base-station id is compared, and any other pairing counts as
	 * changed.
	 */
	public final void updateCellLocation(CellLocation location) {
		if (location != null) {
			boolean reportChangeFlag;
			if (!CellLocator.eitherNull(cellLocation, location) && cellLocation.getClass() == location.getClass())
			{
				if (cellLocation instanceof GsmCellLocation) {
					reportChangeFlag = ((GsmCellLocation) cellLocation).getCid() != ((GsmCellLocation) location).getCid();
				} else if (cellLocation instanceof CdmaCellLocation) {
					reportChangeFlag = ((CdmaCellLocation) cellLocation).getBaseStationId() != ((CdmaCellLocation) location).getBaseStationId();
				} else {
					reportChangeFlag = true;
				}
			} else {
				reportChangeFlag = true;
			}
			
			if (reportChangeFlag) {
				onCellLocationChanged(location);
			}
		}
	}

	/**
	 * Drops calls rather than deferring them. lastRefresh starts at 0, so the first call with a
	 * known location posts, while a call 1500 ms after a post is discarded.
	 */
	private void scheduleUpdate() {
		int needUpdate = cellLocation != null ? 1 : 0;
		if (needUpdate != 0) {
			long now = System.currentTimeMillis();
			long diffTime = now - lastRefresh;
			if (diffTime > 2000L) {
				lastRefresh = now;
				workerHandler.post(refreshTask);
			}
		}
	}

	/**
	 * Maps in-service to 1, out-of-service to 0, and any other state or a null state to -1, then
	 * reports it with event code 12003.
	 */
	private void notifyServiceState() {
		int connected = 1;

		if (serviceState != null) {
			if (serviceState.getState() != ServiceState.STATE_IN_SERVICE) {
				if (serviceState.getState() == ServiceState.STATE_OUT_OF_SERVICE) {
					connected = 0;
				} else {
					connected = -1;
				}
			} else {
				connected = 1;
			}
		} else {
			connected = -1;
		}
		
		callback.onStateChanged(12003, connected);
	}

	public interface CellChangeCallback extends SignalChangeCallback {
		void onCellChanged(CellSnapshot cell, boolean changed);
	}

	public interface SignalChangeCallback {
		void onStateChanged(int eventType, int isConnected);
	}
}
