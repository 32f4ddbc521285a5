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

    DeviceInfo(CellLocator outer) {
        this.owner = outer;
    }

    public final String getDeviceKey() {
        String deviceId2 = this.deviceId;
        if (TextUtils.isEmpty(deviceId2)) {
            return "0123456789ABCDEF";
        }
        return deviceId2;
    }

    public final String getSecret() {
        if (TextUtils.isEmpty(this.deviceId)) {
            return "0123456789ABCDEF";
        }
        return this.subscriberId;
    }
}
