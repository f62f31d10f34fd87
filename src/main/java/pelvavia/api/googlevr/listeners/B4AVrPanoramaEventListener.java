/*
 * Bridges the VR panorama widget's callbacks to B4A event subs whose names are built from a
 * caller-given prefix. The constructor builds each lowercase sub name once and asks ba whether
 * that sub exists, caching the name and the flag in final fields. Each callback then either raises
 * the matching event through ba or, when no sub was found, falls back to the base listener's
 * behaviour. Subs are looked up only at construction, so a sub that appears later is not picked
 * up.
 */
package pelvavia.api.googlevr.listeners;

import anywheresoftware.b4a.BA;

import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;

@BA.Hide
public class B4AVrPanoramaEventListener extends VrPanoramaEventListener {
	private final BA ba;
        private final String eventName;

        private static final Object[] noArguments = {};

        public B4AVrPanoramaEventListener(BA ba, String eventName) {
		this.ba = ba;
                // Must be assigned before the getEventName calls below, which build on this field.
                this.eventName = eventName;

                onClickEventName = getEventName("Click");
                onClickSubExists = ba.subExists(onClickEventName);

                onDisplayModeChangedEventName = getEventName("DisplayModeChanged");
                onDisplayModeChangedSubExists = ba.subExists(onDisplayModeChangedEventName);

                onLoadErrorEventName = getEventName("LoadError");
                onLoadErrorSubExists = ba.subExists(onLoadErrorEventName);

                onLoadSuccessEventName = getEventName("LoadSuccess");
                onLoadSuccessSubExists = ba.subExists(onLoadSuccessEventName);
	}

        /**
         * Joins prefix and suffix with an underscore and lowercases the result with BA.cul, so
         * prefix Pano and suffix LoadError give pano_loaderror.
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

        private final String onDisplayModeChangedEventName;
        private final boolean onDisplayModeChangedSubExists;

        @Override
        public void onDisplayModeChanged(int newDisplayMode) {
            if (onDisplayModeChangedSubExists) {
                // The new mode is passed as the event's single argument.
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
}
