/*
 * Lays out a feed row. imageview1 and baground sit in a 90-unit column at the right edge, and
 * label1 to label3 are stacked at the left in the remaining width. label4 is a thin line spanning
 * nearly the full width below the labels.
 */
package com.velbefen.ma.playtube.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_feed {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("imageview1").vw.setTop((int)((10d) * scale));
views.get("imageview1").vw.setHeight((int)((60d) * scale));
// The expression reduces to (width - 5s) - (width - 95s) = 90 scaled units. With the left at width
// - 95 units, the right edge sits 5 units inside.
views.get("imageview1").vw.setWidth((int)((1.0 * width) - (5d) * scale - ((1.0 * width) - (95d) * scale)));
views.get("imageview1").vw.setLeft((int)((1.0 * width) - (95d) * scale));
views.get("baground").vw.setTop((int)((5d) * scale));
// baground is 10 units taller and 5 units higher than imageview1, framing it by 5 units above and
// below.
views.get("baground").vw.setHeight((int)((70d) * scale));
views.get("baground").vw.setWidth((int)((1.0 * width) - (5d) * scale - ((1.0 * width) - (95d) * scale)));
views.get("baground").vw.setLeft((int)((1.0 * width) - (95d) * scale));
views.get("label1").vw.setHeight((int)((30d) * scale));
// Width less 105 units leaves room for the right column. Width 480 at scale 1 gives 375.
views.get("label1").vw.setWidth((int)((1.0 * width) - (100d) * scale - (5d) * scale));
views.get("label1").vw.setLeft((int)((5d) * scale));
views.get("label1").vw.setTop((int)((5d) * scale));
views.get("label2").vw.setTop((int)((views.get("label1").vw.getTop()) + (views.get("label1").vw.getHeight()) + (10d) * scale));
// label2's height is 80 units less label1's height, so 50 units when label1 is 30. This needs
// label1's height set first.
views.get("label2").vw.setHeight((int)((80d * scale) - (views.get("label1").vw.getHeight())));
views.get("label2").vw.setWidth((int)((1.0 * width) - (100d) * scale - (5d) * scale));
views.get("label2").vw.setLeft((int)((5d) * scale));
views.get("label3").vw.setTop((int)((views.get("label2").vw.getTop()) + (views.get("label2").vw.getHeight()) + (10d) * scale));
views.get("label3").vw.setHeight((int)((30d) * scale));
views.get("label3").vw.setWidth((int)((1.0 * width) - (100d) * scale - (5d) * scale));
views.get("label3").vw.setLeft((int)((5d) * scale));
views.get("label4").vw.setLeft((int)((5d) * scale));
views.get("label4").vw.setTop((int)((views.get("label3").vw.getTop()) + (views.get("label3").vw.getHeight()) + (10d) * scale));
// label4 is a 2-unit line placed 10 units below label3.
views.get("label4").vw.setHeight((int)((2d) * scale));
views.get("label4").vw.setWidth((int)((1.0 * width) - (5d) * scale - (5d) * scale));
}
}
