/*
 * Plain stand-in for the VR SDK's panorama view (a renderer, not rebuilt here): shows the loaded bitmap
 * flat as its background and reports the load to its listener.
 */
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.vr.sdk.widgets.common.VrWidgetView;

public class VrPanoramaView extends VrWidgetView {
	public static class Options {
		/** 1: a mono image. */
		public int inputType = 1;
	}

	public VrPanoramaView(Context context) {
		super(context);
	}

	public void setEventListener(VrPanoramaEventListener listener) {
		this.listener = listener;
	}

	public void loadImageFromBitmap(Bitmap bitmap, Options options) {
		setBackground(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
		if (listener == null)
			return;
		if (bitmap == null)
			listener.onLoadError("no bitmap");
		else
			listener.onLoadSuccess();
	}
}
