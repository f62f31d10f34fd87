/*
 * Plain stand-in for the VR SDK's video view (a renderer, not rebuilt here): it checks that the video can
 * be opened, decodes nothing, and keeps the play position on the clock. Its duration is unknown (-1).
 */
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import com.google.vr.sdk.widgets.common.VrWidgetView;

import java.io.IOException;
import java.io.InputStream;

public class VrVideoView extends VrWidgetView {
	public static class Options {
		public int inputFormat = 1;
		public int inputType = 1;
	}

	private long position, startedAt;
	private boolean playing;
	public float volume = 1f;

	public VrVideoView(Context context) {
		super(context);
	}

	public void setEventListener(VrVideoEventListener listener) {
		this.listener = listener;
	}

	public void loadVideo(Uri uri, Options options) throws IOException {
		loaded(getContext().getContentResolver().openInputStream(uri));
	}

	public void loadVideoFromAsset(String path, Options options) throws IOException {
		loaded(getContext().getAssets().open(path));
	}

	private void loaded(InputStream in) throws IOException {
		in.close();
		position = 0;
		playing = false;
		if (listener != null)
			listener.onLoadSuccess();
	}

	public void playVideo() {
		position = getCurrentPosition();
		startedAt = SystemClock.uptimeMillis();
		playing = true;
	}

	public void pauseVideo() {
		position = getCurrentPosition();
		playing = false;
	}

	public void seekTo(long positionMs) {
		position = positionMs;
		startedAt = SystemClock.uptimeMillis();
	}

	public long getCurrentPosition() {
		return playing ? position + SystemClock.uptimeMillis() - startedAt : position;
	}

	public long getDuration() {
		return -1;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}
}
