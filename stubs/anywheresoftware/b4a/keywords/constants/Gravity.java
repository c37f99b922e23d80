// Stand-in for the B4A runtime's Gravity keyword.
package anywheresoftware.b4a.keywords.constants;

/**
 * Only two values; B4A's Gravity also has CENTER, LEFT and TOP.
 */
public class Gravity {
    public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
    public static final int RIGHT = android.view.Gravity.RIGHT;
}
