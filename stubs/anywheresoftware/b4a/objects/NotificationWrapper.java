// Stand-in for the B4A runtime's NotificationWrapper over NotificationManager (with a channel on API 26+).
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
    private static final String CHANNEL = "default";
    private Notification.Builder builder;
    private int defaults;

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void Initialize() {
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            manager().createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(BA.applicationContext, CHANNEL);
        } else
            builder = new Notification.Builder(BA.applicationContext);
        // All three defaults start off here, unlike B4A's Notification, where Light, Sound and
        // Vibrate are on until set false.
        defaults = 0;
    }

    public void setIcon(String icon) {
        builder.setSmallIcon(BA.applicationContext.getResources().getIdentifier(icon, "drawable", BA.packageName));
    }

    private void flag(int flag, boolean on) {
        defaults = on ? defaults | flag : defaults & ~flag;
        builder.setDefaults(defaults);
    }

    public void setLight(boolean on) {
        flag(Notification.DEFAULT_LIGHTS, on);
    }

    public void setSound(boolean on) {
        flag(Notification.DEFAULT_SOUND, on);
    }

    public void setVibrate(boolean on) {
        flag(Notification.DEFAULT_VIBRATE, on);
    }

    /** Title, body and the activity (a module's class) that a tap opens. */
    public void SetInfo(BA ba, String title, String body, Object activity) {
        Intent intent = new Intent(ba.context, (Class<?>) activity);
        builder.setContentTitle(title).setContentText(body).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(ba.context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public void Notify(int id) {
        manager().notify(id, builder.build());
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }
}
