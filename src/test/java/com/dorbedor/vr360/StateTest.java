/*
 * Robolectric tests of statemanager working with main, each starting at the choice screen. They
 * check when main's state is kept, written to the settings file and dropped. They also check when
 * _restorestate applies a kept state and when it refuses one.
 */
package com.dorbedor.vr360;

import static com.dorbedor.vr360.HomeScreenTest.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StateTest {
	private ActivityController<main> controller;

	@Before
	public void choiceScreen() throws Exception {
		// A fresh map, so no state left over by another test can be restored.
		statemanager._states = new JSONObject();
		controller = Launch.start();
		Launch.idle(4000);
		Launch.tap("entervr_btn");
	}

	private static boolean restore(String name, int minutes) throws Exception {
		return statemanager._restorestate(main.mostCurrent.activityBA, main.mostCurrent._activity, name, minutes);
	}

	@Test
	public void aPauseKeepsTheStateAndTheRecreatedMainShowsTheChoice() throws Exception {
		main paused = controller.get();
		controller.pause();
		// Pausing main alone has both kept its state under Main and written the settings file.
		assertTrue(statemanager._states.has("Main"));
		assertTrue(statemanager._settingsfile().exists());

		Robolectric.buildActivity(main.class).setup();
		Launch.idle(100);
		// The new main finishes the paused one and shows the choice of seven hotspots, with the
		// thumbnail in embedded mode.
		assertTrue(paused.isFinishing());
		assertEquals(7, ((android.view.ViewGroup) Launch.view("tablet")).getChildCount());
		assertShows(0x3060A0, TourTest.panorama("hotspotthumb"));
		assertEquals(1, TourTest.panorama("hotspotthumb").getDisplayMode());
	}

	@Test
	public void backFinishesMainAndDropsTheState() throws Exception {
		controller.pause().resume();
		Launch.idle(100);
		assertTrue(statemanager._states.has("Main"));
		assertShows(0x3060A0, TourTest.panorama("hotspotthumb"));
		main m = controller.get();
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(m.isFinishing());
		controller.pause();
		// The pause after back drops Main; reading the file back into a fresh map shows the file
		// was written without it too.
		assertFalse(statemanager._states.has("Main"));
		statemanager._process_globals();
		assertFalse(statemanager._states.has("Main"));
	}

	@Test
	public void aFittingStateIsAppliedAlsoAfterTheSettingsAreReadBack() throws Exception {
		Launch.tap("tablet_02");
		statemanager._savestate(main.mostCurrent.activityBA, main.mostCurrent._activity, "Tour");
		statemanager._savesettings(main.mostCurrent.activityBA);
		statemanager._states = new JSONObject();
		// Clearing the map and then running _process_globals reads the states back from
		// statemanager.json.
		statemanager._process_globals();
		TextView detail = (TextView) Launch.view("detaillbl");
		// Changed so that only the restore can set the text back; tablet_02 is the second hotspot,
		// at index 1.
		detail.setText("changed");
		assertTrue(restore("Tour", 60));
		assertEquals(main.mostCurrent._hotspotdescriptions[1], detail.getText().toString());
	}

	@Test
	public void anExpiredDroppedOrOtherScreensStateIsNotApplied() throws Exception {
		Launch.tap("tablet_02");
		statemanager._savestate(main.mostCurrent.activityBA, main.mostCurrent._activity, "Tour");
		Launch.idle(10 * 60000 + 1000);
		// The state is 601000 ms old: more than 10 × 60000 = 600000, so it is refused, but within
		// 11 × 60000 = 660000, so it is applied.
		assertFalse(restore("Tour", 10));
		assertTrue(restore("Tour", 11));

		statemanager._resetstate(main.mostCurrent.activityBA, "Tour");
		assertFalse(restore("Tour", 60));

		statemanager._savestate(main.mostCurrent.activityBA, main.mostCurrent._activity, "Tour");
		Launch.tap("backvr_btn");
		// The screen after backvr_btn holds other views, so the counts or classes of the kept
		// views no longer match.
		assertFalse(restore("Tour", 60));
	}
}
