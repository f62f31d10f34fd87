/*
 * Robolectric tests of the Google VR widget wrappers and their listeners against the stub BA.
 * Caller plays a B4A module. Each event a widget raises ends in a static sub of Caller, which
 * records it in a shared list that the tests compare in order. The frame layout tests check the
 * wrapper's view list and its elevation animation.
 */
package pelvavia.api.googlevr.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;

import pelvavia.api.googlevr.listeners.B4AVrPanoramaEventListener;
import pelvavia.api.googlevr.listeners.B4AVrVideoEventListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VrWidgetsTest {
	/** The library's caller: a module with subs for some of the widgets' events. */
	public static class Caller {
		static final List<String> events = new ArrayList<String>();

		/**
		 * BA finds a sub by its name without the underscore, lower-cased, so this sub answers the
		 * event video_loadsuccess.
		 */
		public static String _video_loadsuccess() {
			events.add("video loaded");
			return "";
		}

		public static String _video_completion() {
			events.add("video completed");
			return "";
		}

		public static String _video_newframe() {
			events.add("video frame");
			return "";
		}

		public static String _pano_click() {
			events.add("pano click");
			return "";
		}

		public static String _pano_displaymodechanged(int mode) {
			events.add("pano mode " + mode);
			return "";
		}

		public static String _pano_loadsuccess() {
			events.add("pano loaded");
			return "";
		}
	}

	private Context context;
	private BA ba;

	@Before
	public void caller() {
		Caller.events.clear();
		context = RuntimeEnvironment.getApplication();
		// With no layout and no process BA, this BA loads the subs of Caller itself, by
		// reflection, on first use.
		ba = new BA(context, null, null, "pelvavia.api.googlevr.widgets", Caller.class.getName());
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void videoLoadsPlaysPausesSeeksAndSetsItsVolume() throws Exception {
		VrVideoView video = new VrVideoView();
		video.Initialize2(ba, "video");
		video.LoadVideoFromAsset(ba, "break.mp3", 1, 1);
		File file = new File(context.getFilesDir(), "clip.mp4");
		file.createNewFile();
		video.LoadVideo(ba, Uri.fromFile(file).toString(), 1, 1);
		idle(10);
		// The events are read only after the looper has run; both loads, of the asset and of the
		// empty file, report success.
		assertEquals(Arrays.asList("video loaded", "video loaded"), Caller.events);
		video.PlayVideo();
		idle(1000);
		// Position follows the looper's clock: 1000 ms of play give 1000, and the 500 ms spent
		// paused add nothing.
		assertEquals(1000, video.getCurrentPosition());
		video.PauseVideo();
		idle(500);
		assertEquals(1000, video.getCurrentPosition());
		video.SeekTo(200);
		assertEquals(200, video.getCurrentPosition());
		video.SetVolume(0.25f);
		assertEquals(0.25f, video.getObject().volume, 0f);
	}

	@Test
	public void aVideoThatIsNotThereLandsInTheLastException() {
		VrVideoView video = new VrVideoView();
		video.Initialize2(ba, "video");
		video.LoadVideoFromAsset(ba, "missing.mp4", 1, 1);
		idle(10);
		assertTrue(ba.lastException instanceof FileNotFoundException);
		video.LoadVideo(ba, Uri.fromFile(new File(context.getFilesDir(), "missing.mp4")).toString(), 1, 1);
		// Cleared after the second load call but before the looper runs, so the next check sees
		// that load's own error, not the one left from the asset.
		ba.lastException = null;
		idle(10);
		assertTrue(ba.lastException instanceof FileNotFoundException);
		assertTrue(Caller.events.isEmpty());
	}

	@Test
	public void panoramaCallbacksRaiseTheCallersSubs() {
		VrPanoramaView pano = new VrPanoramaView();
		pano.Initialize2(ba, "pano");
		pano.LoadImageFromBitmap(Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888), 1);
		idle(10);
		pano.setDisplayMode(VrWidgetViewWrapper.getConstants().DISPLAY_MODE_VR);
		pano.getObject().performClick();
		// The mode change and the click are recorded with no looper run between them, after the
		// load event.
		assertEquals(Arrays.asList("pano loaded", "pano mode 3", "pano click"), Caller.events);
		assertEquals(3, pano.getDisplayMode());
	}

	@Test
	public void videoCompletionAndNewFrameRaiseTheirSubs() {
		// The event name is given as Video, yet the subs are named _video_...; BA lower-cases both
		// with Locale.US, so they still match.
		B4AVrVideoEventListener listener = new B4AVrVideoEventListener(ba, "Video");
		listener.onNewFrame();
		listener.onCompletion();
		assertEquals(Arrays.asList("video frame", "video completed"), Caller.events);
	}

	@Test
	public void aCallbackWithoutItsSubFallsThroughToTheWidget() {
		B4AVrPanoramaEventListener listener = new B4AVrPanoramaEventListener(ba, "pano");
		// Caller has no _pano_loaderror or _pano_completion, so both calls find no sub, raise
		// nothing and throw nothing.
		listener.onLoadError("broken");
		new B4AVrVideoEventListener(ba, "pano").onCompletion();
		assertTrue(Caller.events.isEmpty());
		listener.onClick();
		assertEquals(Arrays.asList("pano click"), Caller.events);
	}

	@Test
	public void frameLayoutAddsFindsIteratesAndRemovesViews() throws Exception {
		FrameLayoutWrapper<FrameLayout> frame = new FrameLayoutWrapper<FrameLayout>();
		frame.setObject(new FrameLayout(context));
		View a = new View(context);
		FrameLayout b = new FrameLayout(context);
		View c = new View(context);
		b.addView(c);
		frame.AddView(a, 100, 50, FrameLayoutWrapper.GRAVITY_CENTER);
		frame.AddView(b, FrameLayout.LayoutParams.MATCH_PARENT, 20, FrameLayoutWrapper.GRAVITY_BOTTOM);
		assertEquals(2, frame.getNumberOfViews());
		assertSame(a, frame.GetView(0).getObject());
		// 17 is Gravity.CENTER, the horizontal centre bit 1 and the vertical centre bit 16
		// together.
		assertEquals(17, ((FrameLayout.LayoutParams) a.getLayoutParams()).gravity);
		List<Object> each = new ArrayList<Object>();
		for (int i = 0; i < frame.getSize(); i++)
			each.add(frame.Get(i));
		assertEquals(Arrays.asList(a, b), each);
		BA.IterableList all = frame.GetAllViewsRecursive();
		// The recursive list walks depth first: a, then b, then b's child c.
		assertEquals(3, all.getSize());
		assertSame(c, all.Get(2));
		frame.RemoveViewAt(0);
		// Removing index 0 moves b down to it.
		assertSame(b, frame.GetView(0).getObject());
		frame.RemoveAllViews();
		assertEquals(0, frame.getNumberOfViews());
	}

	@Test
	public void elevationIsSetAndAnimatedFromTheOldValue() throws Exception {
		FrameLayoutWrapper<FrameLayout> frame = new FrameLayoutWrapper<FrameLayout>();
		frame.setObject(new FrameLayout(context));
		frame.setElevation(4);
		assertEquals(4f, frame.getElevation(), 0f);
		frame.SetElevationAnimated(300, 10);
		assertEquals(10f, frame.getElevation(), 0f);
		// The elevation jumps to 10 while translationZ takes 4 − 10 = −6, so the view still sits
		// at height 4; the animation brings it to 10 as translationZ runs to 0.
		assertEquals(-6f, frame.getObject().getTranslationZ(), 0f);
		idle(400);
		// 400 ms covers the whole 300 ms animation.
		assertEquals(0f, frame.getObject().getTranslationZ(), 0f);
	}
}
