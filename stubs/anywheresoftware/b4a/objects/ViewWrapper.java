/*
 * Stand-in for the B4A runtime's ViewWrapper: holds a view. Left, top, width and height are those of its
 * BALayout.LayoutParams, so they read back as set right after they are set, before any layout pass.
 */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> {
	public static int lastId;
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	public void setVisible(boolean visible) {
		object.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private ViewGroup.LayoutParams lp() {
		return object.getLayoutParams();
	}

	private BALayout.LayoutParams place() {
		return (BALayout.LayoutParams) object.getLayoutParams();
	}

	public void setLeft(int left) {
		place().left = left;
		object.requestLayout();
	}

	public int getLeft() {
		return place().left;
	}

	public void setTop(int top) {
		place().top = top;
		object.requestLayout();
	}

	public int getTop() {
		return place().top;
	}

	public void setWidth(int width) {
		lp().width = width;
		object.requestLayout();
	}

	/** The width set, or the laid out width where it fills its parent. */
	public int getWidth() {
		return lp().width >= 0 ? lp().width : object.getWidth();
	}

	public void setHeight(int height) {
		lp().height = height;
		object.requestLayout();
	}

	public int getHeight() {
		return lp().height >= 0 ? lp().height : object.getHeight();
	}
}
