/*
 * Stacks the today screen after auto-scaling at rate 0.3. panel5 keeps its scaled position,
 * scroll1 fills the space from panel5's bottom down to pnl_today, pnl_today is pinned to the
 * bottom, and pload is centered on both axes.
 */
package com.renvarel.islamasilTV.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lyt_today { public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 // scroll1 fills the space between panel5 and the bottom pnl_today
(views.get("scroll1").vw).setTop((int) (views.get("panel5").vw.getTop()+views.get("panel5").vw.getHeight()));
(views.get("scroll1").vw).setHeight((int) (1*Height-views.get("pnl_today").vw.getHeight()-(views.get("panel5").vw.getTop()+views.get("panel5").vw.getHeight())));
// The scroll height subtracts pnl_today's height, not its top, so pinning it here after scroll1 is
// harmless. Height 1920 and a pnl_today 150 high give a top of 1770.
views.get("pnl_today").vw.setTop((int) (1*Height-views.get("pnl_today").vw.getHeight()));
views.get("pload").vw.setLeft((int) (0.5*Width-views.get("pload").vw.getWidth()/2));
views.get("pload").vw.setTop((int) (0.5*Height-views.get("pload").vw.getHeight()/2));
 }
}
