/*
 * Builds and posts the notification for a PushMessage. Tapping it starts PushJumpService through a
 * PendingIntent carrying from=1, the type and the link. The time of the last audible alert is
 * stored in shared preferences, and alerts within 5000 ms of it are posted without sound or
 * vibration.
 */
package com.elrara.libs.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.common.android.lib.util.Logger;
import com.elrara.libs.R;

public class PushNotifier {
    private static final String TAG = PushNotifier.class.getSimpleName();

    private static long getLastNotifyTime(Context context) {
        // Defaults to 0 when nothing has been saved, so the first notification always passes the
        // 5000 ms check.
        return context.getSharedPreferences("house_loan_push_data", Context.MODE_PRIVATE).getLong("show_notification_time", 0);
    }

    private static void saveLastNotifyTime(Context context, long time) {
        SharedPreferences.Editor editor = context.getSharedPreferences("house_loan_push_data", Context.MODE_PRIVATE).edit();
        editor.putLong("show_notification_time", time);
        // commit writes synchronously, so a notification posted right after sees the new time.
        editor.commit();
    }

    public static void show(Context context, PushMessage pushMsg){
        buildNotification(context, pushMsg);
    }

    /**
     * 显示通知并跳转
     */
    public static void showAsJump(Context context, PushMessage pushMsg){
        // Type 1 is set before building, so the jump intent carries it.
        pushMsg.setType(1);
        show(context, pushMsg);
    }

    /**
     * 跳转
     */
    public static Intent createJumpIntent(Context context,PushMessage pushMsg){
        return buildJumpIntent(context, pushMsg);
    }

    private static void buildNotification(Context context, PushMessage pushMsg) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        builder.setTicker(pushMsg.getTicker());
        builder.setContentTitle(pushMsg.getTitle());
        builder.setContentText(pushMsg.getContent());
        builder.setSmallIcon(PushConfig.smallIcon);
        builder.setDefaults(Notification.DEFAULT_LIGHTS);
        builder.setAutoCancel(true);
        builder.setContentIntent(createPendingIntent(context, pushMsg));

        long lastTime = getLastNotifyTime(context);
        // A stored time of 10000 and a current time of 14000 give a gap of 4000, so the alert is
        // silent and the stored time stays 10000.
        if (System.currentTimeMillis() - lastTime > 5000) {
            saveLastNotifyTime(context, System.currentTimeMillis());
            // Android reads this pattern as wait 50 ms, then vibrate 400 ms.
            long[] vibrate = {50,400};
            builder.setVibrate(vibrate);

            final Uri tone = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.msg_notify);
            if(tone != null)
                builder.setSound(tone);
        } else {
            Logger.error(TAG, "push interval <= 5000ms, no sound");
        }

        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is the clock modulo 10000000, so a new post usually does not replace an earlier
        // notification.
        notificationManager.notify((int)(System.currentTimeMillis() % 10000000), notification);
    }

    private static PendingIntent createPendingIntent(Context context, PushMessage pushMsg) {
        Intent notificationIntent = buildJumpIntent(context, pushMsg);
        // The same clock-based request code keeps PendingIntents apart. FLAG_CANCEL_CURRENT drops
        // any earlier one with that code, so each tap carries this message's extras.
        return PendingIntent.getService(context, (int)(System.currentTimeMillis() % 10000000), notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    static final String KEY_FROM = "from";
    static final String KEY_PUSH_MSG_TYPE = "push_msg_type";
    static final String KEY_PUSH_MSG_LINK = "push_msg_link";

    private static Intent buildJumpIntent(Context context, PushMessage pushMsg){
        Intent intent = new Intent("android.intent.action.RUN");
        intent.setClass(context, PushJumpService.class);

        intent.putExtra(KEY_FROM, 1);
        intent.putExtra(KEY_PUSH_MSG_TYPE, pushMsg.getType());
        intent.putExtra(KEY_PUSH_MSG_LINK, pushMsg.getLink());

        return intent;
    }
}
