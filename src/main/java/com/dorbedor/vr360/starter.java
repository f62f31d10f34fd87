package com.dorbedor.vr360;

public class starter {
	// Static reference to itself
	private static starter mostCurrent = new starter();

	public static String _process_globals() throws Exception {
		return "";
	}

}
