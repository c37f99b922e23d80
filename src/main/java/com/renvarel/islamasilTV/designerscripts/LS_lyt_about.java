/*
 * Auto-scaling is the whole layout here: the 0.3 scale rate is set before scaleAll runs over every
 * view, and the size arguments go unused.
 */
package com.renvarel.islamasilTV.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lyt_about { public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 }
}
