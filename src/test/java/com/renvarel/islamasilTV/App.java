package com.renvarel.islamasilTV;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.IOException;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Runs the app as a user starts it: the server stand-in, then the launcher activity, following what it starts. */
public class App {
    /**
     * Shared by every test class in the JVM; it is set only when this class started the server.
     */
    static StubServer server;

    /** Starts the server stand-in on main._urlsite's port (once) and clears the app's process state. */
    public static void start() throws Exception {
        if (server == null) {
            try {
                // On BindException, server stays null, so every later start tries the bind again
                // and stopServer has nothing to stop.
                server = StubServer.start(8765);
            } catch (BindException e) {
                // already serving in this JVM
            }
        }
        // Runs on every start, not only the first, so each test begins from a new process.
        resetProcess();
    }

    public static void stopServer() {
        if (server != null)
            server.stop();
        server = null;
    }

    /** A new process: each module starts again from its first create. */
    static void resetProcess() throws Exception {
        // the jobs of the last run finish against the screens they were sent from
        java.lang.reflect.Field f = anywheresoftware.b4a.samples.httputils2.httputils2service.class.getDeclaredField("pool");
        f.setAccessible(true);
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) f.get(null);
        // Waits for the pool's workers first, so their results are posted and run now rather than
        // during the next test.
        waitFor(() -> pool.getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing these statics makes each activity take its first-create path again.
        for (Class<?> c : new Class<?>[]{main.class, act_home.class, act_archive.class, act_programs.class, act_search.class,
                act_today.class, act_live.class, act_about.class, act_favorite.class, act_setting.class, act_offline.class}) {
            set(c, "isFirst", true);
            set(c, "mostCurrent", null);
            set(c, "previousOne", null);
        }
        // The services keep their process state in processBA, which is cleared here like the
        // activities' fields.
        for (Class<?> c : new Class<?>[]{notificationprograms.class, notificationallclips.class})
            set(c, "processBA", null);
        set(main.class, "processGlobalsRun", false);
        // a new process has a Glide of its own: a job whose result the last test's looper dropped never ends
        set(com.bumptech.glide.Glide.class, "glide", null);
        // Forgets the processes marked killed during the last test.
        org.robolectric.shadows.ShadowProcess.clearKilledProcesses();
    }

    /** Presses the button of the next message box as soon as it shows. */
    public static void answer(final int button) {
        final android.os.Handler h = new android.os.Handler(Looper.getMainLooper());
        // Posting lets the click that opens the box run first. The runnable reposts itself until a
        // box shows, so if none ever shows, the main looper never goes idle.
        h.post(new Runnable() {
            public void run() {
                android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                if (d == null || !d.isShowing())
                    h.post(this);
                else
                    ((android.app.AlertDialog) d).getButton(button).performClick();
            }
        });
    }

    private static void set(Class<?> c, String field, Object value) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        // Static fields only, so null stands in for the instance.
        f.set(null, value);
    }

    /** Drains the main looper until the condition holds (background work posts its results to it). */
    public static void waitFor(BooleanSupplier condition) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // At most 200 rounds. Each advances the looper clock 10ms and waits up to 50ms of real
        // time for posts from other threads: about 2s of looper time and 10s of real time in all.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            main.idleFor(java.time.Duration.ofMillis(10));
            main.poll(50);
            main.idle();
        }
        // Checked once more, so a condition met in the last round still passes.
        if (!condition.getAsBoolean())
            throw new AssertionError("timed out");
    }

    /** Starts the activity of the intent and lets its layout and activity_create run. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        // A nonzero decor width means layout has run; afterFirstLayout marks the activity's
        // first-layout step as done.
        waitFor(() -> c.get().getWindow().getDecorView().getWidth() > 0 && !isFirstPending(cls));
        return c.get();
    }

    private static boolean isFirstPending(Class<?> cls) {
        try {
            java.lang.reflect.Field f = cls.getDeclaredField("afterFirstLayout");
            f.setAccessible(true);
            return !(Boolean) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The next activity the app asked to start. */
    public static Intent nextStarted() {
        // Each call takes one intent off the queue, so a second call returns the next one, or
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** From the launcher to the home screen, with its list loaded from the server. */
    public static act_home home() throws Exception {
        start();
        launch(main.class, null);
        // The launcher only asks for the home screen; it is launched here from that intent.
        Intent next = nextStarted();
        act_home home = launch(act_home.class, next);
        // Returns only once the home list holds at least one view.
        waitFor(() -> act_home.mostCurrent._scroll1.getPanel().getNumberOfViews() > 0);
        return home;
    }

    /** Finds the view whose text is the given one. */
    public static View withText(View v, String text) {
        // Depth-first, so the first match in child order wins; returns null when nothing matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
            return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
