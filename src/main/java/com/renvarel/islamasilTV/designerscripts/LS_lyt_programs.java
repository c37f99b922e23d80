/*
 * After auto-scaling at rate 0.3, centers pload on both axes. For example, Width 1080, Height 1920
 * and a 200×200 pload give a left of 440 and a top of 860.
 */
package com.renvarel.islamasilTV.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lyt_programs { public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pload").vw.setLeft((int) (0.5*Width-views.get("pload").vw.getWidth()/2));
views.get("pload").vw.setTop((int) (0.5*Height-views.get("pload").vw.getHeight()/2));
 }
}
