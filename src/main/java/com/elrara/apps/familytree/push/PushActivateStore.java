/*
 * Stores the time of the last activation in private shared preferences and decides whether a
 * re-engagement push is due. saveActivateTime writes the timestamp. shouldActivate reads it, and
 * when it is nonzero and TimeUtil.diff to the current time exceeds 30, it stores the current time
 * and returns true, so a positive check also restarts the interval.
 */
package com.elrara.apps.familytree.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrara.libs.util.TimeUtil;

public class PushActivateStore {
    private static SharedPreferences getPreferences(Context context){
        return context.getSharedPreferences("push_activate_user", Context.MODE_PRIVATE);
    }

    public static void saveActivateTime(Context context, long time){
        SharedPreferences.Editor editor = PushActivateStore.getPreferences(context).edit();
        editor.putLong("push_activate_user_last_activate_time", time);
        // commit writes synchronously, so a later shouldActivate call in the same process sees the
        // new value.
        editor.commit();
    }

    public static boolean shouldActivate(Context context){
        boolean shouldActive = false;
        SharedPreferences preferences = PushActivateStore.getPreferences(context);
        long lastActivateTime = preferences.getLong("push_activate_user_last_activate_time", 0);
        // The stored value defaults to 0 when nothing was ever saved, so no push is due until
        // saveActivateTime has run once.
        if( 0 != lastActivateTime) {
            long now = System.currentTimeMillis();
            long deltaTime = TimeUtil.diff(lastActivateTime, now);
            if(deltaTime > 30){
                // Storing now before returning true means the next call measures from this moment,
                // so two calls in a row cannot both return true.
                PushActivateStore.saveActivateTime(context, now);
                shouldActive = true;
            }
        }
        return shouldActive;
    }
}
