/*
 * Auto-scales at rate 0.3, then centers pload horizontally and places it lower than the middle of
 * the screen.
 */
package com.renvarel.islamasilTV.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lyt_search { public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pload").vw.setLeft((int) (0.5*Width-views.get("pload").vw.getWidth()/2));
// The vertical center sits at 70% of the height. Height 1920 and a pload 200 high give a top of
// 1344-100=1244.
views.get("pload").vw.setTop((int) ((0.7)*Height-views.get("pload").vw.getHeight()/2));
 }
}
