/*
 * Shared base for the VR widget wrappers, passing display mode, head rotation, rendering pause and
 * resume, button toggles and shutdown straight to the wrapped widget. Subclasses supply how the
 * widget is created and which listener is attached.
 */
package pelvavia.api.googlevr.widgets;

import anywheresoftware.b4a.BA;

import com.google.vr.sdk.widgets.common.VrWidgetView;

import pelvavia.api.googlevr.VrConstants;

@BA.Hide
public abstract class VrWidgetViewWrapper<T extends VrWidgetView> extends FrameLayoutWrapper<T> {
    public int getDisplayMode() {
        return getObject().getDisplayMode();
    }

    public static final VrConstants getConstants() {
        return VrConstants.getInstance();
    }

    public void GetHeadRotation(float[] Rotation) {
        // Fills the caller's array in place; its required length is set by the widget.
        getObject().getHeadRotation(Rotation);
    }
    
    public void Initialize2(final BA ba, final String EventName) {
        // Initialize must run first because SetEventListener calls getObject, which needs the
        // widget it creates.
        Initialize(ba);
        SetEventListener(ba, EventName);
    }

    public abstract void Initialize(final BA ba);

    public void PauseRendering() {
        getObject().pauseRendering();
    }

    public void ResumeRendering() {
        getObject().resumeRendering();
    }

    public abstract void SetEventListener(BA ba, String EventName);

    public void setDisplayMode(int DisplayMode) {
        getObject().setDisplayMode(DisplayMode);
    }

    public void setFullscreenButtonEnabled(boolean Enabled) {
        getObject().setFullscreenButtonEnabled(Enabled);
    }

    public void setInfoButtonEnabled(boolean Enabled) {
        getObject().setInfoButtonEnabled(Enabled);
    }

    public void setStereoModeButtonEnabled(boolean Enabled) {
        getObject().setStereoModeButtonEnabled(Enabled);
    }

    public void setTouchTrackingEnabled(boolean Enabled) {
        getObject().setTouchTrackingEnabled(Enabled);
    }

    public void Shutdown() {
        getObject().shutdown();
    }
}
