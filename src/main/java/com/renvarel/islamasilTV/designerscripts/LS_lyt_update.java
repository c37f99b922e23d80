/*
 * After auto-scaling at rate 0.3, centers four views horizontally: two labels, an image and
 * pnlbazaar. Their tops and sizes stay as scaled.
 */
package com.renvarel.islamasilTV.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lyt_update { public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The centering formula is left = 0.5*Width minus half the view's width. Width 720 and a width of
// 300 give 360-150=210.
views.get("lbl_download").vw.setLeft((int) (0.5*Width-views.get("lbl_download").vw.getWidth()/2));
views.get("lbl_version").vw.setLeft((int) (0.5*Width-views.get("lbl_version").vw.getWidth()/2));
views.get("imageview1").vw.setLeft((int) (0.5*Width-views.get("imageview1").vw.getWidth()/2));
views.get("pnlbazaar").vw.setLeft((int) (0.5*Width-views.get("pnlbazaar").vw.getWidth()/2));
 }
}
