/*
 * Starts the MiPush SDK with app ids read from manifest meta-data and silences its logging.
 * Registration is limited to the main process, found by matching the current pid and the package
 * name against the running processes.
 */
package com.elrara.libs.push;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

import com.common.android.lib.util.AppUtils;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

public class MiPushInitializer {
    private static final String TAG = MiPushInitializer.class.getSimpleName();

    public static String getMetaValue(Context context, String key) {
        Object metaKey = AppUtils.getMetaData(context, key);

        // Absent meta-data yields an empty string; any other value, numeric ones included, is
        // turned into text by String.valueOf.
        return metaKey != null ? String.valueOf(metaKey) : "";
    }

    /**
     * Only the main process calls MiPushClient.registerPush. The logger hook below runs in every process.
     */
    public static void initMiPush(Context context){
        if(isMainProcess(context))
            MiPushClient.registerPush(context,getMetaValue(context, "MI_APP_ID"), getMetaValue(context, "MI_APP_KEY"));
        Logger.setLogger(context, new NoOpMiPushLogger());
    }

    private static boolean isMainProcess(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // A secondary process runs under a name other than the bare package name, so only the
            // main process passes both checks.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
