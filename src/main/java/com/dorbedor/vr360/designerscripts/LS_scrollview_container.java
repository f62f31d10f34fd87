/*
 * Sets only the scroll container's height, to 600 times the scale factor, leaving its width and
 * position as they are.
 */
package com.dorbedor.vr360.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_scrollview_container  {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
views.get("scroll_container").vw.setHeight((int)(600d * scale));
	}
}
