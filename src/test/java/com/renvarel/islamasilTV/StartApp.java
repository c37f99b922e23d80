/*
 * Runs as a standalone program: main hands the single test to JUnit and exits with 0 on success
 * and 1 on failure. The test waits until the home list has loaded and the second programme image
 * shows the error bitmap. It then prints the visible view tree with screen positions and sizes,
 * and renders the decor view into a PNG.
 */
package com.renvarel.islamasilTV;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start command: the server stand-in and the app under Robolectric, up to the home screen, which it prints
 *  and writes to target/home.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    public static void main(String[] args) {
        // Failure traces go to stderr so they stay separate from the printed tree.
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure f : result.getFailures())
            System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        act_home home = App.home();
        // Waiting for both conditions means the printed tree and the image show the loaded list
        // rather than the loading state.
        App.waitFor(() -> !home._pload.getVisible() && HomeTest.shows(home._img_program2.getObject(), home._error.getObject()));
        View root = home.getWindow().getDecorView();
        System.out.println("Screen act_home, layout lyt_home:");
        print(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what makes draw produce real pixels.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. The target directory must already exist,
        // or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
        App.stopServer();
    }

    /**
     * Skips an invisible view together with its whole subtree, and adds two spaces of indent per
     * level. A sample line looks like TextView "x" [10,20 100x40].
     */
    static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text + " [" + at[0] + "," + at[1] + " "
                + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
