/*
 * Turns a link string into an app action. execute trims and parses the link. A "familytree" scheme
 * is routed by its authority to a web view, an upgrade check, a download or a market page. Any
 * other scheme opens in the system browser through a VIEW intent. The caller's activity sits in a
 * static field only while execute runs, so the private handlers work only when called from
 * execute.
 */
package com.elrara.apps.familytree;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.elrara.apps.familytree.browser.BrowserActivity;
import com.elrara.libs.download.DownloadHelper;
import com.elrara.libs.upgrade.UpgradeGate;
import com.elrara.libs.rating.MarketRatingHelper;
import com.common.android.lib.ui.ToastUtils;
import com.common.android.lib.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class LinkFactory {
    /**
     * Set at the start of execute and cleared on both the success path and the exception path. The
     * private handlers read it instead of taking an activity parameter.
     */
    private static Activity currentActivity = null;
    private static final String logTag = LinkFactory.class.getSimpleName();

    private static void checkUpgrade() {
        UpgradeGate.checkUpgrade(currentActivity);
    }

    /**
     * An authority other than the four known ones, including none, matches nothing and does
     * nothing.
     */
    private static void dispatchUri(Uri uri) {
        String authority = uri.getAuthority();
        if ("webview".equals(authority)) {
            openWebView(uri);
            return;
        }
        if ("upgrade".equals(authority)) {
            checkUpgrade();
            return;
        }
        if ("download".equals(authority)) {
            startDownload(uri);
        } else if ("market".equals(authority)) {
            openMarket(uri);
        }
    }

    public static boolean execute(Activity activity, String link) {
        Logger.debug(logTag, "LinkFactory.execute() link = " + link);
        if (link == null || "".equals(link)) {
            return false;
        }
        try {
            link = link.trim();
            currentActivity = activity;
            Uri parse = Uri.parse(link);
            if ("familytree".equals(parse.getScheme())) {
                dispatchUri(parse);
            } else {
                openInBrowser(currentActivity, link);
            }
            // Returns true even when the authority was not recognised.
            currentActivity = null;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            currentActivity = null;
            return false;
        }
    }

    public static void openInBrowser(Activity activity, String url) {
        try {
            Intent mIntent = new Intent("android.intent.action.VIEW");
            mIntent.addCategory("android.intent.category.BROWSABLE");
            mIntent.addCategory("android.intent.category.DEFAULT");
            // NEW_TASK plus CLEAR_TOP. Only ActivityNotFoundException is caught here; other
            // exceptions reach execute's catch when called from there.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mIntent.setData(Uri.parse(url));
            activity.startActivity(mIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToast(activity, "打开失败，未找到浏览器");
        }
    }

    private static void openMarket(Uri uri) {
        String pkg = uri.getQueryParameter("package");
        MarketRatingHelper.openMarketPage(currentActivity, pkg);
    }

    private static void openWebView(Uri uri) {
        String title = uri.getQueryParameter("title");
        String url = uri.getQueryParameter("url");
        try {
            // getQueryParameter has already decoded the value once, so this decodes it a second
            // time. For example, "%252F" becomes "%2F" and then "/".
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BrowserActivity.open(currentActivity, title, url);
    }

    private static void startDownload(Uri uri) {
        String title;
        String desc;
        String query = uri.getQuery();
        int urlStart = "url=".length();
        if (query.indexOf("url=") >= 0 && query.indexOf("&title=") >= 0 && query.indexOf("&desc=") >= 0) {
            String url;
            // Picks the split order from whichever marker comes first, so "&desc=" before
            // "&title=" also works.
            if (query.indexOf("&title=") < query.indexOf("&desc=")) {
                String[] s1 = query.split("&title=");
                url = s1[0].substring(urlStart);
                s1 = s1[1].split("&desc=");
                title = s1[0];
                desc = s1[1];
            } else {
                String[] s2 = query.split("&desc=");
                url = s2[0].substring(urlStart);
                s2 = s2[1].split("&title=");
                desc = s2[0];
                title = s2[1];
            }
            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Only the url is decoded. The title and desc are passed on exactly as they were cut
            // from the query.
            DownloadHelper.startDownload(currentActivity, url, title, desc);
        }
    }
}
