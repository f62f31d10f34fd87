/* Stand-in for the B4A runtime's ActivityWrapper: the activity's BALayout. */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.ArrayList;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		Initialize(ba, eventName);
	}

	public void Initialize(BA ba, String eventName) {
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		Initialize(ba, eventName);
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject(), getObject().getWidth(), getObject().getHeight());
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	/** Every view below the group, depth first, each before its children. */
	public static class AllViewsIterator implements BA.IterableList {
		private final ArrayList<View> views = new ArrayList<View>();

		public AllViewsIterator(ViewGroup group) {
			add(group);
		}

		private void add(ViewGroup group) {
			for (int i = 0; i < group.getChildCount(); i++) {
				View v = group.getChildAt(i);
				views.add(v);
				if (v instanceof ViewGroup)
					add((ViewGroup) v);
			}
		}

		public Object Get(int index) {
			return views.get(index);
		}

		public int getSize() {
			return views.size();
		}
	}
}
