/*
 * Wraps an intent for CrossPromotionActivity in a PendingIntent and posts a notification with the
 * app's title and text; auto-cancel removes the notification once it is tapped.
 */
package com.ixdetro.voicetypingbangla;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

// Receives the daily alarm and posts the reminder on channel "notifySuccess"; a tap opens the app.
public class NotificationService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent openApp = new Intent(context, CrossPromotionActivity.class);
        // Request code 0 and an identical intent match the same PendingIntent on each broadcast,
        // which FLAG_UPDATE_CURRENT reuses with the new intent's extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, openApp, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notifySuccess")
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .setContentTitle(context.getString(R.string.notification_title))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // A fixed id of 100 makes each reminder replace the one before rather than stack.
        NotificationManagerCompat.from(context).notify(100, builder.build());
    }
}
