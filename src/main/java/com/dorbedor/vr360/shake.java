/*
 * Detects shakes from sensor readings, or records the readings to a file instead, using static
 * state shared across calls. While logging is on, onSensorData writes the three values as a
 * CRLF-terminated CSV line. Otherwise it passes only the first value to calcAxis with the shared
 * axisData. calcAxis counts direction changes of large jumps and raises "ShakeEvent" through
 * callbackName. _process_globals must run first, because it creates logWriter and axisData.
 */
package com.dorbedor.vr360;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;

public class shake {
	// Static reference to itself
	private static shake mostCurrent = new shake();

	// Application level objects:
	public static File.TextWriterWrapper logWriter = null;
	public static boolean logging = false;
	public Common common = null;
	public main mainModule = null;
	public starter starterModule = null;
	public gebeyavr_controller gebeyavrController = null;
	public statemanager stateManagerModule = null;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public static class _axisdata {
		public _axisdata() {
		}

		public boolean IsInitialized;
		public int flipCount;
		public float lastPeak;
		public float lastValue;
		public long timeStamp;

		public void Initialize() {
			IsInitialized = true;
			flipCount = 0;
			lastPeak = 0f;
			lastValue = 0f;
			timeStamp = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Counts direction changes of large value jumps on one axis; the second
	 * change within the timeout raises "ShakeEvent".
	 */
	public static String calcAxis(BA ba, float NewValue, _axisdata a)
			throws Exception {
		float diff;
		// The base moves with every reading, so only a jump between consecutive readings counts,
		// not slow drift.
		diff = NewValue - a.lastValue;
		a.lastValue = NewValue;

		if (Common.Abs(diff) > shakeThreshold) {
			// timeStamp starts at 0, so the first large jump always resets the state. After that,
			// a gap longer than shakeTimeout since the last counted jump starts the count again.
			if ((DateTime.getNow() - a.timeStamp) > shakeTimeout) {
				a.Initialize();
				// The reading stays the base of the next difference.
				a.lastValue = NewValue;
			}

			// After an event flipCount is -10, so counting stays paused, logging each large jump,
			// until one arrives more than shakeTimeout after the event and resets it.
			if (a.flipCount >= 0) {

				// With threshold 11, readings 0, 12, 0 give diffs of +12 then -12: the first sets
				// lastPeak, and the opposite sign makes flipCount 2. A jump with the same sign
				// only refreshes timeStamp.
				if (a.lastPeak == 0
						|| (a.lastPeak < 0 && diff > 0)
						|| (a.lastPeak > 0 && diff < 0)) {

					a.flipCount += 1;
					a.lastPeak = diff;
					a.timeStamp = DateTime.getNow();

					if (a.flipCount == 2) {
						Common.CallSubNew(ba.processBA != null ? ba.processBA
								: ba, callbackName, "ShakeEvent");
						a.flipCount = -10;
					}

				} else
					a.timeStamp = DateTime.getNow();

			} else
				Common.Log("Shake.CalcAxis - still waiting");

		}
		return "";
	}

	public static float shakeThreshold = 0f;

	public static int shakeTimeout = 0;

	public static String callbackName = "";

	public static String stopLogging(BA ba) throws Exception {
		logWriter.Close();
		logging = false;
		return "";
	}

	public static String onSensorData(BA ba, float[] values) throws Exception {
		if (logging) {
			logWriter.Write(BA.NumberToString(values[0]) + ","
					+ BA.NumberToString(values[1]) + ","
					+ BA.NumberToString(values[2])
					+ BA.ObjectToString(Common.Chr(13))
					+ BA.ObjectToString(Common.Chr(10)));
		} else
			calcAxis(ba, values[0], axisData);
		return "";
	}

	public static String _process_globals() throws Exception {

		logWriter = new File.TextWriterWrapper();
		logging = false;

		axisData = new _axisdata();

		shakeThreshold = 0.0f;

		shakeTimeout = 0;

		// The timeout is in milliseconds, since it is compared with DateTime.getNow differences.
		shakeThreshold = 11;

		shakeTimeout = 1500;

		callbackName = "";

		return "";
	}

	public static _axisdata axisData = null;

	/**
	 * Opens the given file and writes raw sensor values to it instead of
	 * detecting shakes.
	 */
	public static String startLogging(BA ba, String dir, String FileName)
			throws Exception {

		// The false flag opens the file without appending, so an existing file is overwritten.
		logWriter.Initialize((File.OpenOutput(dir, FileName, false))
				.getObject());
		logging = true;
		return "";
	}

}
