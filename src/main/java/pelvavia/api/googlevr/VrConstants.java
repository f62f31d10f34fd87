package pelvavia.api.googlevr;

import anywheresoftware.b4a.BA;

/**
 * The display modes and input type that the VR widgets take. One shared instance, so the constants can be
 * read without an initialized view.
 */
@BA.ShortName("VrConstants")
public class VrConstants {
    private static final VrConstants instance = new VrConstants();

    public static final int DISPLAY_MODE_EMBEDDED = 1;
    public static final int DISPLAY_MODE_FULLSCREEN = 2;
    public static final int DISPLAY_MODE_VR = 3;
    public static final int INPUT_TYPE_MONO = 1;

    public static VrConstants getInstance() {
        return instance;
    }
}
