/*
 * Provides static helpers for building report parameters: the mobile country code read from the
 * SIM operator, and UTF-8 URL encoding.
 */
package com.tencent.mapsdk.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 系统信息
 *
 */
public final class SystemInfo {
    static SystemInfo instance = null;
    
    public static int getMobileCountryCode() {
        TelephonyManager telephonyManager = (TelephonyManager) SdkContext.context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telephonyManager.getSimOperator();
        if (simOperator != null)
            try {
                // The first three characters of the operator string are taken as the country code;
                // a string shorter than three characters or not numeric lands in the catch and
                // yields -1.
                int code = Integer.parseInt(simOperator.substring(0, 3));
                return code;
            } catch (Exception e) {
            }
        return -1;
    }
    
    static String urlEncode(String str) {
        try {
            String encoded = URLEncoder.encode(str, "UTF-8");
            return encoded;
        } catch (UnsupportedEncodingException e) {
            return null;
        }        
    }
}
