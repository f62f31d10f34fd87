/* Stand-in for the B4A runtime's ServiceHelper: this app's starter is a code module, not a service. */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** True: no starter service has to run first, so the caller goes on with its own work. */
		public static boolean startFromActivity(BA ba, Runnable afterStart, boolean fromService) {
			return true;
		}
	}
}
