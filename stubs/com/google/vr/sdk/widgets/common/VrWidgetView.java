/*
 * Plain stand-in for the VR SDK's widget view (a renderer, not rebuilt here): a FrameLayout that keeps
 * what it is given (display mode, flags) and calls its listener: onClick on a tap, onDisplayModeChanged
 * when the mode is set.
 */
package com.google.vr.sdk.widgets.common;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;

import java.util.Arrays;

public class VrWidgetView extends FrameLayout {
	protected VrPanoramaEventListener listener;
	private int displayMode = 1;
	public boolean fullscreenButtonEnabled = true, infoButtonEnabled = true, stereoModeButtonEnabled = true,
			touchTrackingEnabled = true, rendering = true;

	public VrWidgetView(Context context) {
		super(context);
		setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (listener != null)
					listener.onClick();
			}
		});
	}

	public int getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(int mode) {
		displayMode = mode;
		if (listener != null)
			listener.onDisplayModeChanged(mode);
	}

	/** No head is tracked: yaw and pitch stay 0. */
	public void getHeadRotation(float[] yawAndPitch) {
		Arrays.fill(yawAndPitch, 0f);
	}

	public void pauseRendering() {
		rendering = false;
	}

	public void resumeRendering() {
		rendering = true;
	}

	/** Drops what is shown; the view renders nothing more. */
	public void shutdown() {
		rendering = false;
		setBackground(null);
	}

	public void setFullscreenButtonEnabled(boolean enabled) {
		fullscreenButtonEnabled = enabled;
	}

	public void setInfoButtonEnabled(boolean enabled) {
		infoButtonEnabled = enabled;
	}

	public void setStereoModeButtonEnabled(boolean enabled) {
		stereoModeButtonEnabled = enabled;
	}

	public void setTouchTrackingEnabled(boolean enabled) {
		touchTrackingEnabled = enabled;
	}
}
