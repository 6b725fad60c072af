package com.elrara.libs.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.common.android.lib.util.Logger;

/**
 * Opens the app market's page of a package.
 */
class MarketUtils {

    static void openMarket(Context context) {
        openMarket(context, context.getPackageName());
    }

    static void openMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Needed to start an activity from a context that may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
        }
    }
}
