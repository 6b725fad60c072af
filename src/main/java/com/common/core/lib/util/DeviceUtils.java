/*
 * Gives a device id that stays the same across calls: ANDROID_ID when the system has one,
 * otherwise a random id kept in private preferences.
 */
package com.common.core.lib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {

    /**
     * 设备唯一标识: ANDROID_ID; 取不到时生成一个UUID保存下来, 以后一直使用它
     */
    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(deviceId)) {
            SharedPreferences prefs = context.getSharedPreferences("common_device_info",
                    Context.MODE_PRIVATE);
            deviceId = prefs.getString("device_id", null);
            // Only the first call without ANDROID_ID generates an id, a 32-character hex string
            // made from a UUID with its four dashes removed; later calls read the stored value.
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                // commit() writes synchronously, so the id is stored before it is returned.
                prefs.edit().putString("device_id", deviceId).commit();
            }
        }
        return deviceId;
    }
}
