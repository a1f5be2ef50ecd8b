/*
 * Lays out the playlist screen for the current size and density, with all offsets given in dips
 * multiplied by scale. After the shared scaling pass, panel2 is inset from the screen edges and
 * label2 is placed inside it. Two rows of five equal square buttons then fill the panel width
 * under the label. Each button's position is read back from views set just before it, so the order
 * of the statements matters.
 */
package com.velbefen.ma.playtube.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_playlist {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // The scale rate is set before scaleAll so that pass uses it; the explicit positions below
        // then overwrite whatever scaleAll produced for these views.
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        views.get("panel2").vw.setLeft((int) ((20d * scale)));
        views.get("panel2").vw.setWidth((int) (((1d * width) - (20d * scale)) - (20d * scale)));
        views.get("panel2").vw.setTop((int) (70d * scale));
        views.get("panel2").vw.setHeight((int) (((1d * height) - (70d * scale)) - (70d * scale)));

        views.get("label2").vw.setLeft((int) (5d * scale));
        views.get("label2").vw.setWidth((int) ((views.get("panel2").vw.getWidth() - (5d * scale)) - (5d * scale)));
        views.get("label2").vw.setTop((int) (5d * scale));
        // The label's height is 115*scale, i.e. 120*scale less its 5*scale top offset, so its
        // bottom sits at 120*scale inside the panel.
        views.get("label2").vw.setHeight((int) (120d * scale - (5d * scale)));

        // button11 is given exactly the same top, size and left as button1, so the two occupy the
        // same square.
        views.get("button11").vw.setTop((int) ((views.get("label2").vw.getTop()) + (views.get("label2").vw.getHeight()) + (15d * scale)));
        // The side is (panel width - 30*scale) / 5: six 5*scale gaps (both edges plus four
        // between) leave room for five squares. At scale 1 with a 320 px panel: (320-30)/5 = 58.
        views.get("button11").vw.setHeight((int) ((views.get("panel2").vw.getWidth() - (30d * scale)) / (5d)));
        views.get("button11").vw.setWidth(views.get("button11").vw.getHeight());
        views.get("button11").vw.setLeft((int) (5d * scale));

        views.get("button1").vw.setTop((int) ((views.get("label2").vw.getTop()) + (views.get("label2").vw.getHeight()) + (15d * scale)));
        // button1 must be sized here, before button2 to button10 copy its height as both their
        // height and width.
        views.get("button1").vw.setHeight((int) ((views.get("panel2").vw.getWidth() - (30d * scale)) / (5d)));
        views.get("button1").vw.setWidth(views.get("button1").vw.getHeight());
        views.get("button1").vw.setLeft((int) (5d * scale));

        views.get("button2").vw.setTop((int) ((views.get("label2").vw.getTop()) + (views.get("label2").vw.getHeight()) + (15d * scale)));
        views.get("button2").vw.setHeight(views.get("button1").vw.getHeight());
        views.get("button2").vw.setWidth(views.get("button1").vw.getHeight());
        // Each button starts 5*scale right of the previous one. With the 58 px example the lefts
        // are 5, 68, 131, 194 and 257, and the last ends at 315, leaving 5 px to the panel edge.
        views.get("button2").vw.setLeft((int) ((views.get("button1").vw.getLeft()) + (views.get("button1").vw.getWidth()) + (5d * scale)));

        views.get("button3").vw.setTop((int) ((views.get("label2").vw.getTop()) + (views.get("label2").vw.getHeight()) + (15d * scale)));
        views.get("button3").vw.setHeight(views.get("button1").vw.getHeight());
        views.get("button3").vw.setWidth(views.get("button1").vw.getHeight());
        views.get("button3").vw.setLeft((int) ((views.get("button2").vw.getLeft()) + (views.get("button2").vw.getWidth()) + (5d * scale)));

        views.get("button4").vw.setTop((int) ((views.get("label2").vw.getTop()) + (views.get("label2").vw.getHeight()) + (15d * scale)));
        views.get("button4").vw.setHeight(views.get("button1").vw.getHeight());
        views.get("button4").vw.setWidth(views.get("button1").vw.getHeight());
        views.get("button4").vw.setLeft((int) ((views.get("button3").vw.getLeft()) + (views.get("button3").vw.getWidth()) + (5d * scale)));

        views.get("button5").vw.setTop((int) ((views.get("label2").vw.getTop()) + (views.get("label2").vw.getHeight()) + (15d * scale)));
        views.get("button5").vw.setHeight(views.get("button1").vw.getHeight());
        views.get("button5").vw.setWidth(views.get("button1").vw.getHeight());
        views.get("button5").vw.setLeft((int) ((views.get("button4").vw.getLeft()) + (views.get("button4").vw.getWidth()) + (5d * scale)));

        // The second row starts 5*scale below button5. That row's top depends on button5, so
        // button5 must be placed before this point.
        views.get("button6").vw.setTop((int) ((views.get("button5").vw.getTop()) + (views.get("button5").vw.getHeight()) + (5d * scale)));
        views.get("button6").vw.setHeight((int) ((views.get("panel2").vw.getWidth() - (30d * scale)) / (5d)));
        views.get("button6").vw.setWidth(views.get("button6").vw.getHeight());
        views.get("button6").vw.setLeft((int) (5d * scale));

        views.get("button7").vw.setTop((int) ((views.get("button5").vw.getTop()) + (views.get("button5").vw.getHeight()) + (5d * scale)));
        views.get("button7").vw.setHeight(views.get("button1").vw.getHeight());
        views.get("button7").vw.setWidth(views.get("button1").vw.getHeight());
        // Second-row buttons take the left of the first-row button one column ahead plus its width
        // and a gap, which keeps the columns lined up with row one.
        views.get("button7").vw.setLeft((int) ((views.get("button1").vw.getLeft()) + (views.get("button1").vw.getWidth()) + (5d * scale)));

        views.get("button8").vw.setTop((int) ((views.get("button5").vw.getTop()) + (views.get("button5").vw.getHeight()) + (5d * scale)));
        views.get("button8").vw.setHeight(views.get("button1").vw.getHeight());
        views.get("button8").vw.setWidth(views.get("button1").vw.getHeight());
        views.get("button8").vw.setLeft((int) ((views.get("button2").vw.getLeft()) + (views.get("button2").vw.getWidth()) + (5d * scale)));

        views.get("button9").vw.setTop((int) ((views.get("button5").vw.getTop()) + (views.get("button5").vw.getHeight()) + (5d * scale)));
        views.get("button9").vw.setHeight(views.get("button1").vw.getHeight());
        views.get("button9").vw.setWidth(views.get("button1").vw.getHeight());
        views.get("button9").vw.setLeft((int) ((views.get("button3").vw.getLeft()) + (views.get("button3").vw.getWidth()) + (5d * scale)));

        views.get("button10").vw.setTop((int) ((views.get("button5").vw.getTop()) + (views.get("button5").vw.getHeight()) + (5d * scale)));
        views.get("button10").vw.setHeight(views.get("button1").vw.getHeight());
        views.get("button10").vw.setWidth(views.get("button1").vw.getHeight());
        views.get("button10").vw.setLeft((int) ((views.get("button4").vw.getLeft()) + (views.get("button4").vw.getWidth()) + (5d * scale)));

    }
}
