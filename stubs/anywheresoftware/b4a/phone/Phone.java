/* Stand-in for the B4A runtime's Phone: only PhoneSensors, which hands on to Android's SensorManager. */
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import anywheresoftware.b4a.BA;

public class Phone {
	public static class PhoneSensors {
		public static final int TYPE_ACCELEROMETER = Sensor.TYPE_ACCELEROMETER;
		private int type;
		private SensorManager manager;
		private SensorEventListener listener;

		public void Initialize(int type) {
			this.type = type;
		}

		/** Raises "<event name>_sensorchanged" with the values of each reading; false where there is no such sensor. */
		public boolean StartListening(final BA ba, String eventName) {
			final String event = eventName + "_sensorchanged";
			manager = (SensorManager) ba.context.getSystemService(Context.SENSOR_SERVICE);
			listener = new SensorEventListener() {
				public void onSensorChanged(SensorEvent e) {
					ba.raiseEvent(PhoneSensors.this, event, new Object[] { e.values.clone() });
				}

				public void onAccuracyChanged(Sensor sensor, int accuracy) {
				}
			};
			Sensor sensor = manager.getDefaultSensor(type);
			return sensor != null && manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
		}

		public void StopListening(BA ba) {
			if (listener != null)
				manager.unregisterListener(listener);
			listener = null;
		}
	}
}
