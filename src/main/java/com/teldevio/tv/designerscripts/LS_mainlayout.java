/*
 * Lays out the main screen for the given width and height after scaling every view at rate 0.3. A
 * fixed-height bar with its shadow sits on top, and a panel below fills the rest. Every named view
 * must be in the map, or the chained get call throws.
 */
package com.teldevio.tv.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_mainlayout 
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
	int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("actionbar").vw.setLeft((int)((0)*width));
views.get("actionbar").vw.setWidth((int)((1)*width - ((0)*width)));
views.get("actionbar").vw.setTop((int)((0)*height));
// The bar is 60 scaled units tall whatever the screen height, e.g. 120 px at scale 2.
views.get("actionbar").vw.setHeight((int)((60.0*scale) - ((0)*height)));
views.get("pshadow").vw.setLeft((int)((0)*width));
views.get("pshadow").vw.setWidth((int)((1)*width - ((0)*width)));
views.get("pshadow").vw.setTop((int)((0)*height));
views.get("pshadow").vw.setHeight((int)((60.0*scale) - ((0)*height)));
views.get("mainpanel").vw.setLeft((int)((0)*width));
views.get("mainpanel").vw.setWidth((int)((1)*width - ((0)*width)));
views.get("mainpanel").vw.setTop((int)((60.0*scale)));
views.get("mainpanel").vw.setHeight((int)((1)*height - ((60.0*scale))));
views.get("canaisclv").vw.setLeft((int)((0)*width));
views.get("canaisclv").vw.setWidth((int)((1)*width - ((0)*width)));
views.get("canaisclv").vw.setTop((int)((0)*height));
// Reads mainpanel's height set just above, so it must stay after it: height 1000 at scale 2 gives
// 880.
views.get("canaisclv").vw.setHeight((int)((views.get("mainpanel").vw.getHeight()) - ((0)*height)));
}
}
