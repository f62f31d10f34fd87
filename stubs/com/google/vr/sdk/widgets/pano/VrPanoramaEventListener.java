/* Stand-in for the VR SDK's panorama listener: callbacks that do nothing until overridden. */
package com.google.vr.sdk.widgets.pano;

public class VrPanoramaEventListener {
	public void onClick() {
	}

	public void onDisplayModeChanged(int newDisplayMode) {
	}

	public void onLoadError(String errorMessage) {
	}

	public void onLoadSuccess() {
	}
}
