/*
 * Stacks the menu screen in fractions of the screen height: a 30% logo band with its shadow, a
 * square logo, a label strip, then a list filling the rest. All views are scaled at rate 0.3
 * first, and the bounds set afterwards replace the scaled ones.
 */
package com.teldevio.tv.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menulayout 
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
	int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("logopanel").vw.setLeft((int)((0)*width));
views.get("logopanel").vw.setWidth((int)((1)*width - ((0)*width)));
views.get("logopanel").vw.setTop((int)((0)*height));
views.get("logopanel").vw.setHeight((int)((0.3)*height - ((0)*height)));
views.get("shadowpanel").vw.setLeft((int)((0)*width));
views.get("shadowpanel").vw.setWidth((int)((1)*width - ((0)*width)));
views.get("shadowpanel").vw.setTop((int)((0)*height));
views.get("shadowpanel").vw.setHeight((int)((0.3)*height - ((0)*height)));
views.get("logomenu").vw.setLeft((int)((0)*width));
// Width is taken from height, not width, so the logo stays square: 0.25 of an 800 px height gives
// 200 by 200.
views.get("logomenu").vw.setWidth((int)((0.25)*height - ((0)*width)));
views.get("logomenu").vw.setTop((int)((0)*height));
views.get("logomenu").vw.setHeight((int)((0.25)*height - ((0)*height)));
views.get("menulabel").vw.setLeft((int)((0)*width));
views.get("menulabel").vw.setWidth((int)((1)*width - ((0)*width)));
views.get("menulabel").vw.setTop((int)((0.25)*height));
// The label fills the gap between the logo and the list, from 0.25 to 0.3 of the height. On 800 px
// that is 200 to 240, so 40 px tall.
views.get("menulabel").vw.setHeight((int)((0.3)*height - ((0.25)*height)));
views.get("listmenu").vw.setLeft((int)((0)*width));
views.get("listmenu").vw.setWidth((int)((1)*width - ((0)*width)));
views.get("listmenu").vw.setTop((int)((0.3)*height));
views.get("listmenu").vw.setHeight((int)((1)*height - ((0.3)*height)));
}
}
