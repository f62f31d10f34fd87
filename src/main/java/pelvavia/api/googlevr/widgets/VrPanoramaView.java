/*
 * Wraps the VR panorama widget for B4A, creating it on the caller's context and attaching a
 * listener that forwards its events to subs. Bitmap loading is handed to BA.submitRunnable under
 * this class's task id rather than run inline.
 */
package pelvavia.api.googlevr.widgets;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;

import pelvavia.api.googlevr.listeners.B4AVrPanoramaEventListener;

@BA.ShortName("VrPanoramaView")
@BA.ActivityObject
public class VrPanoramaView extends VrWidgetViewWrapper<com.google.vr.sdk.widgets.pano.VrPanoramaView> {
    private static final int TASK_ID = 2;

    @Override
    public void Initialize(final BA ba) {
	setObject(new com.google.vr.sdk.widgets.pano.VrPanoramaView(ba.context));
    }

    @Override
    public void SetEventListener(BA ba, String eventName) {
        getObject().setEventListener(new B4AVrPanoramaEventListener(ba, eventName));
    }

    public void LoadImageFromBitmap(final Bitmap Bitmap1, final int InputType)
    {
        BA.submitRunnable(new Runnable() {
            @Override
	    public void run() {
                com.google.vr.sdk.widgets.pano.VrPanoramaView.Options options = new com.google.vr.sdk.widgets.pano.VrPanoramaView.Options();
                // InputType goes straight into the widget's Options without checks.
                options.inputType = InputType;
                getObject().loadImageFromBitmap(Bitmap1, options);
            }
	}, null, TASK_ID);
    }
}
