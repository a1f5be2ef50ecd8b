package com.velbefen.ma.playtube.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_list_ch {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setHeight((int)((20d) * scale));
views.get("label1").vw.setLeft((int)((5d) * scale));
views.get("label1").vw.setWidth((int)((1.0 * width) - (5d) * scale - (5d) * scale));
views.get("label1").vw.setTop((int)((10d) * scale));
views.get("label3").vw.setHeight((int)((2d) * scale));
views.get("label3").vw.setLeft((int)((5d) * scale));
views.get("label3").vw.setWidth((int)((1.0 * width) - (5d) * scale - (5d) * scale));
views.get("label3").vw.setTop((int)((views.get("label1").vw.getTop()) + (views.get("label1").vw.getHeight()) + (5d) * scale));
views.get("imageview1").vw.setTop((int)((views.get("label3").vw.getTop()) + (views.get("label3").vw.getHeight()) + (5d) * scale));
views.get("imageview1").vw.setHeight((int)((40d) * scale));
views.get("imageview1").vw.setLeft((int)((5d) * scale));
views.get("imageview1").vw.setWidth((int)((40d) * scale));
// label2 takes imageview1's height and top, so imageview1's block must run first.
views.get("label2").vw.setHeight((int)((views.get("imageview1").vw.getHeight())));
views.get("label2").vw.setTop((int)((views.get("imageview1").vw.getTop())));
views.get("label2").vw.setLeft((int)((views.get("imageview1").vw.getLeft()) + (views.get("imageview1").vw.getWidth()) + (5d) * scale));
// Width less 140 units. With imageview1 at left 5, width 40 and a 5-unit gap, label2 starts at 50
// units.
views.get("label2").vw.setWidth((int)((1.0 * width) - (140d) * scale));
views.get("new_mis").vw.setHeight((int)((views.get("imageview1").vw.getHeight())));
views.get("new_mis").vw.setTop((int)((views.get("imageview1").vw.getTop())));
// new_mis starts exactly at label2's right edge, with no gap.
views.get("new_mis").vw.setLeft((views.get("label2").vw.getLeft()) + (views.get("label2").vw.getWidth()));
views.get("new_mis").vw.setWidth((int)((40d) * scale));
// remove_ch is 30 units tall, shorter than the 40-unit row, and is aligned to its top.
views.get("remove_ch").vw.setHeight((int)((30d) * scale));
views.get("remove_ch").vw.setTop((int)((views.get("imageview1").vw.getTop())));
// Width 400 at scale 1 gives label2 50..310, new_mis 310..350 and remove_ch 365..395, ending 5
// units from the right.
views.get("remove_ch").vw.setLeft((int)((views.get("new_mis").vw.getLeft()) + (views.get("new_mis").vw.getWidth()) + (15d) * scale));
views.get("remove_ch").vw.setWidth((int)((30d) * scale));
views.get("label4").vw.setHeight((int)((2d) * scale));
views.get("label4").vw.setLeft((int)((5d) * scale));
views.get("label4").vw.setWidth((int)((1.0 * width) - (5d) * scale - (5d) * scale));
views.get("label4").vw.setTop((int)((views.get("imageview1").vw.getTop()) + (views.get("imageview1").vw.getHeight()) + (10d) * scale));
}
}
