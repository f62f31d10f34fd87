/*
 * Stretches the auto-tour thumbnail view over the whole area given by width and height, anchored
 * at the top-left corner; no other view is positioned.
 */
package com.dorbedor.vr360.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_04_autotour  {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
views.get("hotspotthumb_auto").vw.setLeft((int)(0d));
views.get("hotspotthumb_auto").vw.setTop((int)(0d));
views.get("hotspotthumb_auto").vw.setWidth((int)((width) *100d / 100));
views.get("hotspotthumb_auto").vw.setHeight((int)((height) *100d / 100));
	}
}
