/*
 * Places panel1 as a 50-unit bar along the bottom. Inside it, mn_logo sits at the left, and add
 * and help share the remaining width in a 2:1 split. label1 is sized to the whole area.
 */
package com.velbefen.ma.playtube.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int)(0d));
views.get("panel1").vw.setWidth((int)((1.0 * width) - 0d));
views.get("panel1").vw.setTop((int)((1.0 * height) - (50d) * scale));
// This reduces to 50 scaled units, matching the bar's offset from the bottom.
views.get("panel1").vw.setHeight((int)((1.0 * height) - ((1.0 * height) - (50d) * scale)));
views.get("mn_logo").vw.setLeft((int)((5d) * scale));
views.get("mn_logo").vw.setWidth((int)((40d) * scale));
views.get("mn_logo").vw.setTop((int)((5d) * scale));
views.get("mn_logo").vw.setHeight((int)((42d) * scale));
views.get("add").vw.setTop((int)((5d) * scale));
views.get("add").vw.setHeight((int)((45d) * scale));
// Width 480 at scale 1 gives (480 - 50) * 2 / 3 = 286 for add and 143 for help.
views.get("add").vw.setWidth((int)(((1.0 * width) - (50d) * scale) * 2d / 3d));
views.get("add").vw.setLeft((int)((views.get("mn_logo").vw.getLeft()) + (views.get("mn_logo").vw.getWidth()) + (5d) * scale));
views.get("help").vw.setTop((int)((5d) * scale));
views.get("help").vw.setHeight((int)((45d) * scale));
views.get("help").vw.setWidth((int)(((1.0 * width) - (50d) * scale) * 1d / 3d));
// help starts at add's right edge: 50 + 286 = 336, ending at 479.
views.get("help").vw.setLeft((views.get("add").vw.getLeft()) + (views.get("add").vw.getWidth()));
views.get("label1").vw.setLeft((int)(0d));
views.get("label1").vw.setWidth((int)((1.0 * width) - 0d));
views.get("label1").vw.setTop((int)(0d));
views.get("label1").vw.setHeight((int)((1.0 * height) - 0d));
}
}
