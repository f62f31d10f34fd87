/*
 * Exposes a FrameLayout-based view to B4A code for adding, fetching, removing and iterating
 * children, directly or recursively. Children are positioned by FrameLayout gravity, re-exported
 * as the GRAVITY_ constants. Elevation is reached through reflection and only on API 21 and later;
 * on older systems reads return 0 and writes do nothing. Get and getSize implement BA.IterableList
 * over the direct children.
 */
package pelvavia.api.googlevr.widgets;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

@BA.Hide
public class FrameLayoutWrapper<T extends FrameLayout> extends ViewWrapper<T> implements BA.IterableList {
    public static final int GRAVITY_BOTTOM = Gravity.BOTTOM;
    public static final int GRAVITY_CENTER = Gravity.CENTER;
    public static final int GRAVITY_CENTER_HORIZONTAL = Gravity.CENTER_HORIZONTAL;
    public static final int GRAVITY_CENTER_VERTICAL = Gravity.CENTER_VERTICAL;
    public static final int GRAVITY_FILL = Gravity.FILL;
    public static final int GRAVITY_FILL_HORIZONTAL = Gravity.FILL_HORIZONTAL;
    public static final int GRAVITY_FILL_VERTICAL = Gravity.FILL_VERTICAL;
    public static final int GRAVITY_LEFT = Gravity.LEFT;
    public static final int GRAVITY_NO_GRAVITY = Gravity.NO_GRAVITY;
    public static final int GRAVITY_RIGHT = Gravity.RIGHT;
    public static final int GRAVITY_TOP = Gravity.TOP;

    public FrameLayoutWrapper() {
    }

    public void AddView(View view, int Width, int Height, int Gravity) {
        // Width and Height take pixel sizes or the LayoutParams MATCH_PARENT and WRAP_CONTENT
        // values; Gravity takes GRAVITY_ flags, which can be combined bitwise.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Width, Height, Gravity);
        getObject().addView(view, lp);
    }

    public ConcreteViewWrapper GetView(int Index) {
        ConcreteViewWrapper cvw = new ConcreteViewWrapper();
        // getChildAt returns null for an index outside the children, so the returned wrapper then
        // holds null.
        cvw.setObject(getObject().getChildAt(Index));
        return cvw;
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void RemoveViewAt(int Index) {
        getObject().removeViewAt(Index);
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    public float getElevation() throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Called by reflection, so the returned Float is unboxed and any reflection failure
            // surfaces as the declared Exception.
            return (Float) View.class.getDeclaredMethod("getElevation").invoke(getObject());
        } else {
            return 0;
        }
    }

    public void setElevation(@BA.Pixel float value) throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            View.class.getDeclaredMethod("setElevation", float.class).invoke(getObject(), value);
    }

    public void SetElevationAnimated(int Duration, @BA.Pixel float value) throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float current = getElevation();
            setElevation(value);
            // Elevation jumps to the target while translationZ starts at the difference and eases
            // to 0, so the visible depth moves smoothly; e.g. current 4 and value 10 set elevation
            // 10 and animate translationZ from -6 to 0, a depth going from 4 to 10.
            ObjectAnimator anim = ObjectAnimator.ofFloat(getObject(), "translationZ",
                    current - value, 0);
            anim.setDuration(Duration);
            anim.start();
        }
    }

    @BA.Hide
    public Object Get(int index) {
        return GetView(index).getObject();
    }

    @BA.Hide
    public int getSize() {
        return getNumberOfViews();
    }

    public BA.IterableList GetAllViewsRecursive()
    {
        return new ActivityWrapper.AllViewsIterator(getObject());
    }
}
