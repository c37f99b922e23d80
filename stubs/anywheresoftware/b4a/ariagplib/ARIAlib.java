// Stand-in for the ARIAlib B4A library; only ShareText is used.
package anywheresoftware.b4a.ariagplib;

import android.content.Intent;

public class ARIAlib {
    /** The chooser for an ACTION_SEND of the text. */
    public Object ShareText(String text, String title) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(send, title);
    }
}
