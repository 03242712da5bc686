/*
 * Checks the app's Firebase messaging service and the flag it leaves in shared preferences. Each
 * push test hands the service a receive intent directly, as the platform would, then reads the
 * notification manager for what was posted. The last test sets the flag and a stored shop by hand,
 * then checks that opening the Shop tab shows the notifications screen and clears the flag.
 */
package com.talmeza.prince.pharmadra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.talmeza.prince.pharmadra.Fragments.Notification.NotificationFragment;
import com.talmeza.prince.pharmadra.Services.NotificationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

public class PushNotificationTest extends AppTest {

    /**
     * Opens an app-private preferences file by name; the tests read and write the same files the
     * app uses.
     */
    private SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void pushMessageShowsANotificationOpeningTheAppAndLeavesTheFlag() {
        // setupService creates the service and runs onCreate, as the system does before delivering
        // a message.
        NotificationService service = Robolectric.setupService(NotificationService.class);
        // What FCM's receiver hands the service for a notification message.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "0:1")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.body", "A customer asked about Napa.");
        // handleIntent sends the intent through Firebase's own parsing, so the service receives it
        // as a real incoming message.
        service.handleIntent(message);
        // Runs whatever the service posted to the main looper before the manager is read.
        settle();

        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("PharmaDra", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A customer asked about Napa.", shown.extras.getString(Notification.EXTRA_TEXT));
        // The tap target is read back from the PendingIntent and must open MainActivity.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        // The Shop tab checks this flag, the value "1" under Notification in NotificatoinData, as
        // the last test shows.
        assertEquals("1", prefs("NotificatoinData").getString("Notification", null));
    }

    @Test
    public void dataOnlyPushMessageStillShowsTheNotification() {
        NotificationService service = Robolectric.setupService(NotificationService.class);
        // A message with only a data extra and no body extra.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "0:2")
                .putExtra("question", "Napa"));
        settle();
        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // The fixed title appears even without a notification body.
        assertEquals("PharmaDra", shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void shopTabOpensNotificationsOnceWhenAPushLeftTheFlag() throws IOException {
        shopInDhanmondi("green", "Green Pharmacy");
        // Stores shop 1 as logged in, the way a login would, so the Shop tab goes past the login
        // screen.
        prefs("UserData").edit().putString("ShopId", "1").putString("ShopName", "Green Pharmacy").commit();
        // Sets the flag that a push would leave.
        prefs("NotificatoinData").edit().putString("Notification", "1").commit();
        launch();
        tab(R.id.shop);
        assertTrue(shown() instanceof NotificationFragment);
        // The flag is removed once read, which keeps the notifications screen from opening again
        // on the next visit.
        assertNull(prefs("NotificatoinData").getString("Notification", null));
    }
}
