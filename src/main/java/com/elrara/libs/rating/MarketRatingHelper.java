/*
 * Decides when to show the rating dialog. Each call to tryShowRatingWithTips increments a stored
 * counter until it reaches the threshold. MarketRatingDialog is shown once, when the counter
 * equals threshold minus one, and showRatingDialog then sets a persisted flag so it is never
 * offered again. The prompt is also skipped for app versions listed in UpgradeChecker's hide list.
 */
package com.elrara.libs.rating;

import android.app.Activity;
import android.content.Context;

import com.elrara.libs.R;
import com.elrara.libs.prefs.PreferenceProvider;
import com.elrara.libs.upgrade.UpgradeChecker;
import com.common.android.lib.util.AppUtils;

public class MarketRatingHelper {

    public static void openMarketPage(Context context, String marketUrl) {
        MarketUtils.openMarket(context, marketUrl);
    }

    public static boolean isMarketMissing(Activity activity) {
        String hideVersions = UpgradeChecker.getMarketRatingHideVersions(activity);
        String versionName = AppUtils.getVersionName(activity);

        // True when the current version name does not appear in the hide list. contains is a
        // substring test, so "1.2" is also found in "1.2.3".
        return !hideVersions.contains(versionName);
    }

    public static boolean tryShowRating(Activity c, int threshold) {
        return tryShowRatingWithTips(c, threshold, c.getResources().getString(R.string.market_rating_tips));
    }

    public static boolean tryShowRatingWithTips(Activity c, int threshold, String tips) {
        if (!PreferenceProvider.getInstance(c).getBoolean("key_market_rating_is_show", false) && isMarketMissing(c)) {
            int count = PreferenceProvider.getInstance(c).getInt("key_market_rating_count", 0);
            // With threshold 5, calls one to four store counts 1 to 4 and the fourth shows the
            // dialog. The fifth call stores 5, and later calls leave the count there. A threshold
            // of 1 or less never shows the dialog through this path.
            if (count < threshold) {
                count++;
                PreferenceProvider.getInstance(c).putInt("key_market_rating_count", count);
                if (count == threshold - 1) {
                    return showRatingDialog(c, tips);
                }
            }
        }
        return false;
    }

    public static boolean showRatingDialog(Activity c, String tips) {
        MarketRatingDialog dialog = new MarketRatingDialog(c, tips);
        dialog.show();
        // The flag is set right after show, whichever button the user later presses.
        PreferenceProvider.getInstance(c).putBoolean("key_market_rating_is_show", true);

        return true;
    }
}
