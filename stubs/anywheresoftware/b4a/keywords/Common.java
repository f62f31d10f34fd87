/* Stand-in for the B4A runtime's Common keywords: the ones this app calls. */
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	/** The device's scale, set by BALayout.setDeviceScale. */
	public static float Density = 1f;
	public static final File File = new File();

	public static class Colors {
		public static final int White = Color.WHITE;

		public static int ARGB(int alpha, int red, int green, int blue) {
			return Color.argb(alpha, red, green, blue);
		}
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static double Abs(double value) {
		return Math.abs(value);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	/**
	 * Calls the sub of the module, given by its name (as "Main") or as its class, when it has one; a
	 * missing sub gives an empty string.
	 */
	public static Object CallSubNew(BA ba, Object module, String sub) throws Exception {
		Class<?> c = module instanceof Class ? (Class<?>) module
				: module instanceof String ? Class.forName(ba.packageName + "." + ((String) module).toLowerCase(BA.cul))
				: module.getClass();
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().equals("_" + sub.toLowerCase(BA.cul)) && m.getParameterTypes().length == 0)
				return m.invoke(null);
		}
		return "";
	}
}
