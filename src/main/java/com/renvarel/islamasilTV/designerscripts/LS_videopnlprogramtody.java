/*
 * After auto-scaling at rate 0.3, sets img to 79% of Width, then centers it using that new width.
 * Width 1000 gives a width of 790 and a left of 105.
 */
package com.renvarel.islamasilTV.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_videopnlprogramtody { public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("img").vw.setWidth((int) (0.79*Width));
views.get("img").vw.setLeft((int) (0.5*Width-views.get("img").vw.getWidth()/2));
 }
}
