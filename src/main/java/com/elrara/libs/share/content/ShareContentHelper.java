/*
 * Hands a title, text, icon url and link straight to the dialog's setContent and keeps no state of
 * its own.
 */
package com.elrara.libs.share.content;

import com.elrara.libs.share.ShareDialog;

/**
 * Puts what is to be shared on a share panel before it is shown.
 */
public class ShareContentHelper {

    public static void setContent(ShareDialog dialog, String title, String text, String iconUrl, String link) {
        dialog.setContent(title, text, iconUrl, link);
    }
}
