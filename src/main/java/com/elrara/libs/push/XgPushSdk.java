/*
 * Registers with XG push using the device id as the account, with SDK debug output on, then
 * enables XGPro and logs the current token. PushConfig calls it only on non-MIUI devices.
 */
package com.elrara.libs.push;

import android.content.Context;

import com.tencent.android.tpush.XGPro;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.common.core.lib.util.DeviceUtils;
import com.common.android.lib.util.Logger;

public class XgPushSdk {
	public static void init(Context context) {
		Logger.debug("XgPushSdk", "XgPushSdk.init()");
		XGPushConfig.enableDebug(context, true);
		XGPushManager.registerPush(context, DeviceUtils.getDeviceId(context));
		XGPro.enableXGPro(context.getApplicationContext(), true);
		Logger.error("XgPushSdk", "XG Push token = " + XGPushConfig.getToken(context));
	}
}
