/*
 * Scales every view with rate 0.3, then stretches label1 over the whole width-by-height area from
 * the top-left corner.
 */
package com.velbefen.ma.playtube.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_2 {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// These four setters run after scaleAll, so they replace label1's scaled bounds.
views.get("label1").vw.setLeft((int)(0d));
views.get("label1").vw.setWidth((int)((1.0 * width) - 0d));
views.get("label1").vw.setTop((int)(0d));
views.get("label1").vw.setHeight((int)((1.0 * height) - 0d));
}
}
