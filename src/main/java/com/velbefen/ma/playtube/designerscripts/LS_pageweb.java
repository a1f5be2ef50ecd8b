/*
 * Scales every view with rate 0.3, then fills the area with webview1 below a fixed 52-pixel band
 * at the top.
 */
package com.velbefen.ma.playtube.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_pageweb {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("webview1").vw.setLeft((int)(0d));
views.get("webview1").vw.setWidth((int)((1.0 * width) - 0d));
// The 52 is not multiplied by scale, so the band stays 52 pixels at any scale.
views.get("webview1").vw.setTop((int)(52d));
views.get("webview1").vw.setHeight((int)((1.0 * height) - 52d));
}
}
