// Stand-in for the B4A runtime's Common keywords, written from the callers in this repository.
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;
    public static final B4AApplication Application = new B4AApplication();
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final File File = new File();

    public static void Log(String message) {
        BA.Log(message);
    }

    public static Object LastException(BA ba) {
        return ba.getLastException();
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static long Round(double value) {
        return Math.round(value);
    }

    public static String GetType(Object o) {
        return o.getClass().getName();
    }

    public static List ArrayToList(Object[] items) {
        List list = new List();
        list.setObject(new ArrayList<Object>(Arrays.asList(items)));
        return list;
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    private static int size(BA ba, boolean width) {
        android.view.ViewGroup.LayoutParams lp = ba.vg == null ? null : ba.vg.getLayoutParams();
        int fixed = lp == null ? -1 : width ? lp.width : lp.height;
        if (fixed >= 0)
            return fixed;
        android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * size(ba, true));
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * size(ba, false));
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        try (InputStream in = File.OpenInput(dir, fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null)
                throw new IOException("Error loading bitmap: " + fileName);
            bw.setObject(bitmap);
        }
        return bw;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogHide() {
        // No module shows a progress dialog, so there is none to hide.
    }

    private static Intent intentFor(BA ba, Object component) {
        return component instanceof Intent ? (Intent) component : new Intent(ba.context, (Class<?>) component);
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent intent = intentFor(ba, activity);
        if (!(ba.context instanceof android.app.Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(intent);
    }

    public static void StartService(BA ba, Object service) {
        ba.context.startService(intentFor(ba, service));
    }

    public static void StopService(BA ba, Object service) {
        ba.context.stopService(intentFor(ba, service));
    }

    /** Schedules the service's receiver ({@code <service>$<service>_BR}) at the given time. */
    public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
        Class<?> c = (Class<?>) service;
        Intent intent = new Intent(ba.context, Class.forName(c.getName() + "$" + c.getSimpleName() + "_BR"));
        PendingIntent pi = PendingIntent.getBroadcast(ba.context, c.getName().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
        am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
    }

    /**
     * Ignores ba and starts nothing: the target module's processBA must already be set when the
     * posted call runs. B4A's CallSubDelayed starts a service or activity that is not running
     * before it calls the sub.
     */
    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(component, sub);
    }

    /** Posts a call of the sub in the given module (a module class or a class instance); an activity module that is
     *  paused gets it when it resumes. */
    public static void callSubDelayed(final Object component, final String sub, final Object... args) {
        BA.handler.post(new Runnable() {
            public void run() {
                final BA target;
                try {
                    target = component instanceof B4AClass ? ((B4AClass) component).getBA()
                            : (BA) ((Class<?>) component).getField("processBA").get(null);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                target.runWhenActive(new Runnable() {
                    public void run() {
                        target.raiseEvent(null, sub, args);
                    }
                });
            }
        });
    }

    /** A modal dialog: waits in a nested message loop and returns the DialogResponse of the pressed button. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                              Bitmap icon, BA ba) {
        final int[] result = {DialogResponse.CANCEL};
        final boolean[] closed = {false};
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                result[0] = which;
                closed[0] = true;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title).setCancelable(false);
        if (positive.length() > 0)
            b.setPositiveButton(positive, listener);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, listener);
        if (negative.length() > 0)
            b.setNegativeButton(negative, listener);
        if (icon != null)
            b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon));
        AlertDialog dialog = b.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                closed[0] = true;
            }
        });
        Msgbox.visibleDialog = dialog;
        dialog.show();
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (!closed[0] || dialog.isShowing()) {
                Message m = (Message) next.invoke(queue);
                if (m == null)
                    break;
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        Msgbox.visibleDialog = null;
        return result[0];
    }

    /** Ends the app the way an Android app does. */
    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String eventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props);
    }
}
