package com.renvarel.islamasilTV;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.bumptech.glide.Glide;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {
    /**
     * These are the background colours of a tab label when it is selected and when it is not, as
     * read through color.
     */
    static final int SELECTED = 0xFF088D88, UNSELECTED = 0xFFD0E4E3;

    @AfterClass
    public static void stop() {
        App.stopServer();
    }

    /** Home screen, drawer item 2, first page of clips. */
    static act_archive open(act_home home) throws Exception {
        // Drawer row 2 asks to start the archive screen, and the recorded intent is then launched
        // by hand.
        HomeTest.drawerRows(home).get(2).performClick();
        act_archive a = App.launch(act_archive.class, App.nextStarted());
        // Returns only once the first clip rows are on the panel, so every test starts from a
        // loaded page.
        App.waitFor(() -> rows(a).getChildCount() > 0);
        return a;
    }

    static String url(int clip) {
        return "http://media.example/sites/media.example/files/clip" + clip + ".mp4";
    }

    /**
     * The panel inside scroll1 that holds the rows: in the clips tab a row panel then a player for
     * each clip, in the programmes tab one row per programme.
     */
    static ViewGroup rows(act_archive a) {
        return a._scroll1.getPanel().getObject();
    }

    /**
     * Returns child i of the row's first child; in clip rows, 0 is the share label, 1 the
     * favourite label and 2 a view that stays hidden.
     */
    static View in(View row, int i) {
        return ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(i);
    }

    /**
     * For example, a scroll1 height of 600 pixels gives 5 + 12 = 17 clips per page, which is 34
     * children in rows.
     */
    static int page(act_archive a) { // from scroll1's height
        return 5 + (int) Math.round(a._scroll1.getHeight() / 50.0);
    }

    static int color(LabelWrapper l) {
        return ((ColorDrawable) l.getObject().getBackground()).getColor();
    }

    @Test
    public void openingLaysOutTabsAndAsksForTheFirstClips() throws Exception {
        act_archive a = open(App.home());
        View tab = (View) a._lbl_clip.getObject().getParent();
        // scroll1 starts 3dip below the tab bar, and the next check has it end at the bottom of
        // the activity.
        assertEquals(tab.getBottom() + Common.DipToCurrent(3), a._scroll1.getTop());
        assertEquals(a._activity.getHeight(), a._scroll1.getTop() + a._scroll1.getHeight());
        // The programmes tab starts at half the tab bar's width, and the loading indicator is
        // centred vertically to within one pixel.
        assertEquals(tab.getWidth() / 2, a._lbl_programs.getLeft());
        assertEquals(a._activity.getHeight() / 2, a._pload.getTop() + a._pload.getHeight() / 2, 1);
        assertEquals(SELECTED, color(a._lbl_clip));
        assertEquals(UNSELECTED, color(a._lbl_programs));
        // limitt=0, offsett=page: a panel and a player per clip
        assertEquals(2 * page(a), rows(a).getChildCount());
        // The player holds the last clip of the first page, so with 17 clips per page it holds
        // clip17's address.
        assertEquals(url(page(a)), a._videoplayer.getUrl());
    }

    @Test
    public void clipRowsStackWithPlayerAndFavouriteMark() throws Exception {
        act_home home = App.home();
        // Clip 2 is stored as a favourite before the screen opens, so only the second row, where i
        // is 1, gets yellow favourite text.
        act_home._sql1.ExecNonQuery2("INSERT INTO list_tv VALUES(?,?,?,?)", Common.ArrayToList(new Object[]{"2", "clip2.mp4", "x", 1}));
        act_archive a = open(home);
        // Rows are one pnl_root height plus 3dip apart, and each player lies strictly inside its
        // own row's band.
        int step = a._pnl_root.getHeight() + Common.DipToCurrent(3);
        for (int i = 0; i < page(a); i++) {
            View row = rows(a).getChildAt(2 * i), player = rows(a).getChildAt(2 * i + 1);
            Map<?, ?> clip = (Map<?, ?>) row.getTag();
            // Clip nids run from 1 in row order, and each player shows its clip's title.
            assertEquals(i + 1 + " " + clip.get("title"), clip.get("nid") + " " + ((TextView) player).getText());
            assertEquals(View.GONE, in(row, 2).getVisibility());
            assertEquals(i == 1 ? 0xFFFFFF00 : 0xFFFFFFFF, ((TextView) in(row, 1)).getCurrentTextColor());
            assertEquals(rows(a).getChildAt(0).getTop() + i * step, row.getTop());
            assertTrue(player.getTop() > row.getTop() && player.getBottom() < row.getTop() + step);
        }
        assertEquals(url(page(a)), a._videoplayer.getUrl());
    }

    @Test
    public void scrollingToTheBottomAppendsOnePageAtATime() throws Exception {
        act_archive a = open(App.home());
        int page = page(a);
        // Waits until the rows panel is laid out at its full height, so that the scroll targets
        // reach the real bottom.
        App.waitFor(() -> rows(a).getHeight() == a._scroll1.getPanel().getHeight());
        // to the bottom, then to the bottom again while the request is out
        for (int y : new int[]{rows(a).getHeight(), 0, rows(a).getHeight()})
            a._scroll1.getObject().scrollTo(0, y);
        // The second visit to the bottom happens while the first request is still out, and the
        // test expects one extra page, not two.
        App.waitFor(() -> rows(a).getChildCount() > 2 * page);
        // The pause and idle give a second request, if one was sent, time to answer before the
        // count, so 17 clips per page must give exactly 68 children.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4 * page, rows(a).getChildCount());
        // The player moves to the last clip of the second page.
        assertEquals(url(2 * page), a._videoplayer.getUrl());
    }

    @Test
    public void programmesTabListsProgrammesThatOpenThenClipsTabReturns() throws Exception {
        act_archive a = open(App.home());
        // Pausing Glide keeps the image on its placeholder, so that state can be checked before
        // requests resume.
        Glide.with(a).pauseRequests();
        a._lbl_programs.getObject().performClick();
        // Switching tabs empties the rows at once, before the programmes request answers.
        assertEquals(0, rows(a).getChildCount());
        assertEquals(SELECTED, color(a._lbl_programs));
        assertEquals(UNSELECTED, color(a._lbl_clip));
        // The test expects 12 programme rows, or a page's worth if that is fewer, with one child
        // per programme and no players.
        int n = Math.min(12, page(a));
        App.waitFor(() -> rows(a).getChildCount() == n);
        for (int i = 0; i < n; i++) {
            View row = rows(a).getChildAt(i);
            assertEquals(i + 1 + " " + ((Map<?, ?>) row.getTag()).get("title"), ((Map<?, ?>) row.getTag()).get("nid") + " " + ((TextView) in(row, 1)).getText());
        }
        Glide.with(a).resumeRequests();
        assertTrue(HomeTest.shows(a._img.getObject(), a._placeholder.getObject()));
        // Once requests resume, the image load ends on the error drawable.
        App.waitFor(() -> HomeTest.shows(a._img.getObject(), a._error.getObject()));
        rows(a).getChildAt(1).performClick();
        assertEquals(act_programs.class.getName(), HomeTest.started());
        // The clicked row's map tag is the same object that act_programs receives.
        assertSame(rows(a).getChildAt(1).getTag(), act_programs._idprogram.getObject());
        a._lbl_clip.getObject().performClick();
        assertEquals(SELECTED, color(a._lbl_clip));
        App.waitFor(() -> rows(a).getChildCount() > 0);
        // Going back to the clips tab loads the first page again.
        assertEquals(url(page(a)), a._videoplayer.getUrl());
    }

    /**
     * Joins the stored address, title and favourite flag of clip 3, or returns null when list_tv
     * has no row for it.
     */
    static String favourite() {
        return act_home._sql1.ExecQuerySingleResult2("SELECT urlvideo || title || fav FROM list_tv WHERE id_video = ?", new String[]{"3"});
    }

    @Test
    public void favouriteLabelTogglesAndShareLabelOffersTheClip() throws Exception {
        act_archive a = open(App.home());
        // Child 4 of rows is clip 3's row, because each clip takes a row and a player: 2 × 2 = 4.
        View fav = in(rows(a).getChildAt(4), 1), share = in(rows(a).getChildAt(4), 0);
        String title = (String) ((Map<?, ?>) fav.getTag()).get("title");
        fav.performClick();
        // The first click stores the clip with flag 1 and shows one toast; the second click
        // deletes the row and shows another.
        assertEquals("clip3.mp4" + title + "1", favourite());
        assertEquals("تمت الاضافة للمفضلة .", ShadowToast.getTextOfLatestToast());
        fav.performClick();
        assertNull(favourite());
        assertEquals("تم الالغاء من المفضلة .", ShadowToast.getTextOfLatestToast());
        share.performClick();
        // Share goes through a chooser that wraps an ACTION_SEND intent, and both actions are
        // checked in a single comparison.
        Intent chooser = App.nextStarted(), send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + Intent.ACTION_SEND, chooser.getAction() + send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must contain the title, the clip's address and the app's label.
        for (Object part : new Object[]{title, url(3), a.getApplicationInfo().loadLabel(a.getPackageManager())})
            assertTrue(text, text.contains(part.toString()));
    }

    @Test
    public void failedRequestGoesOfflineBackClosesAndPauseStopsHttp() throws Exception {
        act_archive a = open(App.home());
        // With the server down, the programmes request fails, which shows a toast and starts
        // act_offline.
        App.stopServer();
        a._lbl_programs.getObject().performClick();
        App.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("ليس لديك اتصال بالانترنت حاليا، حاول مجددا !", ShadowToast.getTextOfLatestToast());
        assertEquals(act_offline.class.getName(), HomeTest.started());
        // Pressing the button found by its text in the archive window finishes the archive
        // activity.
        App.withText(a.getWindow().getDecorView(), "رجوع").performClick();
        assertTrue(a.isFinishing());
        // Pausing the activity stops the httputils2 service.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        assertEquals(new Intent(a, httputils2service.class).getComponent(),
                shadowOf(a.getApplication()).getNextStoppedService().getComponent());
    }
}
