/*
 * Lays out a screen with a centered two-tab bar, a scroll area below it and a centered pload view.
 * After auto-scaling at rate 0.3, the explicit positions below replace the scaled ones. Every key
 * looked up must exist in views, because a missing key makes get return null and reading vw throws
 * a NullPointerException.
 */
package com.renvarel.islamasilTV.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lyt_archive { public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 // scroll1 starts just below the tab panel and fills the rest of the screen
(views.get("scroll1").vw).setTop((int) (views.get("pnl_click_tab").vw.getTop()+views.get("pnl_click_tab").vw.getHeight()+3*Scale));
(views.get("scroll1").vw).setHeight((int) (1*Height-(views.get("pnl_click_tab").vw.getTop()+views.get("pnl_click_tab").vw.getHeight()+3*Scale)));
// The bar's width is set before its left and before the labels read it. With Width 1080 the bar is
// 864 wide and its left becomes 540-432=108, so each label is 432 wide.
views.get("pnl_click_tab").vw.setWidth((int) (0.8*Width));
views.get("pnl_click_tab").vw.setLeft((int) (0.5*Width-views.get("pnl_click_tab").vw.getWidth()/2));
 // the two tab labels split the tab panel in halves
views.get("lbl_clip").vw.setLeft((int) (0*Scale));
views.get("lbl_clip").vw.setWidth((int) (views.get("pnl_click_tab").vw.getWidth()/(double)2));
views.get("lbl_programs").vw.setWidth((int) (views.get("pnl_click_tab").vw.getWidth()/(double)2));
views.get("lbl_programs").vw.setLeft((int) (views.get("pnl_click_tab").vw.getWidth()/(double)2));
views.get("pload").vw.setLeft((int) (0.5*Width-views.get("pload").vw.getWidth()/2));
views.get("pload").vw.setTop((int) (0.5*Height-views.get("pload").vw.getHeight()/2));
 }
}
