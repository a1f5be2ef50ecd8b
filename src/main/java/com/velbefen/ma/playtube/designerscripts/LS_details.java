/*
 * Lays out a vertically stacked detail screen. Each view's top is the bottom of the view above
 * plus a scaled gap. Most views are centred by setting the left to half the width left over once
 * the width is known. imageview1, imageview2 and video_btn get the same top, width and 4:3 height,
 * so they occupy one slot on top of each other. In every block the width must be set before the
 * left and height, because those read it back.
 */
package com.velbefen.ma.playtube.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_details {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setTop((int)((20d) * scale));
views.get("label1").vw.setHeight((int)((50d) * scale));
views.get("label1").vw.setWidth((int)((1.0 * width) - (20d) * scale));
// With width 480 and scale 2, label1 is 440 wide and its left is (480 - 440) / 2 = 20.
views.get("label1").vw.setLeft((int)(((1.0 * width) - views.get("label1").vw.getWidth()) / 2d));
views.get("label2").vw.setTop((int)((views.get("label1").vw.getTop()) + (views.get("label1").vw.getHeight()) + (10d) * scale));
// label2 and label4 are 1 scaled unit tall, thin lines between the text rows.
views.get("label2").vw.setHeight((int)((1d) * scale));
views.get("label2").vw.setWidth((int)((1.0 * width) - (20d) * scale));
views.get("label2").vw.setLeft((int)(((1.0 * width) - views.get("label2").vw.getWidth()) / 2d));
views.get("label3").vw.setTop((int)((views.get("label2").vw.getTop()) + (views.get("label2").vw.getHeight()) + (5d) * scale));
views.get("label3").vw.setHeight((int)((20d) * scale));
views.get("label3").vw.setWidth((int)((1.0 * width) - (20d) * scale));
views.get("label3").vw.setLeft((int)(((1.0 * width) - views.get("label3").vw.getWidth()) / 2d));
views.get("label4").vw.setTop((int)((views.get("label3").vw.getTop()) + (views.get("label3").vw.getHeight()) + (5d) * scale));
views.get("label4").vw.setHeight((int)((1d) * scale));
views.get("label4").vw.setWidth((int)((1.0 * width) - (20d) * scale));
views.get("label4").vw.setLeft((int)(((1.0 * width) - views.get("label4").vw.getWidth()) / 2d));
views.get("imageview1").vw.setTop((int)((views.get("label4").vw.getTop()) + (views.get("label4").vw.getHeight()) + (20d) * scale));
// Two thirds of the width, so width 480 gives imageview1 a width of 320.
views.get("imageview1").vw.setWidth((int)(((1.0 * width) * 2d / 3d)));
views.get("imageview1").vw.setLeft((int)(((1.0 * width) - views.get("imageview1").vw.getWidth()) / 2d));
// Height is three quarters of the width just set: 320 gives 240.
views.get("imageview1").vw.setHeight((int)((0.75d * views.get("imageview1").vw.getWidth())));
views.get("imageview2").vw.setTop((int)((views.get("label4").vw.getTop()) + (views.get("label4").vw.getHeight()) + (20d) * scale));
// imageview2 and video_btn copy imageview1's width, so imageview1's block must run first.
views.get("imageview2").vw.setWidth((int)((views.get("imageview1").vw.getWidth())));
views.get("imageview2").vw.setLeft((int)(((1.0 * width) - views.get("imageview2").vw.getWidth()) / 2d));
views.get("imageview2").vw.setHeight((int)((0.75d * views.get("imageview2").vw.getWidth())));
views.get("video_btn").vw.setTop((int)((views.get("label4").vw.getTop()) + (views.get("label4").vw.getHeight()) + (20d) * scale));
views.get("video_btn").vw.setWidth((int)((views.get("imageview1").vw.getWidth())));
views.get("video_btn").vw.setLeft((int)(((1.0 * width) - views.get("video_btn").vw.getWidth()) / 2d));
views.get("video_btn").vw.setHeight((int)((0.75d * views.get("video_btn").vw.getWidth())));
// label5 follows imageview2's bottom. Because the three image slots share top and size, this
// equals the bottom of all three.
views.get("label5").vw.setTop((int)((views.get("imageview2").vw.getTop()) + (views.get("imageview2").vw.getHeight()) + (10d) * scale));
views.get("label5").vw.setHeight((int)((50d) * scale));
views.get("label5").vw.setWidth((int)((1.0 * width) - (20d) * scale));
views.get("label5").vw.setLeft((int)(((1.0 * width) - views.get("label5").vw.getWidth()) / 2d));
views.get("button1").vw.setTop((int)((views.get("label5").vw.getTop()) + (views.get("label5").vw.getHeight()) + (10d) * scale));
views.get("button1").vw.setHeight((int)((50d) * scale));
views.get("button1").vw.setWidth((int)(((1.0 * width) * 2d / 3d)));
views.get("button1").vw.setLeft((int)(((1.0 * width) - views.get("button1").vw.getWidth()) / 2d));
}
}
