/*
 * Runs SDK setup once per app start, but only in the main process: onCreate finds this process's
 * pid among the running processes and calls initSdks only when that entry's name equals the
 * application_process string. initSdks then configures debug flags, logging, push, share IDs,
 * server URLs and finally ads, in that fixed order.
 */
package com.elrara.apps.familytree;

import android.app.ActivityManager;
import android.app.Application;

import com.sdk.core.SdkConfig;
import com.elrara.apps.familytree.config.ServerHost;
import com.elrara.apps.familytree.config.ServerSettings;
import com.elrara.apps.familytree.main.CalcFamilyActivity;
import com.elrara.apps.relative.R;
import com.elrara.dsp.dtdsp.DtdspConfig;
import com.elrara.libs.base.LibConfig;
import com.elrara.libs.config.UrlConfig;
import com.elrara.libs.push.PushConfig;
import com.elrara.libs.share.config.ShareConfig;
import com.common.android.lib.util.Logger;
import com.common.core.base.util.AppInfoUtils;

import java.util.List;

/**
 * Process-wide setup runs from onCreate. The R used here is com.elrara.apps.relative.R from the
 * imports, not the R class in this package.
 */
public class FTApplication extends Application {

    // SDKs are initialised only in the application's main process
    private void  checkMainProcess(){
        ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mRunningProcessList = mActivityManager
                .getRunningAppProcesses();
        for (int i=0;i<mRunningProcessList.size();i++){
            ActivityManager.RunningAppProcessInfo processInfo = mRunningProcessList.get(i);
            // The entry is matched by pid. A process whose name differs, or whose pid is not in
            // the list, never runs initSdks, so a secondary process gets no SDK configuration at
            // all.
            if (processInfo.pid== android.os.Process.myPid()){
                if (processInfo.processName.equals(getApplicationContext().getString(R.string.application_process))){
                    initSdks();
                    return;
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        checkMainProcess();
    }

    private void initSdks(){
        SdkConfig.setDebugMode(false);

        // Logging is switched on or off here, before the first Logger.debug call below, so that
        // call follows ServerSettings.debugMode.
        Logger.setEnabled(ServerSettings.debugMode);

        LibConfig.init(getApplicationContext(),ServerSettings.debugMode);

        Logger.debug("FamilyTreeFTApplication", AppInfoUtils.getAppInfo(this));

        // Push setup gets CalcFamilyActivity as the activity class and the launcher icon, both
        // from this app.
        PushConfig.init(getApplicationContext(), CalcFamilyActivity.class, R.drawable.ic_launcher);

        ShareConfig.setAppIds(getApplicationContext().getString(R.string.weixin_id),getApplicationContext().getString(R.string.qq_id));

        // hostIndex and baseUrl come from the config classes. The third argument is a fixed
        // literal.
        UrlConfig.configure(ServerSettings.hostIndex, ServerHost.baseUrl, "1020");

        // Ad credentials are set last, after every other library has been configured.
        initAds();
    }

    private void initAds(){
        DtdspConfig.setAppCredentials("DSP_APP_ID","DSP_APP_KEY");
        DtdspConfig.setUserInfo("AD_APP_ID","AD_PLACEMENT_ID_1","AD_PLACEMENT_ID_2");
    }

}
