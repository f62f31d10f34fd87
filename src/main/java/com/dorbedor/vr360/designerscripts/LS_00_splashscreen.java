/*
 * Positions the splash screen's views from the given width, height and scale. The background fills
 * the area. The logo is a width-sized square, centred horizontally and raised above mid-height.
 * The progress bar and label sit near the bottom edge. Statement order matters because later views
 * read the left, top, width and height of earlier ones.
 */
package com.dorbedor.vr360.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_00_splashscreen  {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
views.get("bg_panel").vw.setTop((int)(0d));
views.get("bg_panel").vw.setLeft((int)(0d));
views.get("bg_panel").vw.setWidth((int)((width) *100d / 100));
views.get("bg_panel").vw.setHeight((int)((height) *100d / 100));
views.get("logo").vw.setWidth((int)((width) *100d / 100));
views.get("logo").vw.setHeight((int)((width) *100d / 100));
views.get("logo").vw.setLeft((int)(views.get("bg_panel").vw.getLeft() + views.get("bg_panel").vw.getWidth() / 2 - views.get("logo").vw.getWidth() / 2));
// Logo top is mid-height minus 100*scale minus half the logo height; height 800, scale 2 and a 400
// logo give 400 - 200 - 200 = 0.
views.get("logo").vw.setTop((int)((height) *50d / 100 - scale * 100d - views.get("logo").vw.getHeight() / 2));
views.get("gebeyaprogressbar").vw.setWidth((int)(80d * scale));
views.get("gebeyaprogressbar").vw.setHeight((int)(80d * scale));
views.get("gebeyaprogressbar").vw.setLeft((int)(views.get("logo").vw.getLeft() + views.get("logo").vw.getWidth() / 2 - views.get("gebeyaprogressbar").vw.getWidth() / 2));
views.get("gebeyaprogressbar").vw.setTop((int)(views.get("logo").vw.getTop() + views.get("logo").vw.getHeight() / 2 - views.get("gebeyaprogressbar").vw.getHeight() / 2));
// Replaces the centred top set just before, so the bar ends 100*scale above the bottom edge.
views.get("gebeyaprogressbar").vw.setTop((int)(((height) *100d / 100) - scale * 100d - views.get("gebeyaprogressbar").vw.getHeight()));
views.get("poweredby_lbl").vw.setTop((int)(((height) *100d / 100) - 10d * scale - views.get("poweredby_lbl").vw.getHeight()));
views.get("poweredby_lbl").vw.setLeft((int)(15d * scale));
	}
}
