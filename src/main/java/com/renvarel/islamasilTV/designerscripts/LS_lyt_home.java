/*
 * Positions the home screen after auto-scaling at rate 0.3: pload is centered on both axes, then
 * the ads panel and scroll1 are stacked under the menu. The ads top equals the menu height, so the
 * menu is taken to sit at top 0. For example, Height 1920, a menu 150 high and ads 100 high give
 * scroll1 a top of 250 and a height of 1670.
 */
package com.renvarel.islamasilTV.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lyt_home { public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pload").vw.setLeft((int) (0.5*Width-views.get("pload").vw.getWidth()/2));
views.get("pload").vw.setTop((int) (0.5*Height-views.get("pload").vw.getHeight()/2));
 // ads panel under the menu, scroll1 under both filling the remaining height
views.get("pnl_ads").vw.setTop((int) (views.get("pnl_menu").vw.getHeight()));
(views.get("scroll1").vw).setTop((int) (views.get("pnl_menu").vw.getHeight()+views.get("pnl_ads").vw.getHeight()));
(views.get("scroll1").vw).setHeight((int) (1*Height-(views.get("pnl_menu").vw.getHeight()+views.get("pnl_ads").vw.getHeight())));
 }
}
