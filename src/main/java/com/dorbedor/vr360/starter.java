/*
 * A module whose process-globals routine does nothing but return an empty string.
 */
package com.dorbedor.vr360;

public class starter {
	public static String _process_globals() throws Exception {
		return "";
	}

}
