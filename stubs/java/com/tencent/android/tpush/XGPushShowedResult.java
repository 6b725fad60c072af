// Stands in for the Tencent XG push SDK (not served): the feedback of a shown notification,
// handed to XGPushBaseReceiver.onNotifactionShowedResult (the app reads nothing from it).
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
