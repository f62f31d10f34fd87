/*
 * Routes the VR video widget's callbacks, including completion and new-frame notifications, to B4A
 * event subs whose names are built from a caller-given prefix. The constructor computes every
 * lowercase sub name and checks once with ba whether each sub exists. The callbacks read those
 * cached final fields and raise the event through ba when the sub was found. Otherwise they defer
 * to the base listener. A sub added after construction is never seen.
 */
package pelvavia.api.googlevr.listeners;

import anywheresoftware.b4a.BA;

import com.google.vr.sdk.widgets.video.VrVideoEventListener;

@BA.Hide
public class B4AVrVideoEventListener extends VrVideoEventListener {
    private final BA ba;
    private final String eventName;
    /**
     * Shared empty argument array for the events that carry no data.
     */
    private static final Object[] noArguments = {};

    public B4AVrVideoEventListener(BA ba, String eventName) {
        this.ba = ba;
        // Assigned first because getEventName reads it; a null prefix makes the StringBuilder
        // constructor throw.
        this.eventName = eventName;

        // The click name is built here but checked further down; each flag only needs its name to
        // be assigned first.
        onClickEventName = getEventName("Click");
        onCompletionEventName = getEventName("Completion");
        onCompletionSubExists = ba.subExists(onCompletionEventName);

        onClickSubExists = ba.subExists(onClickEventName);

        onDisplayModeChangedEventName = getEventName("DisplayModeChanged");
        onDisplayModeChangedSubExists = ba.subExists(onDisplayModeChangedEventName);

        onLoadErrorEventName = getEventName("LoadError");
        onLoadErrorSubExists = ba.subExists(onLoadErrorEventName);

        onLoadSuccessEventName = getEventName("LoadSuccess");
        onLoadSuccessSubExists = ba.subExists(onLoadSuccessEventName);

        onNewFrameEventName = getEventName("NewFrame");
        onNewFrameSubExists = ba.subExists(onNewFrameEventName);
    }

    /**
     * Example: prefix Video and suffix NewFrame give video_newframe, lowercased with BA.cul.
     */
    protected String getEventName(String suffix) {
        return new StringBuilder(eventName).append('_').append(suffix).toString().toLowerCase(BA.cul);
    }

    private final String onClickEventName;
    private final boolean onClickSubExists;

    @Override
    public void onClick() {
        if (onClickSubExists) {
            ba.raiseEvent(null, onClickEventName, noArguments);
        } else {
            super.onClick();
        }
    }

    private final String onCompletionEventName;
    private final boolean onCompletionSubExists;

    @Override
    public void onCompletion() {
        if (onCompletionSubExists) {
            ba.raiseEvent(null, onCompletionEventName, noArguments);
        } else {
            super.onCompletion();
        }
    }

    private final String onDisplayModeChangedEventName;
    private final boolean onDisplayModeChangedSubExists;

    @Override
    public void onDisplayModeChanged(int newDisplayMode) {
        if (onDisplayModeChangedSubExists) {
            ba.raiseEvent(null, onDisplayModeChangedEventName, newDisplayMode);
        } else {
            super.onDisplayModeChanged(newDisplayMode);
        }
    }

    private final String onLoadErrorEventName;
    private final boolean onLoadErrorSubExists;

    @Override
    public void onLoadError(String errorMessage) {
        if (onLoadErrorSubExists) {
            // The widget's error message becomes the event's only argument.
            ba.raiseEvent(null, onLoadErrorEventName, errorMessage);
        } else {
            super.onLoadError(errorMessage);
        }
    }

    private final String onLoadSuccessEventName;
    private final boolean onLoadSuccessSubExists;

    @Override
    public void onLoadSuccess() {
        if (onLoadSuccessSubExists) {
            ba.raiseEvent(null, onLoadSuccessEventName, noArguments);
        } else {
            super.onLoadSuccess();
        }
    }

    final String onNewFrameEventName;
    final boolean onNewFrameSubExists;

    @Override
    public void onNewFrame() {
        if (onNewFrameSubExists) {
            ba.raiseEvent(null, onNewFrameEventName, noArguments);
        } else {
            super.onNewFrame();
        }
    }
}
