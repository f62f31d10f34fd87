package pelvavia.api.googlevr.widgets;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Gives a FrameLayout child management, and lets B4A For Each loops iterate its direct children.
 */
@BA.Hide
public class FrameLayoutWrapper<T extends FrameLayout> extends ViewWrapper<T> implements BA.IterableList {
    /**
     * These values match android.view.Gravity. The combined ones are ORs of the simple ones, for
     * example CENTER 17 = 16 | 1 and FILL 119 = 112 | 7.
     */
    public static final int GRAVITY_BOTTOM = 80;
    public static final int GRAVITY_CENTER = 17;
    public static final int GRAVITY_CENTER_HORIZONTAL = 1;
    public static final int GRAVITY_CENTER_VERTICAL = 16;
    public static final int GRAVITY_FILL = 119;
    public static final int GRAVITY_FILL_HORIZONTAL = 7;
    public static final int GRAVITY_FILL_VERTICAL = 112;
    public static final int GRAVITY_LEFT = 3;
    public static final int GRAVITY_NO_GRAVITY = 0;
    public static final int GRAVITY_RIGHT = 5;
    public static final int GRAVITY_TOP = 48;

    public FrameLayoutWrapper() {
    }

    public void AddView(View view, int Width, int Height, int Gravity) {
        // Width and Height are in pixels, or the LayoutParams MATCH_PARENT and WRAP_CONTENT
        // values.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Width, Height, Gravity);
        ((FrameLayout) getObject()).addView(view, lp);
    }

    public ConcreteViewWrapper GetView(int Index) {
        ConcreteViewWrapper cvw = new ConcreteViewWrapper();
        // getChildAt returns null for an index outside 0 to count-1, and the wrapper then holds
        // null.
        cvw.setObject(((FrameLayout) getObject()).getChildAt(Index));
        return cvw;
    }

    public void RemoveAllViews() {
        ((FrameLayout) getObject()).removeAllViews();
    }

    public void RemoveViewAt(int Index) {
        ((FrameLayout) getObject()).removeViewAt(Index);
    }

    public int getNumberOfViews() {
        return ((FrameLayout) getObject()).getChildCount();
    }

    public float getElevation() throws Exception {
        if (Build.VERSION.SDK_INT >= 21) {
            // Called through reflection, so the code still loads on devices below API 21. There it
            // reads as 0.
            return (Float) View.class.getDeclaredMethod("getElevation").invoke(getObject());
        } else {
            return 0;
        }
    }

    public void setElevation(@BA.Pixel float value) throws Exception {
        // Below API 21 the value is silently ignored.
        if (Build.VERSION.SDK_INT >= 21)
            View.class.getDeclaredMethod("setElevation", float.class).invoke(getObject(), value);
    }

    /**
     * On devices below API 21 nothing happens and no animation runs.
     */
    public void SetElevationAnimated(int Duration, @BA.Pixel float value) throws Exception {
        if (Build.VERSION.SDK_INT >= 21) {
            float current = getElevation();
            // The target elevation is set first, and translationZ then starts at the difference
            // and eases to 0. The visible z therefore moves from the old elevation to the new one.
            // For example, going from 4 to 10 starts translationZ at -6.
            setElevation(value);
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
        // Walks every descendant, not just the direct children.
        return new ActivityWrapper.AllViewsIterator((ViewGroup)getObject());
    }
}
