/*
 * Applies only automatic scaling: the scale rate is set to 0.3, then scaleAll resizes every view,
 * and Width, Height and Scale stay unused.
 */
package com.renvarel.islamasilTV.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lyt_favorite { public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 }
}
