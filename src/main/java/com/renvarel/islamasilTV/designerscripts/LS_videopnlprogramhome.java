/*
 * Lays out two program slots inside pnl_program after auto-scaling at rate 0.3. The image and
 * label of slot 1 start at 0, those of slot 2 start just past the midpoint, and every width comes
 * from pnl_program's scaled width. Each label copies its image's left and width exactly.
 */
package com.renvarel.islamasilTV.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_videopnlprogramhome { public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 // two programs side by side, each taking about half of pnl_program
views.get("img_program1").vw.setLeft((int) (0*Scale));
// With pnl_program 1000 wide and Scale 2, slot 1 spans 0 to 496. Slot 2 starts at 506 with width
// 494 and ends exactly at 1000, which leaves a 10-pixel gap between the slots.
views.get("img_program1").vw.setWidth((int) (views.get("pnl_program").vw.getWidth()/(double)2-2*Scale));
views.get("img_program2").vw.setWidth((int) (views.get("pnl_program").vw.getWidth()/(double)2-3*Scale));
views.get("img_program2").vw.setLeft((int) (views.get("pnl_program").vw.getWidth()/(double)2+3*Scale));
views.get("lbl_program1").vw.setLeft((int) (0*Scale));
views.get("lbl_program1").vw.setWidth((int) (views.get("pnl_program").vw.getWidth()/(double)2-2*Scale));
views.get("lbl_program2").vw.setWidth((int) (views.get("pnl_program").vw.getWidth()/(double)2-3*Scale));
views.get("lbl_program2").vw.setLeft((int) (views.get("pnl_program").vw.getWidth()/(double)2+3*Scale));
 }
}
