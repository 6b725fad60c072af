/*
 * Holds process-wide push settings read elsewhere: the activity PushJumpService opens, the
 * notification icon, and the type filter used by PushMessageParser. init then starts the push
 * SDKs.
 */
package com.elrara.libs.push;

import android.content.Context;

import com.elrara.libs.appinfo.DevicePlatform;

public class PushConfig {
    /**
     * push 跳转handle class引用
     */
    static Class activityClass;
    /**
     * 状态栏icon
     */
    static int smallIcon;
    static PushHandler pushHandler;

    public static void init(Context context,Class activityClass,int icon){
        // With a null handler, types that PushType.isValid rejects are still accepted.
        init(context, activityClass, icon, null);
    }

    public static void init(Context context,Class activityClass,int icon,PushHandler pushHandler){
        PushConfig.activityClass = activityClass;
        PushConfig.smallIcon = icon;
        PushConfig.pushHandler = pushHandler;

        MiPushInitializer.initMiPush(context);
        if(!DevicePlatform.getInstance().isMiui(context)) {
            XgPushSdk.init(context);//初始化腾讯信鸽push
        }
    }
}
