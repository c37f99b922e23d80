/*
 * Opens each secondary screen the way the app reaches it: from the drawer rows, the live label, a
 * programme half, or the offline path. It then checks the BALayout boxes the screen's script
 * assigned. open clicks, checks the class of the fired intent, and launches it. view and box index
 * the content root's children in layout order. centred compares centres with a one-pixel
 * tolerance.
 */
package com.renvarel.islamasilTV;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Each screen opens from where the app starts it and shows its layout's views where its designer script puts them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Stops the endpoint once, after all tests in the class have run.
     */
    @AfterClass
    public static void stop() {
        App.stopServer();
    }

    /** Clicks the view and starts the screen the app asked for. */
    static Activity open(View click, Class<? extends Activity> screen) {
        click.performClick();
        // The intent must be read after the click, because the click is what fires it.
        Intent next = App.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return App.launch(screen, next);
    }

    static ViewGroup root(Activity a) {
        // The content frame's first child is the layout's root.
        return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The i-th view of the layout, in the order its JSON adds it. */
    static View view(Activity a, int i) {
        return root(a).getChildAt(i);
    }

    /** Left, top, width and height as the script set them. */
    static BALayout.LayoutParams box(Activity a, int i) {
        return (BALayout.LayoutParams) view(a, i).getLayoutParams();
    }

    /**
     * A yPart of 0 skips the vertical check. For example, a yPart of 0.5 on a height of 800
     * requires a vertical centre of 400 ± 1.
     */
    static void centred(Activity a, double yPart, int... views) {
        ViewGroup.LayoutParams screen = root(a).getLayoutParams();
        for (int i : views) {
            assertEquals(View.VISIBLE, view(a, i).getVisibility());
            assertEquals(screen.width / 2.0, box(a, i).left + box(a, i).width / 2.0, 1);
            if (yPart > 0)
                assertEquals(screen.height * yPart, box(a, i).top + box(a, i).height / 2.0, 1);
        }
    }

    @Test
    public void drawerScreens() throws Exception {
        act_home home = App.home();
        List<View> rows = HomeTest.drawerRows(home);
        View menu = App.withText(HomeTest.decor(home), "القائمة");
        // The drawer is opened again before each row click, because a click hides it. The rows
        // stay valid because home remains alive.
        menu.performClick();
        Activity today = open(rows.get(1), act_today.class);
        int height = root(today).getLayoutParams().height;
        // Views 0, 1 and 2 stack with no gaps, and together with the next check they fill the full
        // height.
        assertEquals(box(today, 0).top + box(today, 0).height, box(today, 1).top);
        assertEquals(box(today, 2).top, box(today, 1).top + box(today, 1).height);
        assertEquals(height, box(today, 2).top + box(today, 2).height);
        centred(today, 0.5, 3);
        menu.performClick();
        centred(open(rows.get(3), act_search.class), 0.7, 0);
        // favorite and about: only scaled (rate 0.3)
        String[] titles = {"المفضلة", "حول التطبيق"};
        for (int i = 0; i < 2; i++) {
            menu.performClick();
            // 4 + 2 * i selects row 4 for favorite and row 6 for about.
            Activity a = open(rows.get(4 + 2 * i), i == 0 ? act_favorite.class : act_about.class);
            ViewGroup.LayoutParams s = root(a).getLayoutParams();
            // For example, if width + height equals 1600 × density, scale = 1 + 0.3 × (2 − 1) =
            // 1.3. At density 1, 320 then becomes a width of 416. The double truncation to int
            // mirrors how the width is computed.
            double scale = 1 + 0.3 * ((s.width + s.height) / (800 * Common.Density) - 1);
            assertEquals(titles[i], ((TextView) view(a, 0)).getText().toString());
            assertEquals((int) ((int) (320 * Common.Density) * scale), box(a, 0).width);
        }
        menu.performClick();
        Activity setting = open(rows.get(5), act_setting.class);
        assertEquals("الاشعارات", ((CheckBox) view(setting, 0)).getText().toString());
        // Setting's two views are checked for horizontal centring only.
        centred(setting, 0, 0, 1);
    }

    @Test
    public void liveSpansTheWholeHeight() throws Exception {
        act_home home = App.home();
        Activity live = open(App.withText(HomeTest.decor(home), "مباشر"), act_live.class);
        assertTrue(view(live, 0) instanceof WebView);
        assertEquals(0, box(live, 0).top);
        // The WebView starts at the top and takes the full root height.
        assertEquals(root(live).getLayoutParams().height, box(live, 0).height);
    }

    @Test
    public void programmeOpensWithTheCallersProgramme() throws Exception {
        act_home home = App.home();
        // Child 1 is one half of the first row. HomeTest clicks the other half, child 2.
        View half = home._scroll1.getPanel().getObject().getChildAt(1);
        Activity programs = open(half, act_programs.class);
        assertSame(half.getTag(), act_programs._idprogram.getObject());
        centred(programs, 0.5, 0);
    }

    @Test
    public void offlineCentresItsViews() throws Exception {
        App.stopServer();
        // The endpoint is stopped and the process reset, so home fails its requests and shows the
        // toast before firing the offline intent.
        App.resetProcess();
        App.launch(main.class, null);
        App.launch(act_home.class, App.nextStarted());
        App.waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        Intent next = App.nextStarted();
        assertEquals(act_offline.class.getName(), next.getComponent().getClassName());
        Activity offline = App.launch(act_offline.class, next);
        // View 3 is the refresh button. Views 0 to 3 must all be centred horizontally.
        assertEquals("تحديث", ((Button) view(offline, 3)).getText().toString());
        centred(offline, 0, 0, 1, 2, 3);
    }
}
