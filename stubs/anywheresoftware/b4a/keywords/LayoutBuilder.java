/*
 * Stand-in for the B4A runtime's LayoutBuilder. A layout is a plain text file in the assets,
 * "<layout name>.layout", one view a line:
 *   name type parent left top width height colour [text]
 * type: Panel, Label, Button, ScrollView, Progress or VrPanorama; parent: a view named above, or "-" for
 * the view that the layout is loaded into; sizes in dip, -1 to fill the parent; colour #AARRGGBB or "-".
 * The views are created, bound to the module's fields of the same name (with or without "_"), their
 * "<name>_click" subs wired, and then the designer script LS_<layout name in lower case> runs with the
 * parent's size.
 */
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/** The rate serves the designer's autoscale functions, which these scripts do not call. */
	public static void setScaleRate(double rate) {
	}

	public static void loadLayout(String file, final BA ba, ViewGroup parent, int width, int height) throws Exception {
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(file + ".layout"), "UTF-8"));
		try {
			for (String line; (line = reader.readLine()) != null;) {
				if (line.trim().isEmpty() || line.startsWith("#"))
					continue;
				String[] f = line.trim().split("\\s+", 9);
				final String name = f[0];
				View v = create(ba.context, f[1]);
				v.setTag(name);
				ViewGroup p = f[2].equals("-") ? parent : (ViewGroup) views.get(f[2].toLowerCase(BA.cul)).vw.getObject();
				if (p instanceof ScrollView)
					p = (ViewGroup) p.getChildAt(0);
				p.addView(v, new BALayout.LayoutParams(dip(f[3]), dip(f[4]), dip(f[5]), dip(f[6])));
				if (!f[7].equals("-"))
					paint(v, Color.parseColor(f[7]));
				if (f.length > 8)
					((TextView) v).setText(f[8]);
				if (ba.subExists(name + "_click")) {
					v.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							ba.raiseEvent(view, name + "_click");
						}
					});
				}
				views.put(name.toLowerCase(BA.cul), new ViewWrapperAndAnchor(bind(ba, name, v)));
			}
		} finally {
			reader.close();
		}
		Class<?> script;
		try {
			script = Class.forName(ba.packageName + ".designerscripts.LS_" + file.toLowerCase(BA.cul));
		} catch (ClassNotFoundException e) {
			return;
		}
		script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width,
				height, Common.Density);
	}

	private static int dip(String value) {
		int v = Integer.parseInt(value);
		return v < 0 ? v : Common.DipToCurrent(v);
	}

	private static View create(Context context, String type) {
		if (type.equals("Panel"))
			return new BALayout(context);
		if (type.equals("Label"))
			return new TextView(context);
		if (type.equals("Button"))
			return new Button(context);
		if (type.equals("Progress"))
			return new ProgressBar(context);
		if (type.equals("VrPanorama"))
			return new com.google.vr.sdk.widgets.pano.VrPanoramaView(context);
		if (type.equals("ScrollView")) {
			ScrollView sv = new ScrollView(context);
			sv.addView(new BALayout(context), new ViewGroup.LayoutParams(-1, 0));
			return sv;
		}
		throw new IllegalArgumentException("unknown view type: " + type);
	}

	/** Buttons are darker while pressed; text is white on dark colours and black on light or see-through ones. */
	private static void paint(View v, int color) {
		if (v instanceof Button) {
			StateListDrawable d = new StateListDrawable();
			d.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(Color.rgb(Color.red(color) / 2,
					Color.green(color) / 2, Color.blue(color) / 2)));
			d.addState(new int[0], new ColorDrawable(color));
			v.setBackground(d);
		} else
			v.setBackgroundColor(color);
		if (v instanceof TextView)
			((TextView) v).setTextColor(Color.alpha(color) > 127 && Color.luminance(color) < 0.5f ? Color.WHITE : Color.BLACK);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static ViewWrapper<?> bind(BA ba, String name, View v) throws Exception {
		Object module = ba.activity;
		for (Field field : Class.forName(ba.className).getFields()) {
			if (ViewWrapper.class.isAssignableFrom(field.getType())
					&& (field.getName().equalsIgnoreCase(name) || field.getName().equalsIgnoreCase("_" + name))) {
				Object owner = Modifier.isStatic(field.getModifiers()) ? null : module;
				ViewWrapper w = (ViewWrapper) field.get(owner);
				if (w == null) {
					w = (ViewWrapper) field.getType().getDeclaredConstructor().newInstance();
					field.set(owner, w);
				}
				w.setObject(v);
				return w;
			}
		}
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(v);
		return w;
	}
}
