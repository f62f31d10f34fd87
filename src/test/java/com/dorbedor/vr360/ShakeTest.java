/*
 * Robolectric tests of shake detection on the home screen. Each test feeds accelerometer readings
 * through the shadow sensor manager. It then checks whether the tour starts, shown by a vrPanorama
 * view appearing, and how the tour's timer then walks the hotspot images.
 */
package com.dorbedor.vr360;

import static com.dorbedor.vr360.HomeScreenTest.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest {
	private SensorManager sensors;
	private Sensor accelerometer;

	@Before
	public void phoneWithAnAccelerometerAtHome() throws Exception {
		shake._process_globals(); // a new process: no jumps counted yet
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The accelerometer is added before Launch.start, so it is already present when main is
		// created.
		shadowOf(sensors).addSensor(accelerometer);
		Launch.start();
		Launch.idle(4000);
	}

	private void reading(float x, float y, float z) {
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { x, y, z }).build());
	}

	@Test
	public void aShakeStartsTheTourAndTheTicksWalkTheImages() {
		// A resting reading followed by swings of +12 and -12 on x is enough to start the tour.
		reading(0, 0, 9.8f);
		reading(12, 0, 9.8f);
		reading(-12, 0, 9.8f);
		VrPanoramaView pano = (VrPanoramaView) Launch.view("vrPanorama");
		assertSame(pano, main.mostCurrent.vrPanorama.getObject());
		assertFalse(pano.touchTrackingEnabled);
		// Each 25 s step shows the next image; tick % 7 wraps, so the eighth step (tick 7) shows
		// the first colour again.
		for (int tick = 0; tick < 8; tick++) {
			Launch.idle(25000);
			assertShows(TourTest.HOTSPOT_COLOURS[tick % 7], pano);
			assertEquals(3, pano.getDisplayMode());
		}
	}

	@Test
	public void aShakeHeldInLandscapeCountsFromTheLastReading() {
		// Gravity lies on x here: 21.8 and -2.2 are 9.8 plus and minus 12, the same swings as the
		// test above on a shifted base.
		reading(9.8f, 0, 0);
		reading(21.8f, 0, 0);
		reading(-2.2f, 0, 0);
		assertNotNull(Launch.view("vrPanorama"));
	}

	@Test
	public void aSingleJumpOrJumpsFurtherApartThanTheTimeoutStartNothing() {
		reading(0, 0, 9.8f);
		reading(12, 0, 9.8f);
		// The jumps come 1.6 s apart; even after 30 s more no tour has started and home still
		// shows its own panorama.
		Launch.idle(1600);
		reading(-12, 0, 9.8f);
		Launch.idle(1600);
		reading(12, 0, 9.8f);
		Launch.idle(30000);
		assertNull(Launch.view("vrPanorama"));
		assertShows(0x3060A0, TourTest.panorama("bg_home"));
	}

	@Test
	public void loggingWritesEachReadingAndDetectsNoShake() throws Exception {
		String dir = main.mostCurrent.getFilesDir().getPath();
		shake.startLogging(main.processBA, dir, "readings.csv");
		reading(0, 0, 9.5f);
		reading(12.25f, -1, 0);
		reading(-12, 0, 9.5f);
		shake.stopLogging(main.processBA);
		// Lines end in CRLF and whole values are written without a fraction, 0 and not 0.0;
		// readings that start a tour elsewhere start nothing while logging.
		assertEquals("0,0,9.5\r\n12.25,-1,0\r\n-12,0,9.5\r\n",
				new String(Files.readAllBytes(new File(dir, "readings.csv").toPath()), StandardCharsets.UTF_8));
		assertNull(Launch.view("vrPanorama"));
	}
}
