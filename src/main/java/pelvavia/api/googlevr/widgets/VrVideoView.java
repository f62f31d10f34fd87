/*
 * Wraps the VR video widget for B4A. Playback control and position queries call the widget
 * directly. Both load methods build Options from the given format and type and hand the actual
 * load to BA.submitRunnable under this class's task id. An IOException during loading is printed
 * and stored with ba.setLastException instead of reaching the caller. The event listener comes
 * from the video listener class.
 */
package pelvavia.api.googlevr.widgets;

import android.net.Uri;

import anywheresoftware.b4a.BA;

import pelvavia.api.googlevr.listeners.B4AVrVideoEventListener;

import java.io.IOException;

@BA.ShortName("VrVideoView")
@BA.ActivityObject
public class VrVideoView extends VrWidgetViewWrapper<com.google.vr.sdk.widgets.video.VrVideoView> {
    private static final int TASK_ID = 1;

    public static void LIBRARY_DOC() {
    }

    public long getCurrentPosition() {
        return getObject().getCurrentPosition();
    }

    public long getDuration() {
        return getObject().getDuration();
    }

    @Override
    public void Initialize(final BA ba) {
	setObject(new com.google.vr.sdk.widgets.video.VrVideoView(ba.context));
    }

    public void LoadVideo(final BA ba, final String Path, final int VideoFormat, final int VideoType) {
        BA.submitRunnable(new Runnable() {

            @Override
            public void run() {
                try {
                    com.google.vr.sdk.widgets.video.VrVideoView.Options options = new com.google.vr.sdk.widgets.video.VrVideoView.Options();
                    options.inputFormat = VideoFormat;
                    options.inputType = VideoType;
                    // Path is parsed as a Uri here, unlike LoadVideoFromAsset, which passes it on
                    // as an asset name.
                    getObject().loadVideo(Uri.parse(Path), options);
                } catch(IOException e) {
                    e.printStackTrace();
                    // The load runs inside the submitted Runnable, so the error is stored on ba
                    // for later reading instead of thrown.
                    ba.setLastException(e);
                }
            }
        }, null, TASK_ID);
    }

    public void LoadVideoFromAsset(final BA ba, final String Path, final int VideoFormat, final int VideoType) {
        BA.submitRunnable(new Runnable() {
            @Override
	    public void run() {
		try
		{
                    com.google.vr.sdk.widgets.video.VrVideoView.Options options = new com.google.vr.sdk.widgets.video.VrVideoView.Options();
                    options.inputFormat = VideoFormat;
                    options.inputType = VideoType;
                    getObject().loadVideoFromAsset(Path, options);
		} catch(IOException e) {
                    e.printStackTrace();
                    ba.setLastException(e);
                }
            }
	}, null, TASK_ID);
    }

    @Override
    public void PauseRendering() {
        getObject().pauseRendering();
    }

    public void PauseVideo() {
        getObject().pauseVideo();
    }

    public void PlayVideo() {
        getObject().playVideo();
    }

    public void SeekTo(long TimeInMilliseconds) {
        getObject().seekTo(TimeInMilliseconds);
    }

    @Override
    public void SetEventListener(BA ba, String EventName) {
        getObject().setEventListener(new B4AVrVideoEventListener(ba, EventName));
    }

    public void SetVolume(float Scale) {
        // Scale is handed to the widget unchanged, with no clamping here.
        getObject().setVolume(Scale);
    }
}
