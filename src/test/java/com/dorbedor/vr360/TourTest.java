/*
 * Robolectric tests of the tour screens, each starting at home. They cover the choice of seven
 * hotspots and a hotspot's page with its title, panorama and description. They also cover moving
 * between hotspots, the display-mode buttons and the about screen. The helpers read a panel's
 * panorama as its first child, and a label's text by its layout name.
 */
package com.dorbedor.vr360;

import static com.dorbedor.vr360.HomeScreenTest.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TourTest {
	/** The placeholder colours of the seven hotspot images, in main._hotspotimages' order. */
	static final int[] HOTSPOT_COLOURS = { 0xC03030, 0xE08020, 0xD0C020, 0x30A040, 0x20A0B0, 0x6040C0, 0xB040A0 };

	@Before
	public void home() {
		Launch.start();
		Launch.idle(4000);
	}

	static VrPanoramaView panorama(String panel) {
		// Throws ClassCastException if the panel's first child is not a panorama.
		return (VrPanoramaView) ((ViewGroup) Launch.view(panel)).getChildAt(0);
	}

	static String text(String name) {
		return ((TextView) Launch.view(name)).getText().toString();
	}

	@Test
	public void enterVrShowsTheChoiceOfSevenHotspots() {
		Launch.tap("entervr_btn");
		assertShows(0x3060A0, panorama("hotspotthumb"));
		ViewGroup tablet = (ViewGroup) Launch.view("tablet");
		assertEquals(7, tablet.getChildCount());
		// Tags count from 1 and the arrays from 0, so i = 0 checks tablet_01 against
		// _hotspotnames[0]; the single-digit tag form holds for seven.
		for (int i = 0; i < 7; i++)
			assertEquals(main.mostCurrent._hotspotnames[i], text("tablet_0" + (i + 1)));
	}

	@Test
	public void aHotspotShowsItsNamePanoramaAndDescription() {
		Launch.tap("entervr_btn");
		// tablet_05 is the fifth hotspot, so every array below is read at index 4.
		Launch.tap("tablet_05");
		assertEquals("ClassRoom I", text("hotspot_title"));
		assertShows(HOTSPOT_COLOURS[4], panorama("hotspotthumb"));
		assertEquals(main.mostCurrent._hotspotdescriptions[4], text("detaillbl"));
		assertEquals(4, main._currenthotspot);
	}

	@Test
	public void previousAndNextMoveToTheNeighbours() {
		Launch.tap("entervr_btn");
		Launch.tap("tablet_03");
		// From index 2, next goes to 3, and the two prevs below go back to 1.
		Launch.tap("nextbtn");
		assertEquals("Co-Working Area", text("hotspot_title"));
		assertShows(HOTSPOT_COLOURS[3], panorama("hotspotthumb"));
		Launch.tap("prevbtn");
		Launch.tap("prevbtn");
		assertEquals("Reception Indoor", text("hotspot_title"));
		assertEquals(1, main._currenthotspot);
	}

	@Test
	public void previousOnTheFirstAndNextOnTheLastLeaveTheScreen() {
		Launch.tap("entervr_btn");
		Launch.tap("tablet_01");
		View title = Launch.view("hotspot_title");
		Launch.tap("prevbtn");
		// The same title view shows the screen was not rebuilt; the failed move's exception is
		// caught and kept in processBA.lastException, not thrown into the test.
		assertSame(title, Launch.view("hotspot_title"));
		assertEquals(0, main._currenthotspot);
		assertTrue(main.processBA.lastException instanceof ArrayIndexOutOfBoundsException);

		Launch.tap("backvr_btn");
		Launch.tap("tablet_07");
		title = Launch.view("hotspot_title");
		Launch.tap("nextbtn");
		assertSame(title, Launch.view("hotspot_title"));
		assertEquals("Conference Room", text("hotspot_title"));
		assertShows(HOTSPOT_COLOURS[6], panorama("hotspotthumb"));
	}

	@Test
	public void vrAndFullscreenModesThenBackToTheChoice() {
		Launch.tap("entervr_btn");
		Launch.tap("tablet_02");
		Launch.tap("vr_mode");
		// 3 and 2 are VrConstants.DISPLAY_MODE_VR and DISPLAY_MODE_FULLSCREEN.
		assertEquals(3, panorama("hotspotthumb").getDisplayMode());
		Launch.tap("fullscreen_mode");
		assertEquals(2, panorama("hotspotthumb").getDisplayMode());
		Launch.tap("backvr_btn");
		assertNull(Launch.view("hotspot_title"));
		// Back on the choice screen, the thumbnail returns to the placeholder colour.
		assertShows(0x3060A0, panorama("hotspotthumb"));
		assertEquals(7, ((ViewGroup) Launch.view("tablet")).getChildCount());
	}

	@Test
	public void aboutShowsItsScrollViewAndBackReturnsHome() {
		Launch.tap("about_btn");
		ScrollView scroller = (ScrollView) Launch.view("aboutscrollviewer");
		ViewGroup panel = (ViewGroup) scroller.getChildAt(0);
		assertEquals(300, panel.getLayoutParams().height);
		assertSame(Launch.view("scroll_container"), panel.getChildAt(0));
		Launch.tap("backabout_btn");
		assertNull(Launch.view("aboutscrollviewer"));
		assertShows(0x3060A0, panorama("bg_home"));
		// isShown needs the button and all its parents to be visible, so the whole home screen is
		// back.
		assertTrue(Launch.view("entervr_btn").isShown());
	}
}
