/*
 * Holds the identifiers that CellLocator's background thread collects; the fields are written
 * there and are meant to be read after awaitInfo returns.
 */
package unnamed;

import android.text.TextUtils;

public final class DeviceInfo {
    public final CellLocator owner;
    public String wifiMac;
    public String deviceId;
    public String cellKey;
    String subscriberId;
    public String phoneNumber;
    public int phoneType;
    public String mapSdkKey;

    DeviceInfo(CellLocator owner) {
        this.owner = owner;
    }

    /**
     * Falls back to a fixed constant when no device id was collected, such as after a permission
     * failure or a value that failed sanitizing.
     */
    public final String getDeviceKey() {
        if (TextUtils.isEmpty(this.deviceId)) {
            return "0123456789ABCDEF";
        }
        return this.deviceId;
    }

    public final String getSecret() {
        if (TextUtils.isEmpty(this.deviceId)) {
            return "0123456789ABCDEF";
        }
        return this.subscriberId;
    }
}
