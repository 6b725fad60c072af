// Stands in for the Tencent XG push SDK (not served): the register feedback handed to
// XGPushBaseReceiver.onRegisterResult (the app reads nothing from it).
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
