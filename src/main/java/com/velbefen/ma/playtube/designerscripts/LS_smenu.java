/*
 * Lays out a top bar holding a back button, a logo, a title and a right-hand view named synchro.
 * It also places a full-width strip named fake_mn along the bottom. The title is sized last
 * because its width depends on the logo and synchro positions.
 */
package com.velbefen.ma.playtube.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_smenu {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        views.get("fake_mn").vw.setLeft((int) (0d));
        views.get("fake_mn").vw.setWidth((int) ((1d * width) - (0d)));
        views.get("fake_mn").vw.setTop((int) ((1d * height) - (50d * scale)));
        // This height reduces to 50*scale, matching the top at height - 50*scale, so the strip
        // ends at the bottom edge.
        views.get("fake_mn").vw.setHeight((int) ((1d * height) - ((1d * height) - (50d * scale))));

        views.get("btn_back").vw.setLeft((int) (5d * scale));
        views.get("btn_back").vw.setWidth((int) (25d * scale));
        views.get("btn_back").vw.setTop((int) (10d * scale));
        views.get("btn_back").vw.setHeight((int) (30d * scale));

        views.get("mn_logo").vw.setLeft((int) ((views.get("btn_back").vw.getLeft()) + (views.get("btn_back").vw.getWidth()) + (5d * scale)));
        views.get("mn_logo").vw.setWidth((int) (40d * scale));
        views.get("mn_logo").vw.setTop((int) (5d * scale));
        views.get("mn_logo").vw.setHeight((int) (42d * scale));

        // synchro sits 5*scale in from the right edge, because its left is width - 55*scale and
        // its width is 50*scale.
        views.get("synchro").vw.setLeft((int) ((1d * width) - (55d * scale)));
        views.get("synchro").vw.setWidth((int) (50d * scale));
        views.get("synchro").vw.setTop((int) (5d * scale));
        views.get("synchro").vw.setHeight((int) (42d * scale));

        views.get("mn_title").vw.setLeft((int) ((views.get("mn_logo").vw.getLeft()) + (views.get("mn_logo").vw.getWidth()) + (5d * scale)));
        // The title spans from 5*scale after the logo to 5*scale before synchro. At scale 1 and
        // width 360 the logo ends at 75, so the title starts at 80, and synchro starts at 305,
        // giving a width of 305-5-80 = 220.
        views.get("mn_title").vw.setWidth((int) (((views.get("synchro").vw.getLeft()) - (5d * scale)) - ((views.get("mn_logo").vw.getLeft()) + (views.get("mn_logo").vw.getWidth()) + (5d * scale))));
        views.get("mn_title").vw.setTop((int) (5d * scale));
        views.get("mn_title").vw.setHeight((int) (40d * scale));

    }
}
