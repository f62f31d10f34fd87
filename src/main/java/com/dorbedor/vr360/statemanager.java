package com.dorbedor.vr360;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

public class statemanager {
	// Application level objects:
	public static JSONObject _states = null;

	/**
	 * Each view of the activity in order, as its class and what it shows: a label's or button's text, a
	 * scroll view's position, and nothing for other views.
	 */
	public static JSONArray _viewsof(ActivityWrapper _activity) throws Exception {
		JSONArray _views = new JSONArray();
		ActivityWrapper.AllViewsIterator _all = new ActivityWrapper.AllViewsIterator(_activity.getObject());
		for (int _i = 0; _i < _all.getSize(); _i++) {
			View _v = (View) _all.Get(_i);
			_views.put(new JSONArray().put(_v.getClass().getName()).put(_v instanceof TextView ? ((TextView) _v).getText().toString()
					: _v instanceof ScrollView ? String.valueOf(_v.getScrollY()) : ""));
		}
		return _views;
	}

	public static String _savestate(BA _ba, ActivityWrapper _activity, String _name) throws Exception {
		_states.put(_name, new JSONObject().put("time", DateTime.getNow()).put("views", _viewsof(_activity)));
		return "";
	}

	/**
	 * Applies the state kept under the name, when there is one, no older than the given minutes, for the
	 * same views as the activity holds now.
	 */
	public static boolean _restorestate(BA _ba, ActivityWrapper _activity, String _name, int _validperiodinminutes) throws Exception {
		JSONObject _state = _states.optJSONObject(_name);
		if (_state == null || DateTime.getNow() - _state.getLong("time") > _validperiodinminutes * 60000L)
			return false;
		JSONArray _kept = _state.getJSONArray("views");
		ActivityWrapper.AllViewsIterator _all = new ActivityWrapper.AllViewsIterator(_activity.getObject());
		if (_kept.length() != _all.getSize())
			return false;
		for (int _i = 0; _i < _kept.length(); _i++) {
			if (!_kept.getJSONArray(_i).getString(0).equals(_all.Get(_i).getClass().getName()))
				return false;
		}
		for (int _i = 0; _i < _kept.length(); _i++) {
			View _v = (View) _all.Get(_i);
			String _value = _kept.getJSONArray(_i).getString(1);
			if (_v instanceof TextView)
				((TextView) _v).setText(_value);
			else if (_v instanceof ScrollView)
				_v.scrollTo(0, Integer.parseInt(_value));
		}
		return true;
	}

	public static String _resetstate(BA _ba, String _name) throws Exception {
		_states.remove(_name);
		return "";
	}

	/** The kept states are written to this file of the app's internal files. */
	public static java.io.File _settingsfile() {
		return new java.io.File(main.processBA.context.getFilesDir(), "statemanager.json");
	}

	public static String _savesettings(BA _ba) throws Exception {
		java.io.FileOutputStream _out = new java.io.FileOutputStream(_settingsfile());
		try {
			_out.write(_states.toString().getBytes("UTF-8"));
		} finally {
			_out.close();
		}
		return "";
	}

	public static String _process_globals() throws Exception {
		_states = new JSONObject();
		if (_settingsfile().exists()) {
			java.util.Scanner _in = new java.util.Scanner(_settingsfile(), "UTF-8");
			try {
				_states = new JSONObject(_in.useDelimiter("\\A").next());
			} finally {
				_in.close();
			}
		}
		return "";
	}

}
