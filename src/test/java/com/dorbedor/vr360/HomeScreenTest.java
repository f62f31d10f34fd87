/*
 * Robolectric tests of the splash and home screens, driven through Launch. One test runs the
 * looper past the splash and checks the home panorama and buttons. The other presses back during
 * the splash and checks what a later start shows. assertShows, shared with the other tests,
 * samples a panorama background's centre pixel.
 */
package com.dorbedor.vr360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	/** Checks that the panorama shows the placeholder image of this colour (JPEG keeps it within a few steps). */
	static void assertShows(int rgb, View panorama) {
		android.graphics.Bitmap b = ((BitmapDrawable) panorama.getBackground()).getBitmap();
		// Only the blue, green and red bytes are compared, each within 6, and alpha is never
		// checked; for 0x3060A0 a shown blue of 0xA3 (163 against 160) still passes.
		int shown = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
		for (int shift = 0; shift < 24; shift += 8)
			assertEquals(rgb >> shift & 0xFF, shown >> shift & 0xFF, 6);
	}

	@Test
	public void splashFadesInThenHomeShowsPanoramaAndRipples() {
		Launch.start();
		assertTrue(main._splashtickcount > 0 && main._splashtickcount < 51);
		Launch.idle(4000);
		assertEquals(501, main._splashtickcount);
		ViewGroup home = (ViewGroup) Launch.view("bg_home");
		VrPanoramaView pano = (VrPanoramaView) home.getChildAt(0);
		// 1 is VrConstants.DISPLAY_MODE_EMBEDDED.
		assertEquals(1, pano.getDisplayMode());
		assertShows(0x3060A0, pano);
		assertEquals(home.getWidth(), pano.getWidth());
		assertTrue(Launch.view("entervr_btn").getBackground() instanceof RippleDrawable);
		assertTrue(Launch.view("about_btn").getBackground() instanceof RippleDrawable);
	}

	@Test
	public void aStartAfterBackOnTheSplashKeepsItsChoiceScreen() {
		ActivityController<main> splash = Launch.start();
		splash.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		splash.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		splash.pause().stop().destroy();
		// Built directly rather than through Launch.start, so main.isFirst keeps whatever value
		// the first start left in it.
		Robolectric.buildActivity(main.class).setup();
		Launch.idle(4000);
		assertNotNull(Launch.view("tablet"));
		assertNull(Launch.view("entervr_btn"));
	}
}
