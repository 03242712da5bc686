/*
 * Handles Firebase Cloud Messaging deliveries for the app: each intent the service handles sets a
 * "1" flag under HomeFragment.Notification in the preferences file HomeFragment.NotificationPref.
 * A message that reaches onMessageReceived is also shown as a notification that opens
 * MainActivity. The flag is written from handleIntent as well, so it is set even for a message
 * that super.handleIntent does not pass to onMessageReceived.
 */
package com.talmeza.prince.pharmadra.Services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talmeza.prince.pharmadra.Fragments.Shop.HomeFragment;
import com.talmeza.prince.pharmadra.MainActivity;
import com.talmeza.prince.pharmadra.R;

public class NotificationService extends FirebaseMessagingService {
    private static final String TAG = "NotificationService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "onMessageReceived: ");
        setNotificationController();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The notification id below is fixed at 0, so each new message replaces the one already
        // shown, and FLAG_ONE_SHOT lets its tap fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The body comes from the notification payload only; a data-only message has none, so the
        // text is null.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("PharmaDra")
                .setContentIntent(pendingIntent)
                .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setContentText(remoteMessage.getNotification() == null ? null
                        : remoteMessage.getNotification().getBody());

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, notificationBuilder.build());
    }

    private void setNotificationController() {
        SharedPreferences preferences = getApplicationContext().getSharedPreferences
                (HomeFragment.NotificationPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(HomeFragment.Notification, "1");
        // commit writes synchronously, so the flag is stored before the method returns.
        editor.commit();
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Log.d(TAG, "onMessageReceived: ");
        setNotificationController();
    }
}
