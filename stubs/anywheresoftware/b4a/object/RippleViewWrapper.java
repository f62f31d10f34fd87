/*
 * Stand-in for the RippleView library's wrapper: a small view effect over Android's own RippleDrawable,
 * drawn over the view's background. Duration and centring are the library's; Android's ripple keeps its own.
 */
package anywheresoftware.b4a.object;

import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import anywheresoftware.b4a.BA;

public class RippleViewWrapper {
	public void Initialize(BA ba, View view, int color, int duration, boolean centered) {
		view.setBackground(new RippleDrawable(ColorStateList.valueOf(color), view.getBackground(), null));
	}
}
