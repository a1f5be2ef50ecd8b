/*
 * Scales every view with rate 0.3, then gives panel1 and imageview1 the full width-by-height area
 * from the top-left corner, replacing their scaled bounds.
 */
package com.velbefen.ma.playtube.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_help {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int)(0d));
views.get("panel1").vw.setWidth((int)((1.0 * width) - 0d));
views.get("panel1").vw.setTop((int)(0d));
views.get("panel1").vw.setHeight((int)((1.0 * height) - 0d));
// imageview1 gets exactly panel1's bounds, so both cover the same region.
views.get("imageview1").vw.setLeft((int)(0d));
views.get("imageview1").vw.setWidth((int)((1.0 * width) - 0d));
views.get("imageview1").vw.setTop((int)(0d));
views.get("imageview1").vw.setHeight((int)((1.0 * height) - 0d));
}
}
