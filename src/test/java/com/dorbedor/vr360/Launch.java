package com.dorbedor.vr360;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ActivityWrapper;

import com.google.vr.sdk.widgets.common.VrWidgetView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, with Robolectric as the host: starts main, shows the splash fading in, runs the looper until
 * the splash has ended, then taps in turn each view named on the command line (by its layout name). After
 * each step it prints the screen's views and writes target/screens/NN_step.png.
 */
public class Launch {
	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Host {
		@Test
		public void run() throws Exception {
			start();
			show(0, "splash");
			System.out.println("  SplashScreenTimer ticks so far: " + main._splashtickcount);
			idle(4000);
			show(1, "home");
			int step = 2;
			for (String name : System.getProperty("taps", "").trim().split("\\s+")) {
				if (!name.isEmpty()) {
					tap(name);
					show(step++, name);
				}
			}
		}
	}

	public static void main(String[] args) {
		System.setProperty("taps", String.join(" ", args));
		Result result = JUnitCore.runClasses(Host.class);
		for (Failure f : result.getFailures())
			System.err.println(f.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Starts main as a new process does, and runs the looper for the first ticks of the splash. */
	public static ActivityController<main> start() {
		main.isFirst = true;
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		idle(150);
		return controller;
	}

	public static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	public static View view(String name) {
		return main.mostCurrent.getWindow().getDecorView().findViewWithTag(name);
	}

	/** Taps the view as a user does, then lets the looper run what the tap posted. */
	public static void tap(String name) {
		View v = view(name);
		if (v == null)
			throw new IllegalArgumentException("no view named " + name + " on the screen");
		v.performClick();
		idle(100);
	}

	static void show(int step, String label) throws Exception {
		System.out.println("== " + label);
		ActivityWrapper.AllViewsIterator all = new ActivityWrapper.AllViewsIterator(main.mostCurrent.layout);
		for (int i = 0; i < all.getSize(); i++) {
			View v = (View) all.Get(i);
			System.out.println("  " + v.getTag() + " " + v.getClass().getSimpleName()
					+ (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
					+ (v instanceof VrWidgetView ? " display mode " + ((VrWidgetView) v).getDisplayMode() : "") + " at "
					+ v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight());
		}
		View decor = main.mostCurrent.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screen));
		File file = new File("target/screens", String.format("%02d_%s.png", step, label));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("  screenshot: " + file);
	}
}
