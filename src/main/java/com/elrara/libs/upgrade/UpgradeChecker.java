/*
 * Fetches the remote configuration and turns it into an UpgradeInfo, saving some side values in
 * PreferenceProvider along the way. check posts the request only when none is in flight;
 * UpgradeResponseHandler calls parseUpgradeInfo and clears the flag on both outcomes. The getters
 * read the saved values back.
 */
package com.elrara.libs.upgrade;

import android.app.Activity;

import com.common.android.lib.util.AppUtils;
import com.elrara.libs.config.UrlConfig;
import com.elrara.libs.http.RequestBuilder;
import com.elrara.libs.prefs.PreferenceProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeChecker {

    private static final String CONFIG_URL = UrlConfig.httpBaseUrl + "/mobi/v1/config/latest.json";
    /**
     * Package-visible so the response handler can reset it; while true, check does nothing,
     * including when called with a different listener.
     */
    static boolean requesting = false;

    public static String getMarketRatingHideVersions(Activity context) {
        // Before any config has been saved, this returns the running app's version name.
        return PreferenceProvider.getInstance(context).getString(
                "market_rating_hide_versions", AppUtils.getVersionName(context));
    }

    public static String getAppIcon(Activity context, String def) {
        return PreferenceProvider.getInstance(context).getString(
                "app_icon", def);
    }

    public static void check(Activity context, UpgradeListener listener){
        if(!requesting){
            requesting = true;
            RequestBuilder.createWithListener(context, CONFIG_URL,
                    new UpgradeResponseHandler(listener, context))
                .post();
        }
    }

    /**
     * Reads data.version, where data and version are required and throw JSONException when absent;
     * every other field is optional and defaults to an empty string.
     */
    static UpgradeInfo parseUpgradeInfo(Activity activity, JSONObject responseData) throws JSONException {
        JSONObject response = responseData.getJSONObject("data");
        JSONObject versionObj = response.getJSONObject("version");
        String iconUrl = versionObj.optString("icon");
        // A blank icon leaves any earlier saved icon in place, unlike the hidden-version lists,
        // which are saved even when empty.
        if (!iconUrl.trim().equals("")) {
            saveAppIcon(activity, iconUrl);
        }
        String hideAppWallVersions = versionObj.optString("appwallHidden");
        saveAppWallHideVersions(activity, hideAppWallVersions);
        String hideMarketRatingVersions = versionObj.optString("scoreHidden");
        saveMarketRatingHideVersions(activity, hideMarketRatingVersions);
        String lastestVersion = versionObj.optString("lastestVersion");
        String minimalVersion = versionObj.optString("lowVersion");
        String forceUpdate = versionObj.optString("isForce");
        // Only "1", after trimming, means forced: " 1 " gives true, while "0", "true" or a missing
        // field give false.
        boolean forceUpdateFlag = forceUpdate.trim().equals("1");
        String updateTitle = versionObj.optString("title");
        String about = versionObj.optString("about");
        String downloadUrl = versionObj.optString("package");
        String attachPromotion = versionObj.optString("attachDesc");
        String attachDownloadUrl = versionObj.optString("attachPackage");

        // Argument order matters: the download URL comes before the description, and the
        // attachment URL before its description.
        return new UpgradeInfo(AppUtils.getVersionName(activity),
                minimalVersion, lastestVersion, forceUpdateFlag,
                updateTitle, downloadUrl, about, attachDownloadUrl, attachPromotion);
    }

    public static String getAppWallHideVersions(Activity context) {
        return PreferenceProvider.getInstance(context).getString("app_wall_hide_versions",
                AppUtils.getVersionName(context));
    }

    private static void saveMarketRatingHideVersions(Activity context, String versions) {
        PreferenceProvider.getInstance(context).putString("market_rating_hide_versions", versions);
    }

    private static void saveAppWallHideVersions(Activity context, String versions) {
        PreferenceProvider.getInstance(context).putString("app_wall_hide_versions", versions);
    }

    private static void saveAppIcon(Activity context, String url) {
        PreferenceProvider.getInstance(context).putString("app_icon", url);
    }

}
