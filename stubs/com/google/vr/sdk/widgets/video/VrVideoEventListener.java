/*
 * Stand-in for the VR SDK's video listener: the panorama listener's callbacks and the video's own, each
 * doing nothing until overridden.
 */
package com.google.vr.sdk.widgets.video;

import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;

public class VrVideoEventListener extends VrPanoramaEventListener {
	public void onCompletion() {
	}

	public void onNewFrame() {
	}
}
