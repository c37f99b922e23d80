/*
 * Drives the app under Robolectric from the splash screen to the home screen and checks the
 * layout, the programme list, the drawer menu, the exit confirmation, the background services and
 * the offline path. Every test gets its activity either from App.home() or by starting main and
 * launching the intent that main fires. The tests share process state through the App helpers and
 * the static act_home._sql1 database handle. The endpoint App starts is stopped once, after the
 * whole class. The helpers decor, drawerRows and shows are also used by ScreensTest and StartApp.
 */
package com.renvarel.islamasilTV;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.maximussoft.msmaterialdrawer.MSMaterialDrawer;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Drawer labels in display order. drawerRows must return exactly this many rows, and each
     * row's text must equal its entry character for character, so the trailing space in the second
     * label has to match. A label's index is the row index that other tests click, so index 7 is
     * the exit row.
     */
    static final String[] MENU = {"الصفحة الرئيسية", "برامج اليوم ", "الارشيف", "البحث", "المفضلة", "الاعدادات", "حول التطبيق", "خروج"};

    /**
     * Runs once after every test in the class, so the endpoint stays up between tests and is
     * stopped only at the end.
     */
    @AfterClass
    public static void stop() {
        App.stopServer();
    }

    /**
     * The window's decor view is the root that App.withText searches for labels.
     */
    static View decor(act_home home) {
        return home.getWindow().getDecorView();
    }

    /**
     * Reads the next activity intent recorded by App and returns its target class name. The drawer
     * loop depends on each call matching the click just made.
     */
    static String started() {
        return App.nextStarted().getComponent().getClassName();
    }

    @Test
    public void startShowsSplashThenHomeLaidOutByItsScript() throws Exception {
        // main is launched with a null intent. The splash then fires the home intent, which
        // nextStarted picks up below.
        App.start();
        main m = App.launch(main.class, null);
        View label = App.withText(m.getWindow().getDecorView(), "جاري التحميل ...");
        // LS_splash centres the loading label below the indicator
        View screen = m.getWindow().getDecorView();
        // The one-pixel tolerance absorbs integer halving. For example, a width of 481 gives 240
        // on the left side, while the label centre can land at 240 or 241.
        assertEquals(screen.getWidth() / 2, label.getLeft() + label.getWidth() / 2, 1);
        // The loading label must sit below 40% of the screen height.
        assertTrue(label.getTop() > screen.getHeight() * 0.4);
        Intent next = App.nextStarted();
        assertEquals(act_home.class.getName(), next.getComponent().getClassName());
        act_home home = App.launch(act_home.class, next);
        int height = home._activity.getHeight();
        // The list starts below the menu panel, and the next check requires its bottom edge to
        // equal the activity height, so the list fills the rest of the screen.
        assertTrue(home._scroll1.getTop() > home._pnl_menu.getHeight());
        assertEquals(height, home._scroll1.getTop() + home._scroll1.getHeight());
        assertEquals(home._activity.getWidth() / 2, home._pload.getLeft() + home._pload.getWidth() / 2, 1);
    }

    @Test
    public void homeListShowsProgrammesTwoToARowAndStoresTheCounts() throws Exception {
        act_home home = App.home();
        // The loading indicator being hidden is taken as the sign that the list has been built.
        App.waitFor(() -> !home._pload.getVisible());
        ViewGroup panel = home._scroll1.getPanel().getObject();
        int views = panel.getChildCount();
        // The panel's children come in groups of three per row, so the count must be a multiple of
        // three. For example, 12 children make 4 rows.
        assertEquals(0, views % 3);
        assertFalse(home._lbl_program1.getText().isEmpty());
        // The scroll panel must be taller than rows times the programme panel height. With 12
        // children that is more than 4 times that height.
        assertTrue(home._scroll1.getPanel().getHeight() > views / 3 * home._pnl_program.getHeight());
        // Glide shows the placeholder, then the error image (the image host cannot be reached)
        App.waitFor(() -> shows(home._img_program2.getObject(), home._error.getObject()));
        // a click on the right half of the first row opens its programme
        View half = panel.getChildAt(2);
        // Child 2 is the right half of the first row. assertSame requires that the tag object
        // itself, not an equal copy, is stored in act_programs._idprogram.
        half.performClick();
        assertEquals(act_programs.class.getName(), started());
        assertSame(half.getTag(), act_programs._idprogram.getObject());
        // the counts of notifications.php land in personalsetting
        App.waitFor(() -> query("notificationclip").equals("36") && query("notificationprogram").equals("12"));
    }

    /**
     * True only when the ImageView holds a BitmapDrawable wrapping that exact Bitmap instance. An
     * identical-looking copy returns false.
     */
    static boolean shows(android.widget.ImageView iv, android.graphics.Bitmap bitmap) {
        return iv.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) iv.getDrawable()).getBitmap() == bitmap;
    }

    /**
     * Reads one column from the first row of personalsetting through the static act_home._sql1
     * handle. It assumes act_home has opened the database and that at least one row exists.
     */
    static String query(String column) {
        Cursor c = act_home._sql1.ExecQuery("SELECT * FROM personalsetting");
        // Moves onto the first row before reading the column.
        c.moveToFirst();
        String v = c.getString(c.getColumnIndexOrThrow(column));
        // The cursor is closed before the value is returned.
        c.close();
        return v;
    }

    static List<View> drawerRows(act_home home) {
        // Finds the first menu label, then climbs two parents to reach the list that holds the
        // rows.
        ViewGroup list = (ViewGroup) App.withText(decor(home), MENU[0]).getParent().getParent();
        List<View> rows = new ArrayList<View>();
        // Starts at 1 because child 0 is not a menu row. The size check against MENU depends on
        // this skip.
        for (int i = 1; i < list.getChildCount(); i++)
            rows.add(list.getChildAt(i));
        return rows;
    }

    @Test
    public void drawerHoldsTheMenuAndStartsEachScreen() throws Exception {
        act_home home = App.home();
        List<View> rows = drawerRows(home);
        assertEquals(MENU.length, rows.size());
        for (int i = 0; i < MENU.length; i++)
            assertEquals(MENU[i], ((TextView) ((ViewGroup) rows.get(i)).getChildAt(1)).getText().toString());
        // The drawer view is two levels above a row. It is hidden until the menu label is clicked.
        View drawer = (View) rows.get(0).getParent().getParent();
        assertEquals(View.GONE, drawer.getVisibility());
        App.withText(decor(home), "القائمة").performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // These screens correspond to rows 1 to 6, hence the i + 1 offset in the loop below. Row 0
        // (home) and row 7 (exit) are tested separately.
        Class<?>[] screens = {act_today.class, act_archive.class, act_search.class, act_favorite.class, act_setting.class, act_about.class};
        for (int i = 0; i < screens.length; i++) {
            rows.get(i + 1).performClick();
            assertEquals(screens[i].getName(), started());
        }
        // Clicking a drawer item leaves the drawer hidden afterwards.
        assertEquals(View.GONE, drawer.getVisibility());
        // item 0 clears and reloads the list
        rows.get(0).performClick();
        // Straight after the click the panel is empty and the loading indicator is showing, and
        // the list then refills.
        assertEquals(0, home._scroll1.getPanel().getNumberOfViews());
        assertTrue(home._pload.getVisible());
        App.waitFor(() -> home._scroll1.getPanel().getNumberOfViews() > 0);
        // menuleft starts the live screen
        App.withText(decor(home), "مباشر").performClick();
        assertEquals(act_live.class.getName(), started());
    }

    @Test
    public void exitItemAndBackKeyAskBeforeEndingTheApp() throws Exception {
        act_home home = App.home();
        View exit = drawerRows(home).get(7);
        // App.answer sets in advance the button the next dialog will receive. The negative button
        // must leave the process alive.
        App.answer(DialogInterface.BUTTON_NEGATIVE);
        exit.performClick();
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        App.answer(DialogInterface.BUTTON_NEGATIVE);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back-key dialog appears later, so the test waits until a dialog exists and has been
        // dismissed.
        App.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertFalse(home.isFinishing());
        App.answer(DialogInterface.BUTTON_POSITIVE);
        exit.performClick();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // Resets the kill flag so the back-key path with the positive answer is checked
        // independently of the exit item.
        ShadowProcess.clearKilledProcesses();
        App.answer(DialogInterface.BUTTON_POSITIVE);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        App.waitFor(() -> ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void drawerItemClassAddsSecondaryAndSectionRows() throws Exception {
        act_home home = App.home();
        // Builds a second drawer on the home activity's BA, so items added through smdraweritem
        // appear in the home window where withText can find them.
        MSMaterialDrawerBuilder builder = new MSMaterialDrawerBuilder();
        builder.Initialize(act_home.mostCurrent.activityBA, "MD2");
        smdraweritem items = new smdraweritem();
        items._initialize(act_home.mostCurrent.activityBA, builder);
        items._addsectiondraweritem("section", true, new TypefaceWrapper());
        items._addsecondarydraweritem("second", null, null, "3", true, 9, new TypefaceWrapper());
        MSMaterialDrawer drawer = builder.Build();
        drawer.OpenDrawer();
        View second = App.withText(decor(home), "second");
        assertNotNull(App.withText(decor(home), "section"));
        // The section row and the secondary row share the same grandparent list.
        assertEquals(second.getParent().getParent(), App.withText(decor(home), "section").getParent().getParent());
        // The badge text "3" is found inside the secondary row's own parent.
        assertNotNull(App.withText((View) second.getParent(), "3"));
    }

    @Test
    public void homeStartsTheServicesCancelsTheirNotificationsAndStopsHttpOnPause() throws Exception {
        App.start();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 notifications need a channel. The two notifications, ids 1 and 2, are posted
        // before home starts, and the count check below requires none to remain.
        nm.createNotificationChannel(new android.app.NotificationChannel("c", "c", NotificationManager.IMPORTANCE_DEFAULT));
        Notification n = new Notification.Builder(app, "c").setSmallIcon(R.drawable.icon).build();
        nm.notify(1, n);
        nm.notify(2, n);
        App.launch(main.class, null);
        act_home home = App.launch(act_home.class, App.nextStarted());
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        List<String> services = new ArrayList<String>();
        // Drains the queue of started services so that both notification services can be found,
        // whatever order they started in.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            services.add(i.getComponent().getClassName());
        assertTrue(services.contains(notificationallclips.class.getName()));
        assertTrue(services.contains(notificationprograms.class.getName()));
        // Pausing home must stop the httputils2 service.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        assertEquals(anywheresoftware.b4a.samples.httputils2.httputils2service.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void withTheServerDownHomeShowsTheToastAndStartsOffline() throws Exception {
        // Stopping the endpoint and resetting the process makes home start fresh with its requests
        // unreachable.
        App.stopServer();
        App.resetProcess();
        App.launch(main.class, null);
        App.launch(act_home.class, App.nextStarted());
        App.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("ليس لديك اتصال بالانترنت حاليا، حاول مجددا !", ShadowToast.getTextOfLatestToast());
        // After the toast, home moves on to act_offline.
        assertEquals(act_offline.class.getName(), started());
    }
}
