/*
 * Builds the splash layout after auto-scaling at rate 0.3. A full-screen pnl_splash is laid out
 * first, then liloding is centered horizontally with its center at 40% of the height, and
 * lbl_loding is centered just beneath it.
 */
package com.renvarel.islamasilTV.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splash { public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 // splash panel covers the whole screen
views.get("pnl_splash").vw.setLeft((int) (0*Scale));
views.get("pnl_splash").vw.setWidth((int) (1*Width-0*Scale));
views.get("pnl_splash").vw.setTop((int) (0*Scale));
views.get("pnl_splash").vw.setHeight((int) (1*Height-0*Scale));
views.get("liloding").vw.setLeft((int) (0.5*Width-views.get("liloding").vw.getWidth()/2));
// This top must be set before lbl_loding reads it below. Height 1920 and a liloding 200 high give
// 768-100=668, and with Scale 2 the label lands at 668+200+6=874.
views.get("liloding").vw.setTop((int) ((0.4)*Height-views.get("liloding").vw.getHeight()/2));
 // loading label just below the loading image
views.get("lbl_loding").vw.setTop((int) (views.get("liloding").vw.getTop()+views.get("liloding").vw.getHeight()+3*Scale));
views.get("lbl_loding").vw.setLeft((int) (0.5*Width-views.get("lbl_loding").vw.getWidth()/2));
 }
}
