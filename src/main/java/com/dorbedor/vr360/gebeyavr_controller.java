/*
 * Code module that keeps a shared Timer and tick counter as static state. _process_globals creates
 * a new Timer and zeroes the counter, so it must run before either is used.
 */
package com.dorbedor.vr360;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;

public class gebeyavr_controller {
	// Static reference to itself
	private static gebeyavr_controller mostCurrent = new gebeyavr_controller();

	// Application level objects:
	public static Timer timer = null;
	public static int tickCount = 0;
	public Common common = null;
	public main mainModule = null;
	public starter starterModule = null;
	public shake shakeModule = null;
	public statemanager stateManagerModule = null;

	/**
	 * Always throws, because this module has no instance object.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public static String _process_globals() throws Exception {
		timer = new Timer();
		tickCount = 0;
		return "";
	}

}
