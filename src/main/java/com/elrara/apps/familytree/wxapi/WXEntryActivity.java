/*
 * Receives results that the WeChat app sends back after a share request. onCreate builds an IWXAPI
 * for the configured app id and passes it the launching intent with this activity as handler,
 * which leads to onReq or onResp. onResp reports success or cancellation to ShareCallbackManager
 * and then always closes the activity.
 */
package com.elrara.apps.familytree.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import com.elrara.libs.share.ShareCallbackManager;
import com.elrara.libs.share.config.ShareConfig;
import com.elrara.libs.share.model.SharePlatform;
import com.common.android.lib.util.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private final String TAG = "WXEntryActivity";
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The false argument turns off the API's signature check.
		api = WXAPIFactory.createWXAPI(this, ShareConfig.WEIXIN_APP_ID, false);
		api.handleIntent(getIntent(), this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onReq(BaseReq req) {
		// Incoming requests are only logged; they do not finish the activity.
		Logger.debug(TAG, "onReq transaction:" + req.transaction);
	}

	@Override
	public void onResp(BaseResp resp) {
		Logger.debug(TAG, "onResp errCode:" + resp.errCode + " errStr:" + resp.errStr + " transaction:" + resp.transaction + "，resp.getType()：" + resp.getType());

		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				ShareCallbackManager.notifySuccess(SharePlatform.WEIXIN);
				Logger.debug(TAG, "----------weixin share succ");
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				ShareCallbackManager.notifyCancel(SharePlatform.WEIXIN);
				Logger.debug(TAG, "----------weixin share cancel");
				break;
			// Other error codes are only logged; no callback reaches ShareCallbackManager for
			// them.
			default:
				Logger.debug(TAG, "----------weixin share fail");
				break;
		}
		// Runs for every code, so the activity leaves the screen once WeChat has answered.
		finish();
	}
}
