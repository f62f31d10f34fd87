/*
 * Lays out the home screen from the given width, height and scale: a full-size background, a
 * footer over the lower three quarters, a header, a width-sized square logo, and two buttons
 * stacked under the logo. Each position is computed from views sized earlier, so the statement
 * order must be kept.
 */
package com.dorbedor.vr360.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_01_homescreen  {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
views.get("bg_home").vw.setLeft((int)(0d));
views.get("bg_home").vw.setTop((int)(0d));
views.get("bg_home").vw.setHeight((int)((height) *100d / 100));
views.get("bg_home").vw.setWidth((int)((width) *100d / 100));
views.get("bg_home_footer").vw.setLeft((int)(0d));
views.get("bg_home_footer").vw.setHeight((int)((height) *75d / 100));
// The footer is bottom-anchored: top = height - footer height, e.g. 800 - 600 = 200.
views.get("bg_home_footer").vw.setTop((int)(((height) *100d / 100) - views.get("bg_home_footer").vw.getHeight()));
views.get("bg_home_footer").vw.setWidth((int)((width) *100d / 100));
views.get("bg_home_header").vw.setLeft((int)(0d));
// Header height is 1.5 times the given height, so with top 0 it extends past the bottom of the
// area.
views.get("bg_home_header").vw.setHeight((int)((height) *1.5d / 1));
views.get("bg_home_header").vw.setTop((int)(0d));
views.get("bg_home_header").vw.setWidth((int)((width) *100d / 100));
views.get("shortbrandlogo").vw.setWidth((int)((width) *100d / 100));
views.get("shortbrandlogo").vw.setHeight((int)((width) *100d / 100));
views.get("shortbrandlogo").vw.setLeft((int)(views.get("bg_home_header").vw.getLeft() + views.get("bg_home_header").vw.getWidth() / 2 - views.get("shortbrandlogo").vw.getWidth() / 2));
views.get("shortbrandlogo").vw.setTop((int)((height) *50d / 100 - 100d * scale - views.get("shortbrandlogo").vw.getHeight() / 2));
views.get("entervr_btn").vw.setLeft((int)(views.get("shortbrandlogo").vw.getLeft() + views.get("shortbrandlogo").vw.getWidth() / 2 - views.get("entervr_btn").vw.getWidth() / 2));
// The enter button's top equals the logo's bottom. The about button then sits 10*scale below it.
// Both buttons keep their existing sizes and are only centred on the logo.
views.get("entervr_btn").vw.setTop((int)(views.get("shortbrandlogo").vw.getTop() + views.get("shortbrandlogo").vw.getHeight()));
views.get("about_btn").vw.setLeft((int)(views.get("shortbrandlogo").vw.getLeft() + views.get("shortbrandlogo").vw.getWidth() / 2 - views.get("about_btn").vw.getWidth() / 2));
views.get("about_btn").vw.setTop((int)(views.get("entervr_btn").vw.getTop() + views.get("entervr_btn").vw.getHeight() + 10d * scale  ));
	}
}
