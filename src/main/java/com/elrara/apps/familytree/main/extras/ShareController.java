/*
 * Shows a share dialog with a fixed title and body, an icon string from UpgradeChecker.getAppIcon,
 * and the configured download URL as its link. The dialog is created once and reused by every
 * share() call. dismissIfShowing returns true only when it has closed an open dialog.
 */
package com.elrara.apps.familytree.main.extras;

import android.app.Activity;

import com.elrara.apps.familytree.config.AppUrls;
import com.elrara.libs.share.ShareDialog;
import com.elrara.libs.share.content.ShareContentHelper;
import com.elrara.libs.upgrade.UpgradeChecker;

public class ShareController {
  private final ShareDialog shareDialog;
  private Activity activity;

  public ShareController(Activity activity) {
    this.activity = activity;
    shareDialog = new ShareDialog(activity,"");
  }

  public void share(){

    String title = "亲戚来了—走亲串戚，称呼神器";
    String content = "我刚使用“亲戚来了”，完美避开了亲戚面对面却叫不上称呼的尴尬！";
    String icon = UpgradeChecker.getAppIcon(activity, "http://cdn.kinship.example/s1/8afb7cfbf9d64b26b58267453037af37.png");
    String shareLink = AppUrls.downloadUrl;

    // Content is set again before each show, so the reused dialog always carries these values.
    ShareContentHelper.setContent(shareDialog, title, content, icon, shareLink);
    shareDialog.show();
  }

  public boolean dismissIfShowing() {
    if(shareDialog.isShowing()){
      shareDialog.dismiss();
      return true;
    }

    return false;
  }
}
