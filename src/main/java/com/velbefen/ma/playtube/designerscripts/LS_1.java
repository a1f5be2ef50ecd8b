/*
 * Scales every view with rate 0.3, then anchors load_list 200 scaled units above the bottom of the
 * given height.
 */
package com.velbefen.ma.playtube.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_1 {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// For example, height 800 with scale 1.5 gives a top of 800 - 300 = 500.
views.get("load_list").vw.setTop((int)((1.0 * height) - (200d) * scale));
}
}
