/*
 * After auto-scaling at rate 0.3, centers four offline-screen views horizontally and leaves their
 * tops and sizes as scaled.
 */
package com.renvarel.islamasilTV.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lyt_offline { public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Each left is Width/2 minus half the view's own scaled width. For example, Width 1080 and a width
// of 400 give 540-200=340.
views.get("pnloffline").vw.setLeft((int) (0.5*Width-views.get("pnloffline").vw.getWidth()/2));
views.get("btnrefresh").vw.setLeft((int) (0.5*Width-views.get("btnrefresh").vw.getWidth()/2));
views.get("lbl_start_offline").vw.setLeft((int) (0.5*Width-views.get("lbl_start_offline").vw.getWidth()/2));
views.get("imageoffline").vw.setLeft((int) (0.5*Width-views.get("imageoffline").vw.getWidth()/2));
 }
}
