/*
 * Stand-in for the MaterialCircleProgress library's wrapper: a small view over Android's own ProgressBar,
 * tinted with the first of its colours. A plain ProgressBar has no arrow, background circle or stroke
 * width, so those settings change nothing.
 */
package de.donmanfred;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import anywheresoftware.b4a.objects.ViewWrapper;

public class MaterialCircleProgressWrapper extends ViewWrapper<ProgressBar> {
	public void setProgress(int progress) {
		getObject().setProgress(progress);
	}

	public void setColors(int[] colors) {
		getObject().setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
	}

	public void setShowArrow(boolean show) {
	}

	public void setCircleBackgroundEnabled(boolean enabled) {
	}

	public void setProgressStrokeWidth(int width) {
	}
}
