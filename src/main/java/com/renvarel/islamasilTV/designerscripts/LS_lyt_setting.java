/*
 * After auto-scaling at rate 0.3, centers ch_noti and pnl_noti_icon horizontally, each at Width/2
 * minus half its own scaled width. Their tops and sizes keep their scaled values.
 */
package com.renvarel.islamasilTV.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lyt_setting { public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("ch_noti").vw.setLeft((int) (0.5*Width-views.get("ch_noti").vw.getWidth()/2));
views.get("pnl_noti_icon").vw.setLeft((int) (0.5*Width-views.get("pnl_noti_icon").vw.getWidth()/2));
 }
}
