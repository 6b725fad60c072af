// Stands in for the Tencent XG push SDK (not served): the feedback of a clicked notification,
// handed to XGPushBaseReceiver.onNotifactionClickedResult (the app reads nothing from it).
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
