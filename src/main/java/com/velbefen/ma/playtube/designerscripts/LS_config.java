/*
 * Lays out a settings screen. panel1 fills the area between 50-unit bands at the top and bottom. A
 * column of label, button and separator rows follows, each row placed at the previous view's top
 * plus its height plus a 5-unit gap. panel2 is three quarters of panel1's width, centred, and
 * holds chid, edittext1 and two side-by-side buttons. Order matters: each placement reads bounds
 * set just before it, so moving a block above the one it reads would use scaleAll's value instead
 * of the final one.
 */
package com.velbefen.ma.playtube.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_config {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setTop((int)((50d) * scale));
// Height is the full height less 100 scaled units. With height 800 and scale 2, panel1 is 600 tall
// at top 100, leaving 100 pixels below.
views.get("panel1").vw.setHeight((int)((1.0 * height) - (50d + 50d) * scale));
views.get("panel1").vw.setWidth((int)((1.0 * width)));
views.get("panel1").vw.setLeft((int)(0d * scale));
views.get("label1").vw.setTop((int)((10d) * scale));
views.get("label1").vw.setHeight((int)((30d) * scale));
views.get("label1").vw.setWidth((int)((1.0 * width)));
views.get("label1").vw.setLeft((int)(0d * scale));
// With scale 2, label1's top 20 plus height 60 plus a 10-pixel gap puts button1 at 90.
views.get("button1").vw.setTop((int)((views.get("label1").vw.getTop()) + (views.get("label1").vw.getHeight()) + (5d) * scale));
views.get("button1").vw.setHeight((int)((50d) * scale));
views.get("button1").vw.setWidth((int)((100d) * scale));
views.get("button1").vw.setLeft((int)((5d) * scale));
views.get("or1").vw.setTop((int)((views.get("button1").vw.getTop()) + (views.get("button1").vw.getHeight()) + (5d) * scale));
views.get("or1").vw.setHeight((int)((25d) * scale));
views.get("or1").vw.setWidth((int)((1.0 * width)));
views.get("or1").vw.setLeft((int)(0d * scale));
views.get("label2").vw.setTop((int)((views.get("or1").vw.getTop()) + (views.get("or1").vw.getHeight()) + (5d) * scale));
views.get("label2").vw.setHeight((int)((30d) * scale));
views.get("label2").vw.setWidth((int)((1.0 * width)));
views.get("label2").vw.setLeft((int)(0d * scale));
views.get("button2").vw.setTop((int)((views.get("label2").vw.getTop()) + (views.get("label2").vw.getHeight()) + (5d) * scale));
views.get("button2").vw.setHeight((int)((50d) * scale));
views.get("button2").vw.setWidth((int)((100d) * scale));
views.get("button2").vw.setLeft((int)((5d) * scale));
views.get("or2").vw.setTop((int)((views.get("button2").vw.getTop()) + (views.get("button2").vw.getHeight()) + (5d) * scale));
views.get("or2").vw.setHeight((int)((25d) * scale));
views.get("or2").vw.setWidth((int)((1.0 * width)));
views.get("or2").vw.setLeft((int)(0d * scale));
views.get("label3").vw.setTop((int)((views.get("or2").vw.getTop()) + (views.get("or2").vw.getHeight()) + (5d) * scale));
views.get("label3").vw.setHeight((int)((30d) * scale));
views.get("label3").vw.setWidth((int)((1.0 * width)));
views.get("label3").vw.setLeft((int)(0d * scale));
views.get("button3").vw.setTop((int)((views.get("label3").vw.getTop()) + (views.get("label3").vw.getHeight()) + (5d) * scale));
views.get("button3").vw.setHeight((int)((50d) * scale));
views.get("button3").vw.setWidth((int)((100d) * scale));
views.get("button3").vw.setLeft((int)((5d) * scale));
views.get("panel2").vw.setHeight((int)((150d) * scale));
// This reads panel1's width, set above, so with width 480 panel2 is 360 wide. Its top is fixed at
// 100 units rather than taken from the column.
views.get("panel2").vw.setWidth((int)((views.get("panel1").vw.getWidth()) * ((3d) / (4d))));
// Centring subtracts half of panel2's width from half the area: 240 - 180 = 60 for width 480.
views.get("panel2").vw.setLeft((int)(((1.0 * width) / 2d - (views.get("panel2").vw.getWidth()/2d))));
views.get("panel2").vw.setTop((int)((100d) * scale));
views.get("chid").vw.setLeft((int)((5d) * scale));
views.get("chid").vw.setTop((int)((5d) * scale));
// A left of 5 units and a width 10 units short of panel2 leave a 5-unit margin on each side.
views.get("chid").vw.setWidth((int)((views.get("panel2").vw.getWidth()) - (10d)  * scale));
views.get("chid").vw.setHeight((int)((30d) * scale));
views.get("edittext1").vw.setTop((int)((views.get("chid").vw.getTop()) + (views.get("chid").vw.getHeight()) + (5d) * scale));
views.get("edittext1").vw.setHeight((int)((50d) * scale));
views.get("edittext1").vw.setWidth((int)((views.get("panel2").vw.getWidth()) - (10d)  * scale));
views.get("edittext1").vw.setLeft((int)((5d) * scale));
views.get("button4").vw.setTop((int)((views.get("edittext1").vw.getTop()) + (views.get("edittext1").vw.getHeight()) + (5d) * scale));
views.get("button4").vw.setHeight((int)((50d) * scale));
// Both buttons split the width left after three 5-unit gaps. With panel2 at 360 and scale 2, each
// is (360 - 30) / 2 = 165.
views.get("button4").vw.setWidth((int)(((views.get("panel2").vw.getWidth()) - (15d)  * scale)/2));
views.get("button4").vw.setLeft((int)((5d) * scale));
views.get("button5").vw.setTop((int)((views.get("edittext1").vw.getTop()) + (views.get("edittext1").vw.getHeight()) + (5d) * scale));
views.get("button5").vw.setHeight((int)((50d) * scale));
views.get("button5").vw.setWidth((int)(((views.get("panel2").vw.getWidth()) - (15d)  * scale)/2));
// button5 starts one gap after button4's right edge: 10 + 165 + 10 = 185, ending at 350, 10 short
// of panel2's 360.
views.get("button5").vw.setLeft((int)((views.get("button4").vw.getLeft()) + (views.get("button4").vw.getWidth()) + (5d) * scale));
// label4 is sized to the whole area, covering the same region as the column and panel2.
views.get("label4").vw.setLeft((int)(0d));
views.get("label4").vw.setWidth((int)((1.0 * width) - 0d));
views.get("label4").vw.setTop((int)(0d));
views.get("label4").vw.setHeight((int)((1.0 * height) - 0d));
}
}
