/*
 * Auto-scales at rate 0.3, then stretches webview1 to the full screen height, with top 0 and
 * height equal to Height. Its left and width keep their scaled values.
 */
package com.renvarel.islamasilTV.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lyt_live { public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("webview1").vw.setTop((int) (0*Scale));
views.get("webview1").vw.setHeight((int) (1*Height-0));
 }
}
