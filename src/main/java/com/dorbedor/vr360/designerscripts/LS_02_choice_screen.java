/*
 * Lays out the choice screen from the given width, height and scale. The background and thumbnail
 * fill the area, and a footer takes the bottom 30%. A header box sized from the height is centred
 * near the top, and the tablet and info label are centred horizontally. Later steps read earlier
 * views' sizes, so order matters.
 */
package com.dorbedor.vr360.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_02_choice_screen  {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
views.get("bg_home").vw.setLeft((int)(0d));
views.get("bg_home").vw.setTop((int)(0d));
views.get("bg_home").vw.setHeight((int)((height) *100d / 100));
views.get("bg_home").vw.setWidth((int)((width) *100d / 100));
views.get("hotspotthumb").vw.setLeft((int)(0d));
views.get("hotspotthumb").vw.setTop((int)(0d));
views.get("hotspotthumb").vw.setHeight((int)((height) *100d / 100));
views.get("hotspotthumb").vw.setWidth((int)((width) *100d / 100));
views.get("bg_home_footer").vw.setLeft((int)(0d));
views.get("bg_home_footer").vw.setHeight((int)((height) * 0.3d));
views.get("bg_home_footer").vw.setTop((int)(((height) *100d / 100) - views.get("bg_home_footer").vw.getHeight()));
views.get("bg_home_footer").vw.setWidth((int)((width) *100d / 100));
views.get("bg_home_header").vw.setLeft((int)(0d));
// Header height is 40% of the height less a twentieth of that, e.g. height 1000 gives 400 - 20 =
// 380.
views.get("bg_home_header").vw.setHeight((int)(((height) * 0.4d - (height) * 0.4d / 20d)));
views.get("bg_home_header").vw.setTop((int)(25d * scale));
views.get("bg_home_header").vw.setWidth((int)(((height) * 0.4d + 120d * scale)));
// Left is set again once the header width is known, replacing the 0 set above, so the header is
// centred on bg_home.
views.get("bg_home_header").vw.setLeft((int)(views.get("bg_home").vw.getLeft() + views.get("bg_home").vw.getWidth() / 2 - views.get("bg_home_header").vw.getWidth() / 2));
views.get("tablet").vw.setTop((int)(((height) * 0.4d - 40d * scale)));
views.get("tablet").vw.setLeft((int)(views.get("bg_home").vw.getLeft() + views.get("bg_home").vw.getWidth() / 2 - views.get("tablet").vw.getWidth() / 2));
views.get("info_lbl").vw.setTop((int)(((height) *100d / 100) - 3d * scale - views.get("info_lbl").vw.getHeight()));
views.get("info_lbl").vw.setLeft((int)(views.get("bg_home").vw.getLeft() + views.get("bg_home").vw.getWidth() / 2 - views.get("info_lbl").vw.getWidth() / 2));
	}
}
