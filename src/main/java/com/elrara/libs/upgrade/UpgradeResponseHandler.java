/*
 * Receives the config response, parses it through UpgradeChecker and reports the result to an
 * UpgradeListener.
 */
package com.elrara.libs.upgrade;

import android.app.Activity;

import com.elrara.libs.http.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class UpgradeResponseHandler implements ResultCallback{

    final UpgradeListener listener;
    final Activity activity;

    UpgradeResponseHandler(UpgradeListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public Object parse(JSONObject object) throws JSONException {
        return parseUpgradeInfo(object);
    }

    @Override
    public void onFailure(int code, String msg) {
        // Clearing the flag on both outcomes lets the next check send a request.
        UpgradeChecker.requesting = false;
        // The listener is called without a null check, so check needs a non-null listener.
        listener.onError();
    }

    public void handleUpgradeInfo(UpgradeInfo upgradeInfo){
        UpgradeChecker.requesting = false;
        // Observers hear of the change before the listener, which may show the dialog.
        UpgradeNotifier.getInstance().notifyUpgradeChanged();
        listener.onSuccess(upgradeInfo);
    }

    @Override
    public void onSuccess(Object result){
        handleUpgradeInfo((UpgradeInfo) result);
    }

    public UpgradeInfo parseUpgradeInfo(JSONObject jsonObject)
            throws JSONException {
        return UpgradeChecker.parseUpgradeInfo(activity, jsonObject);
    }

}
