// Stand-in for the B4A runtime's Msgbox: keeps the open modal dialog so that a pause can dismiss it.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    public static Dialog visibleDialog;

    public static void dismiss(boolean closing) {
        if (visibleDialog != null && visibleDialog.isShowing()) {
            isDismissing = true;
            visibleDialog.dismiss();
        }
        visibleDialog = null;
    }
}
