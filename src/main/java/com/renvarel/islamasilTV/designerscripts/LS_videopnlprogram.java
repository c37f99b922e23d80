/*
 * After auto-scaling at rate 0.3, sizes img to 85% of Width and then centers it. The width is set
 * first because the left calculation reads it, so Width 1080 gives a width of 918 and a left of
 * 81.
 */
package com.renvarel.islamasilTV.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_videopnlprogram { public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("img").vw.setWidth((int) (0.85*Width));
views.get("img").vw.setLeft((int) (0.5*Width-views.get("img").vw.getWidth()/2));
 }
}
