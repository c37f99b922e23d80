/*
 * Only auto-scales the layout: it sets LayoutBuilder's scale rate to 0.3, then scales every view
 * in the map, and leaves Width, Height and Scale unused.
 */
package com.renvarel.islamasilTV.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_kalender { public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 }
}
