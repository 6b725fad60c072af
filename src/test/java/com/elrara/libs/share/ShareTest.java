/*
 * Checks the share panel on CalcFamilyActivity and the round trip to WeChat. It covers the panel
 * and the back key, the message sent to WeChat's entry activity, and how WeChat's replies reach
 * ShareCallbackManager listeners. The test class is itself a listener and records each callback it
 * receives in heard.
 */
package com.elrara.libs.share;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.*;

import com.elrara.apps.familytree.config.AppUrls;
import com.elrara.apps.familytree.main.CalcFamilyActivity;
import com.elrara.apps.familytree.wxapi.WXEntryActivity;
import com.elrara.apps.relative.R;
import com.elrara.libs.share.model.SharePlatform;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode;
import com.tencent.mm.opensdk.modelmsg.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import testsupport.Idle;

@RunWith(RobolectricTestRunner.class)
public class ShareTest implements ShareCallbackManager.ShareListener {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Callbacks in the order received, each written as "success WEIXIN;" or "cancel WEIXIN;".
     */
    private String heard = "";
    private Activity main;

    public void onSuccess(SharePlatform platform) {
        heard += "success " + platform + ";";
    }

    public void onCancel(SharePlatform platform) {
        heard += "cancel " + platform + ";";
    }

    /**
     * Launches a new main screen on each call and taps share; the panel is read back as the latest
     * PopupWindow.
     */
    private PopupWindow open() {
        main = Robolectric.buildActivity(CalcFamilyActivity.class).setup().get();
        main.findViewById(R.id.calc_family_share).performClick();
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void shareButtonShowsPanelAndBackClosesItFirst() {
        PopupWindow panel = open();
        assertTrue(panel.isShowing());
        // onKeyDown returns true, so the panel consumes back and the screen does not react, not
        // even with a toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(panel.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weixinFriendGetsPageWithDownloadLink() {
        GridView targets = open().getContentView().findViewById(R.id.popwindow_share_gridview);
        // Registering com.tencent.mm makes WeChat look installed to the package manager.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wx);
        StubServer.start();
        // Item 0 is the WeChat friend target. The activity start arrives later, so the test waits
        // for it.
        targets.performItemClick(null, 0, 0);

        assertTrue(Idle.until(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", sent.getComponent().getClassName());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // fromBundle reads the request back out of the extras, the same way WeChat would.
        req.fromBundle(sent.getExtras());
        assertEquals("亲戚来了—走亲串戚，称呼神器", req.message.title);
        assertEquals(AppUrls.downloadUrl, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertNotNull(req.message.thumbData);
    }

    @Test
    public void weixinAnswersReachListenersAsSuccessOrCancel() {
        ShareCallbackManager.addListener(this);
        // ERR_SENT_FAILED reaches no listener, so only the first two codes add to heard.
        for (int code : new int[] {ErrCode.ERR_OK, ErrCode.ERR_USER_CANCEL, ErrCode.ERR_SENT_FAILED}) {
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = code;
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = app.getPackageName();
            args.content = "weixin://sendresp";
            args.bundle = new Bundle();
            resp.toBundle(args.bundle);
            MMessageActV2.send(app, args);
            Intent answer = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
            // A non-null targetActivity shows that the intent resolves through an alias leading to
            // WXEntryActivity.
            assertEquals(WXEntryActivity.class.getName(), app.getPackageManager().resolveActivity(answer, 0).activityInfo.targetActivity);
            // WXEntryActivity finishes right after it handles the answer.
            assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
        }
        ShareCallbackManager.removeListener(this);
        assertEquals("success WEIXIN;cancel WEIXIN;", heard);
    }
}
