/*
 * Scales every view with rate 0.3, then centres load1 in the width-by-height area while keeping
 * its scaled size.
 */
package com.velbefen.ma.playtube.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_alter {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// The size is read back after scaling, so width 480 and a 100-wide load1 give left 240 - 50 = 190.
views.get("load1").vw.setLeft((int)((0.5 * width) - (views.get("load1").vw.getWidth()/2)));
views.get("load1").vw.setTop((int)((0.5 * height) - (views.get("load1").vw.getHeight()/2)));
}
}
