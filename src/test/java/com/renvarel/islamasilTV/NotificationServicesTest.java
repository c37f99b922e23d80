/*
 * Starts each notification service directly against a fresh copy of the shipped database. It
 * checks the alarm, the badge fields and the notification produced for each combination of the
 * notification setting and the stored count. Every test loops over SERVICES, so both services go
 * through the same cases. settings() has to run before start() because the service's behaviour
 * depends on the row that settings writes.
 */
package com.renvarel.islamasilTV;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

/** notificationprograms and notificationallclips, started as act_home starts them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServicesTest {
    /**
     * The application shared by every test. settings also installs it as BA.applicationContext.
     */
    final Application app = RuntimeEnvironment.getApplication();
    // the service, its notification id, the stored count it compares with, its answer and its badge fields
    static final Object[][] SERVICES = {
            {notificationprograms.class, 2, "notificationprogram", "_jobint2", "_intshortcutbadger2"},
            {notificationallclips.class, 1, "notificationclip", "_jobint", "_intshortcutbadger"}};

    @AfterClass
    public static void stop() {
        App.stopServer();
    }

    /** The shipped database with the given settings. */
    void settings(String notification, String stored) throws Exception {
        App.start();
        // The context is set before File.Copy and the service start below.
        anywheresoftware.b4a.BA.applicationContext = app;
        File.Copy(File.getDirAssets(), "islamasil.db", File.getDirInternal(), "islamasil.db");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getFilesDir() + "/islamasil.db", null, SQLiteDatabase.OPEN_READWRITE);
        // The UPDATE has no WHERE clause, so it changes every row. Both stored counts receive the
        // same value.
        db.execSQL("UPDATE personalsetting SET notification = ?, notificationclip = ?, notificationprogram = ?",
                new Object[]{notification, stored, stored});
        db.close();
    }

    /**
     * Builds the service from column 0 of the row with an intent addressed to itself, then runs
     * create and startCommand with flags 0 and startId 1.
     */
    @SuppressWarnings("unchecked")
    ServiceController<? extends Service> start(Object[] s) {
        return Robolectric.buildService((Class<? extends Service>) s[0], new Intent(app, (Class<?>) s[0])).create().startCommand(0, 1);
    }

    /**
     * Reads a public static int by name: column 3 gives the answer field and column 4 the badge
     * field. getInt(null) only works because these fields are static.
     */
    static int field(Object[] s, int i) throws Exception {
        return ((Class<?>) s[0]).getField((String) s[i]).getInt(null);
    }

    NotificationManager nm() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void onWithALargerAnswerSchedulesBadgesAndNotifiesUntilDestroyed() throws Exception {
        for (Object[] s : SERVICES) {
            // With the stored count at 0, any positive answer counts as larger.
            settings("1", "0");
            // Captured so that the alarm time can be checked: 30 × 60000 = 1,800,000 ms later,
            // within 5 s.
            long before = System.currentTimeMillis();
            ServiceController<? extends Service> c = start(s);
            App.waitFor(() -> nm().getActiveNotifications().length == 1);
            assertTrue(new java.io.File(app.getFilesDir(), "islamasil.db").exists());
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
            assertEquals(before + 30 * 60000L, alarm.triggerAtTime, 5000);
            // The receiver class is the service class name plus "$", the simple name and "_BR",
            // for example notificationprograms$notificationprograms_BR.
            assertEquals(((Class<?>) s[0]).getName() + "$" + ((Class<?>) s[0]).getSimpleName() + "_BR",
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
            assertTrue(field(s, 3) > 0);
            // With a stored count of 0, the badge equals answer minus 0, which is the answer
            // itself.
            assertEquals(field(s, 3), field(s, 4));
            Notification n = shadowOf(nm()).getNotification((Integer) s[1]);
            assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
            // Destroying the service must clear its notification. The alarm is cancelled
            // afterwards so that the next iteration's peek sees only the next service's alarm.
            c.destroy();
            assertEquals(0, nm().getActiveNotifications().length);
            ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
        }
    }

    @Test
    public void answerNotLargerOnlySetsTheBadge() throws Exception {
        for (Object[] s : SERVICES) {
            // With a stored count of 1000 the answer is not larger. For example, an answer of 36
            // gives a badge of 36 − 1000 = −964 and no notification.
            settings("1", "1000");
            start(s);
            // The lambda wraps the checked exception from field, because this lambda cannot throw
            // it.
            App.waitFor(() -> {
                try {
                    return field(s, 3) > 0;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            // Runs any posted main-thread work before the badge and notifications are checked.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(field(s, 3) - 1000, field(s, 4));
            assertEquals(0, nm().getActiveNotifications().length);
        }
    }

    @Test
    public void offAsksNothingAndSchedulesNothing() throws Exception {
        for (Object[] s : SERVICES) {
            // With the notification setting off, the service must schedule no alarm and start no
            // other service.
            settings("0", "0");
            start(s);
            assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
            assertNull(shadowOf(app).getNextStartedService());
        }
    }

    @Test
    public void broadcastToTheReceiverStartsTheServiceWithThatIntent() throws Exception {
        for (Object[] s : SERVICES) {
            // Calls the receiver directly with an intent whose action is "alarm". The started
            // service intent must carry that intent under "b4a_internal_intent".
            Intent alarm = new Intent("alarm");
            ((android.content.BroadcastReceiver) Class.forName(((Class<?>) s[0]).getName() + "$" + ((Class<?>) s[0]).getSimpleName() + "_BR")
                    .getDeclaredConstructor().newInstance()).onReceive(app, alarm);
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(((Class<?>) s[0]).getName(), started.getComponent().getClassName());
            assertEquals("alarm", ((Intent) started.getParcelableExtra("b4a_internal_intent")).getAction());
        }
    }
}
