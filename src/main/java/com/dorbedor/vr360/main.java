/*
 * Hosts the single activity of a panorama tour app, bridging Android lifecycle callbacks to event
 * methods looked up by lowercase name on processBA, such as activity_create reaching
 * _activity_create. onCreate builds the layout and polls with WaitForLayout until it has a size,
 * then afterFirstLayout creates the process globals, the per-activity globals and raises create
 * and resume in that order. The event methods switch the screen between splash, home, choice,
 * hotspot, about and shake-triggered auto tour layouts, and each screen rebuilds the shared
 * vrPanorama view through _initializevr_player. The three hotspot arrays are parallel: index i of
 * names, descriptions and images describe the same place.
 */
package com.dorbedor.vr360;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.object.RippleViewWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

import de.donmanfred.MaterialCircleProgressWrapper;

import pelvavia.api.googlevr.VrConstants;
import pelvavia.api.googlevr.widgets.VrPanoramaView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set when a create or resume starts and cleared in onPause, so it is null whenever no
	 * instance of this activity is in the foreground; the static event methods reach every view
	 * through it.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width, which stops further
	 * polling for this create.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout of the process finishes, so activity_create
	 * receives true exactly once per process.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the module-level _process_globals methods run once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing, so the next non-first onCreate can
     * finish it and keep one live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached result of subExists, null meaning not looked up yet; onKeyUpSubExist works the
     * same way for key-up.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * Created in _process_globals; both timers are reused and only re-initialized or enabled by
     * the event methods.
     */
    public static Timer _splashtimer = null;
    public static Timer _autotourtimer = null;
    /**
     * Counts splash ticks; drives the fade-in alpha and ends the splash after 500 ticks.
     */
    public static int _splashtickcount = 0;
    public static String[] _hotspotnames = null;
    public static String[] _hotspotdescriptions = null;
    public static String[] _hotspotimages = null;
    /**
     * Sound id returned by the sound pool when break.mp3 is loaded, played on each shake.
     */
    public static int _breaksoundid = 0;
    /**
     * Index into the hotspot arrays for the place shown on the description screen; the previous
     * and next buttons step from it.
     */
    public static int _currenthotspot = 0;
    /**
     * Index of the next image the auto tour shows; kept in 0..7 by the tick handler.
     */
    public static int _autotourtimer_counter = 0;

    /**
     * Shared panorama view; each screen shuts it down and re-initializes it rather than keeping
     * one per screen.
     */
    public VrPanoramaView vrPanorama = null;
    public CanvasWrapper.BitmapWrapper _guzomapvr_bitmap = null;
    public PanelWrapper _bg_panel = null;
    public MaterialCircleProgressWrapper _gebeyaprogressbar = null;
    public PanelWrapper _hotspotthumb = null;
    public PanelWrapper _bg_home = null;
    public ButtonWrapper _about_btn = null;
    public ButtonWrapper _entervr_btn = null;
    public RippleViewWrapper rippleView = null;
    public LabelWrapper _hotspot_title = null;
    public Phone.PhoneSensors phoneSensors = null;
    public SoundPoolWrapper soundPool = null;
    public ScrollViewWrapper _aboutscrollviewer = null;
    public PanelWrapper _scroll_container = null;
    public LabelWrapper _detaillbl = null;
    public starter starterModule = null;
    public gebeyavr_controller _gebeyavr_controller = null;
    public shake shakeModule = null;
    public statemanager stateManagerModule = null;
    
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The process BA and the device scale are created only once per process; later creates
        // reuse them.
        if (isFirst) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.dorbedor.vr360", "com.dorbedor.vr360.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Made current before the layout wait, because WaitForLayout and afterFirstLayout act only
        // on mostCurrent.
        mostCurrent = this;
		// Clears the old activity link so nothing reaches a stale activity BA until
		// afterFirstLayout sets a new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so WaitForLayout polls again for this new layout.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// the starter service may need to run first; it then continues with the layout wait itself
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	// polls until the layout has a size, then finishes the activity creation
	static class WaitForLayout implements Runnable {

		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Width is 0 until Android has measured the layout; the runnable reposts itself every
			// 5 ms until it is laid out.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size, so later child layouts are placed
			// against a fixed size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A poll that completes after another instance became current must not initialize this
        // one.
        if (mostCurrent != this)
            return;
		// The activity BA is built only here, after layout, so activityBA stays null during the
		// wait; onResume relies on that.
		activityBA = new BA(this, layout, processBA, "com.dorbedor.vr360", "com.dorbedor.vr360.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity's layouts will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Extra events are raised only when the runtime reports shell mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dorbedor.vr360.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: _process_globals creates the timers and _globals creates the view
        // wrappers and hotspot arrays, and _activity_create uses both, so raising create first
        // would hit null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // The lowercase event name reaches _activity_create, with isFirst passed as its first-time
        // flag before it is cleared below.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create event left another instance current, resume is left to that instance.
		if (mostCurrent != this)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so items added by addMenuItem during the create event are
        // shown; reflection is used because the method exists only from API 11.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items before the menu exists; onCreateOptionsMenu turns the list into real
	 * items.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists;
            // reflection keeps this working on builds without ActionBar, with failures only
            // printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation; with no collected items, false means
        // no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar are shown in the action bar when there is room, only
                    // on API 11 or later.
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each click raises the item's lowercase event name plus "_click", with the item title
			// as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home item is routed to the activity_actionbarhomeclick sub instead of the
        // menu click listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
            }
        @Override
        public boolean onPrepareOptionsMenu(android.view.Menu menu) {
            super.onPrepareOptionsMenu(menu);
		    // The hook's return value is ignored; the menu is always shown.
		    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		    return true;
	    
			}
	 protected void onStart() {
		 super.onStart();
        processBA.runHook("onstart", this, null);
}
	 protected void onStop() {
	    super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, and carries the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName; 
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// Raised from the UI thread so the handler runs during the click.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The lookup happens on the first key press and is reused for every later one.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the handler runs later from the
			// message queue, so the event result cannot change what this call returns.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled inline so the handler's result decides whether the
				// default key handling runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A handler that returns nothing or true consumes the key; false on Back finishes the
			// activity, and false on any other key falls through to the default.
			if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same caching as onKeyDown, and null or true from activity_keyup consumes the key.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout ran has no activity wrapper and raises no
        // events.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the user-closed flag, so _activity_pause tells a close from a
        // temporary pause.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so isAnyActivityVisible reports false and ResumeMessage posts for this instance
        // do nothing.
        mostCurrent = null;

        // Only an instance that may come back is remembered; a finishing one needs no later
        // finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// The old instance is gone, so a later create has nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
       if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
       	// Resume is raised from a posted message rather than inline, so it runs after onResume has
       	// returned.
       	ResumeMessage rm = new ResumeMessage(mostCurrent); 
       	BA.handler.post(rm);
       }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises resume only if it is still the current instance when
     * the message runs, so a pause before that skips the event.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (main.mostCurrent != null && main.mostCurrent == activity.get()) {
				processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
				processBA.raiseEvent(main.mostCurrent._activity, "activity_resume", (Object[]) null);
			}
		}
    }
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
		    // Results go to the runtime first, then to the hook, which receives only the two codes
		    // and not the data intent.
		    processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		}
    private static void initializeGlobals() {
		// Reaches _globals, which rebuilds all per-activity view wrappers and the hotspot arrays
		// on every create.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(final int requestCode,final String[] permissions, final int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, and each takes the result at the same index.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * True between a create or resume and the next pause of this activity.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static boolean _gebeyavr_db_query_bool(String _sqlquery) throws Exception{
return BA.ObjectToBoolean("");
}
public static String _gebeyavr_db_query_string(String _sqlquery) throws Exception{
return "";
}
public static boolean _gebeyavr_keypress(int _keycode) throws Exception{
return false;
}
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
// The event name prefix is set on the activity wrapper before any layout is loaded.
mostCurrent._activity.Initialize(mostCurrent.activityBA,"DorbedorVR");
// The first start shows the splash, styles the progress bar and makes sure no panorama is left
// running; the splash timer later moves on to the home screen.
if (_firsttime) { 
_firsttime_app_start();
_progressbar_config();
_destroyvr_player();
 }else {
// a splash that an earlier instance left running would load the home screen over this one
_splashtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// only rebuild the choice screen when no saved state could be restored
if (!mostCurrent.stateManagerModule._restorestate(mostCurrent.activityBA,mostCurrent._activity,"Main",60)) { 
mostCurrent._activity.LoadLayout("02_Choice_Screen",mostCurrent.activityBA);
// The panorama fills the thumbnail panel, taking its size from the panel as laid out by the choice
// layout.
mostCurrent._hotspotthumb.AddView(_initializevr_player("choose_pano.jpg").getObject(),(int) (0),(int) (0),mostCurrent._hotspotthumb.getWidth(),mostCurrent._hotspotthumb.getHeight());
 };
 };
// The accelerometer is chosen here but only delivers data after StartListening in
// _activity_resume.
mostCurrent.phoneSensors.Initialize(mostCurrent.phoneSensors.TYPE_ACCELEROMETER);
// Names this activity module as the target of the shake module's callback.
mostCurrent.shakeModule.callbackName = "Main";
// One stream at most, enough for the single break sound.
mostCurrent.soundPool.Initialize((int) (1));
_breaksoundid = mostCurrent.soundPool.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"break.mp3");
// The auto tour only runs after a shake, so it is stopped on every create.
_autotourtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
// A user close shuts the player down. Any other pause only pauses its rendering, and resume
// starts it again.
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
_destroyvr_player();
 }else if (mostCurrent.vrPanorama.IsInitialized()) { 
mostCurrent.vrPanorama.PauseRendering();
 };
// Sensors are stopped on every pause and started again on resume, so no shake is seen while
// paused.
mostCurrent.phoneSensors.StopListening(processBA);
// A user close discards saved state for this module; a temporary pause saves the current views so
// the next create can restore them.
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent.stateManagerModule._resetstate(mostCurrent.activityBA,"Main");
 }else {
mostCurrent.stateManagerModule._savestate(mostCurrent.activityBA,mostCurrent._activity,"Main");
 };
// Settings are saved on every pause, whichever state branch ran.
mostCurrent.stateManagerModule._savesettings(mostCurrent.activityBA);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
public static String  _activity_resume() throws Exception{
try {
// Resuming a view that was shut down or never set up is skipped by the initialized check.
if (mostCurrent.vrPanorama.IsInitialized()) { 
mostCurrent.vrPanorama.ResumeRendering();
 };
// Sensor events use the "sensor" prefix and so reach _sensor_sensorchanged.
mostCurrent.phoneSensors.StartListening(processBA,"sensor");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
public static String  _about_btn_click() throws Exception{
_showabout();
return "";
}
public static String  _autotourtimerevent_tick() throws Exception{
try { 
// Counter 6 loads the last image and becomes 7; the next tick sees 7, resets to 0 and loads the
// first image again, so the tour loops over indexes 0 to 6.
if (_autotourtimer_counter>6) { 
_autotourtimer_counter = (int) (0);
 };
// Reuses the shared bitmap wrapper and the panorama view without re-initializing the view.
mostCurrent._guzomapvr_bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_hotspotimages[_autotourtimer_counter]);
mostCurrent.vrPanorama.LoadImageFromBitmap(mostCurrent._guzomapvr_bitmap.getObject(),VrConstants.INPUT_TYPE_MONO);
mostCurrent.vrPanorama.setDisplayMode(VrConstants.DISPLAY_MODE_VR);
_autotourtimer_counter = (int) (_autotourtimer_counter+1);
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
// On any failure the tour restarts from the first image and the home screen is loaded.
_autotourtimer_counter = (int) (0);
_splash_end();
 };
return "";
}
public static String  _backabout_btn_click() throws Exception{
// Clears the about screen first, because _splash_end loads the home layout without removing
// existing views.
mostCurrent._activity.RemoveAllViews();
_splash_end();
return "";
}
public static String  _backvr_btn_click() throws Exception{
_showchoicescreen();
return "";
}
public static String  _destroyvr_player() throws Exception{
// Both steps run only for an initialized view, so calling this with no panorama loaded does
// nothing.
if (mostCurrent.vrPanorama.IsInitialized()) { 
mostCurrent.vrPanorama.PauseRendering();
mostCurrent.vrPanorama.Shutdown();
 };
return "";
}
public static String  _entervr_btn_click() throws Exception{
try { 
_showchoicescreen();
// The progress bar is hidden after the choice layout has loaded.
mostCurrent._gebeyaprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
			anywheresoftware.b4a.keywords.Common.Log("VR Engine isn't properly loaded");
 };
return "";
}
public static String  _firsttime_app_boot() throws Exception{
return "";
}
public static String  _firsttime_app_start() throws Exception{
mostCurrent._activity.LoadLayout("00_SplashScreen",mostCurrent.activityBA);
// A 6 ms interval; the tick handler ends the splash after 500 ticks, nominally about 3 seconds.
_splashtimer.Initialize(processBA,"SplashScreenTimer",(long) (6));
_splashtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Zeroed after the timer is started but before its first tick runs.
_splashtickcount = (int) (0);
return "";
}
public static String  _fullscreen_mode_click() throws Exception{
try { 
mostCurrent.vrPanorama.setDisplayMode(VrConstants.DISPLAY_MODE_FULLSCREEN);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
			anywheresoftware.b4a.keywords.Common.Log("VR Engine isn't properly loaded");
 };
return "";
}
public static String  _globals() throws Exception{
mostCurrent.vrPanorama = new pelvavia.api.googlevr.widgets.VrPanoramaView();
mostCurrent._guzomapvr_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_splashtickcount = 0;
mostCurrent._bg_panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._gebeyaprogressbar = new de.donmanfred.MaterialCircleProgressWrapper();
mostCurrent._hotspotthumb = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bg_home = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._about_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._entervr_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent.rippleView = new anywheresoftware.b4a.object.RippleViewWrapper();
mostCurrent._hotspotnames = new String[(int) (0)];
java.util.Arrays.fill(mostCurrent._hotspotnames,"");
// The three arrays are replaced with seven entries each; _showhotspot and the tablet clicks rely
// on indexes 0 to 6 lining up across them.
mostCurrent._hotspotnames = new String[]{"Reception OutDoor","Reception Indoor","Balcony","Co-Working Area","ClassRoom I","ClassRoom II","Conference Room"};
mostCurrent._hotspotdescriptions = new String[(int) (0)];
java.util.Arrays.fill(mostCurrent._hotspotdescriptions,"");
mostCurrent._hotspotdescriptions = new String[]{"The reception outdoor is the main bridge showcasing the view of the entire office spaces located in Lumora. Tavenor - incubated office on the left along with the conference room next to it and indoor reception area where classrooms are located on the right side of it.","This area offers Lumora’s guests or visitors to have a seat in comfortable seats as they wait for their appointments to take place; showcasing a slideshow on the screen displayed on the right of all the events Lumora has taken part of in the past.","The balcony area comprises of the main office of Brightwell Studio on the left and relaxing couches on the right side to have a seat and enjoy the fresh air that flows from the second floor of the building. This is also the typical place where the Lumora team comes out to have and enjoy some lunch or coffee.","Our workspace design features two separate cubicle like desks and comfortable couches facilitating up to 30 individuals with full glass windows to have a full transparency of the natural light. This shared space has the vibe that will inspire both the trainers and trainees to collaborate and work together on the projects they are engaged in.","We provide the best training Lumora has to offer in this classroom where we can facilitate an approximate of 30 trainees in the best comfort possible; loaded with a high performance computers for students to work and practice the training provided by the trainers.","Relatively smaller classroom facilitating around 20 trainees with great devices that are optimized for software development with interactive projectors to provide resource for students to be able to enhance the classroom experience.","This is the area where Lumora team gather around in order to have important meetings about a certain idea or problem related to a particular topic. The conference room is large enough to accommodate an estimate of 20 people to come together and discuss on solutions related to Lumora."};
mostCurrent._hotspotimages = new String[(int) (0)];
java.util.Arrays.fill(mostCurrent._hotspotimages,"");
mostCurrent._hotspotimages = new String[]{"[p]reception_out.jpg","[p]reception_in.jpg","[p]balcony.jpg","[p]coworking.jpg","[p]classroom_i.jpg","[p]classroom_ii.jpg","[p]conference.jpg"};
mostCurrent._hotspot_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent.phoneSensors = new anywheresoftware.b4a.phone.Phone.PhoneSensors();
mostCurrent.soundPool = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_breaksoundid = 0;
_currenthotspot = (int) (0);
mostCurrent._aboutscrollviewer = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scroll_container = new anywheresoftware.b4a.objects.PanelWrapper();
_autotourtimer_counter = 0;
mostCurrent._detaillbl = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Shuts down any earlier panorama, sets up the shared view in embedded mode with touch tracking
 * and no extra buttons, loads a mono image from assets and returns the view for the caller to add
 * to a panel.
 */
public static VrPanoramaView  _initializevr_player(String _imagesrc) throws Exception{
_destroyvr_player();
// The "GuzomapVR" prefix names the events this view raises.
mostCurrent.vrPanorama.Initialize2(mostCurrent.activityBA,"GuzomapVR");
mostCurrent.vrPanorama.setDisplayMode(VrConstants.DISPLAY_MODE_EMBEDDED);
mostCurrent.vrPanorama.setFullscreenButtonEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent.vrPanorama.setStereoModeButtonEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent.vrPanorama.setInfoButtonEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent.vrPanorama.setTouchTrackingEnabled(anywheresoftware.b4a.keywords.Common.True);
// The image name is an asset path; the bitmap is loaded into the shared wrapper, replacing the one
// shown before.
mostCurrent._guzomapvr_bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagesrc);
mostCurrent.vrPanorama.LoadImageFromBitmap(mostCurrent._guzomapvr_bitmap.getObject(),VrConstants.INPUT_TYPE_MONO);
return mostCurrent.vrPanorama;
}
public static String  _showabout() throws Exception{
try { 
_destroyvr_player();
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("04_AutoTour",mostCurrent.activityBA);
// The scroll panel gets a fixed 300 dip height before its content layout is loaded into it.
mostCurrent._aboutscrollviewer.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)));
mostCurrent._aboutscrollviewer.getPanel().LoadLayout("ScrollView_Container",mostCurrent.activityBA);
mostCurrent._gebeyaprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
// If any step fails, the home screen is shown instead.
_splash_end();
 };
return "";
}
public static String  _showchoicescreen() throws Exception{
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("02_Choice_Screen",mostCurrent.activityBA);
// A new panorama is made for every visit to the choice screen, since _initializevr_player shuts
// down the previous one.
mostCurrent._hotspotthumb.AddView(_initializevr_player("choose_pano.jpg").getObject(),(int) (0),(int) (0),mostCurrent._hotspotthumb.getWidth(),mostCurrent._hotspotthumb.getHeight());
return "";
}
public static String  _showhotspot(String _hotspotname) throws Exception{
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("03_HotspotDescriptionScreen",mostCurrent.activityBA);
mostCurrent._hotspot_title.setText(BA.ObjectToCharSequence(_hotspotname));
// Returns the position of the name among the seven hotspot names, so case i uses index i of every
// array; a name matching none of them only logs "Error" on the already loaded layout.
switch (BA.switchObjectToInt(_hotspotname,mostCurrent._hotspotnames[(int) (0)],mostCurrent._hotspotnames[(int) (1)],mostCurrent._hotspotnames[(int) (2)],mostCurrent._hotspotnames[(int) (3)],mostCurrent._hotspotnames[(int) (4)],mostCurrent._hotspotnames[(int) (5)],mostCurrent._hotspotnames[(int) (6)])) {
case 0: {
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._hotspotnames[(int) (0)]+" is clicked");
mostCurrent._hotspotthumb.AddView(_initializevr_player(_hotspotimages[(int) (0)]).getObject(),(int) (0),(int) (0),mostCurrent._hotspotthumb.getWidth(),mostCurrent._hotspotthumb.getHeight());
// Saved so the previous and next buttons can step relative to this place.
_currenthotspot = (int) (0);
mostCurrent._detaillbl.setText(BA.ObjectToCharSequence(mostCurrent._hotspotdescriptions[(int) (0)]));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._hotspotnames[(int) (1)]+" is clicked");
mostCurrent._hotspotthumb.AddView(_initializevr_player(_hotspotimages[(int) (1)]).getObject(),(int) (0),(int) (0),mostCurrent._hotspotthumb.getWidth(),mostCurrent._hotspotthumb.getHeight());
_currenthotspot = (int) (1);
mostCurrent._detaillbl.setText(BA.ObjectToCharSequence(mostCurrent._hotspotdescriptions[(int) (1)]));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._hotspotnames[(int) (2)]+" is clicked");
mostCurrent._hotspotthumb.AddView(_initializevr_player(_hotspotimages[(int) (2)]).getObject(),(int) (0),(int) (0),mostCurrent._hotspotthumb.getWidth(),mostCurrent._hotspotthumb.getHeight());
_currenthotspot = (int) (2);
mostCurrent._detaillbl.setText(BA.ObjectToCharSequence(mostCurrent._hotspotdescriptions[(int) (2)]));
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._hotspotnames[(int) (3)]+" is clicked");
mostCurrent._hotspotthumb.AddView(_initializevr_player(_hotspotimages[(int) (3)]).getObject(),(int) (0),(int) (0),mostCurrent._hotspotthumb.getWidth(),mostCurrent._hotspotthumb.getHeight());
_currenthotspot = (int) (3);
mostCurrent._detaillbl.setText(BA.ObjectToCharSequence(mostCurrent._hotspotdescriptions[(int) (3)]));
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._hotspotnames[(int) (4)]+" is clicked");
mostCurrent._hotspotthumb.AddView(_initializevr_player(_hotspotimages[(int) (4)]).getObject(),(int) (0),(int) (0),mostCurrent._hotspotthumb.getWidth(),mostCurrent._hotspotthumb.getHeight());
_currenthotspot = (int) (4);
mostCurrent._detaillbl.setText(BA.ObjectToCharSequence(mostCurrent._hotspotdescriptions[(int) (4)]));
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._hotspotnames[(int) (5)]+" is clicked");
mostCurrent._hotspotthumb.AddView(_initializevr_player(_hotspotimages[(int) (5)]).getObject(),(int) (0),(int) (0),mostCurrent._hotspotthumb.getWidth(),mostCurrent._hotspotthumb.getHeight());
_currenthotspot = (int) (5);
mostCurrent._detaillbl.setText(BA.ObjectToCharSequence(mostCurrent._hotspotdescriptions[(int) (5)]));
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._hotspotnames[(int) (6)]+" is clicked");
mostCurrent._hotspotthumb.AddView(_initializevr_player(_hotspotimages[(int) (6)]).getObject(),(int) (0),(int) (0),mostCurrent._hotspotthumb.getWidth(),mostCurrent._hotspotthumb.getHeight());
_currenthotspot = (int) (6);
mostCurrent._detaillbl.setText(BA.ObjectToCharSequence(mostCurrent._hotspotdescriptions[(int) (6)]));
 break; }
default: {
anywheresoftware.b4a.keywords.Common.Log("Error");
 break; }
}
;
return "";
}
public static String  _process_globals() throws Exception{
// Both timers are created once per process; later code only re-initializes or enables them.
_splashtimer = new anywheresoftware.b4a.objects.Timer();
_autotourtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _progressbar_config() throws Exception{
// A fixed value of 50 on the circular bar.
mostCurrent._gebeyaprogressbar.setProgress((int) (50));
// Two colours, each with alpha 150 out of 255.
mostCurrent._gebeyaprogressbar.setColors(new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (248),(int) (98),(int) (18)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (102),(int) (45),(int) (145))});
mostCurrent._gebeyaprogressbar.setShowArrow(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gebeyaprogressbar.setCircleBackgroundEnabled(anywheresoftware.b4a.keywords.Common.False);
// The stroke width is given in dips and scaled to pixels for the device.
mostCurrent._gebeyaprogressbar.setProgressStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
return "";
}
public static String  _sensor_sensorchanged(float[] _values) throws Exception{
// Every accelerometer reading is passed to the shake module, which decides when a shake happened.
mostCurrent.shakeModule.onSensorData(mostCurrent.activityBA,_values);
return "";
}
public static String  _shakeevent() throws Exception{
try { 
// Re-initializing with a 25000 ms interval, so the first tour image appears 25 seconds after the
// shake.
_autotourtimer.Initialize(processBA,"AutoTourTimerEvent",(long) (25000));
_autotourtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_destroyvr_player();
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("AutoTour_Shake",mostCurrent.activityBA);
mostCurrent.vrPanorama.setFullscreenButtonEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent.vrPanorama.setStereoModeButtonEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent.vrPanorama.setInfoButtonEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent.vrPanorama.setTouchTrackingEnabled(anywheresoftware.b4a.keywords.Common.False);
// Plays the break sound at full volume on both channels, priority 1, no loop, normal rate.
mostCurrent.soundPool.Play(_breaksoundid,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
_splash_end();
 };
return "";
}
public static String  _splash_end() throws Exception{
// Stopping the splash timer keeps it from calling this again on its next tick.
_splashtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.LoadLayout("01_HomeScreen",mostCurrent.activityBA);
// The panorama fills the home background panel at the panel's laid-out size.
mostCurrent._bg_home.AddView(_initializevr_player("choose_pano.jpg").getObject(),(int) (0),(int) (0),mostCurrent._bg_home.getWidth(),mostCurrent._bg_home.getHeight());
// Both home buttons get a white ripple with value 75 through the same wrapper.
mostCurrent.rippleView.Initialize(mostCurrent.activityBA,mostCurrent._entervr_btn.getObject(),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (75),anywheresoftware.b4a.keywords.Common.False);
mostCurrent.rippleView.Initialize(mostCurrent.activityBA,mostCurrent._about_btn.getObject(),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (75),anywheresoftware.b4a.keywords.Common.False);
// Returning home stops any running auto tour.
_autotourtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _splashscreentimer_tick() throws Exception{
_splashtickcount = (int) (_splashtickcount+1);
// fades the background in over the first ticks
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (anywheresoftware.b4a.keywords.Common.Min(_splashtickcount*5,255)),(int) (250),(int) (250),(int) (250)));
// The alpha term is tick times 5, reaching 255 at tick 51; at tick 501 the splash ends.
if (_splashtickcount>500) { 
_splash_end();
 };
return "";
}
/**
 * Each tablet button opens the hotspot at its number minus one, from index 0 to 6.
 */
public static String  _tablet_01_click() throws Exception{
_showhotspot(mostCurrent._hotspotnames[(int) (0)]);
return "";
}
public static String  _tablet_02_click() throws Exception{
_showhotspot(mostCurrent._hotspotnames[(int) (1)]);
return "";
}
public static String  _tablet_03_click() throws Exception{
_showhotspot(mostCurrent._hotspotnames[(int) (2)]);
return "";
}
public static String  _tablet_04_click() throws Exception{
_showhotspot(mostCurrent._hotspotnames[(int) (3)]);
return "";
}
public static String  _tablet_05_click() throws Exception{
_showhotspot(mostCurrent._hotspotnames[(int) (4)]);
return "";
}
public static String  _tablet_06_click() throws Exception{
_showhotspot(mostCurrent._hotspotnames[(int) (5)]);
return "";
}
public static String  _tablet_07_click() throws Exception{
_showhotspot(mostCurrent._hotspotnames[(int) (6)]);
return "";
}
public static String  _prevbtn_click() throws Exception{
try { 
// Steps to the previous place; with _currenthotspot at 0 the index is -1, the array access throws
// before _showhotspot runs, and the catch only records the exception.
_showhotspot(mostCurrent._hotspotnames[-1+_currenthotspot]);
 } 
       catch (Exception e2) {
			processBA.setLastException(e2);};
return "";
}
public static String  _vr_mode_click() throws Exception{
try { 
mostCurrent.vrPanorama.setDisplayMode(VrConstants.DISPLAY_MODE_VR);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
			anywheresoftware.b4a.keywords.Common.Log("VR Engine isn't properly loaded");
 };
return "";
}
public static String  _nextbtn_click() throws Exception{
try { 
// Steps to the next place; from index 6 the index 7 throws before _showhotspot runs, and the catch
// only records the exception.
_showhotspot(mostCurrent._hotspotnames[1+_currenthotspot]);
 } 
       catch (Exception e2) {
			processBA.setLastException(e2);};
return "";
}
public static void initializeProcessGlobals() {
    
    // The flag is set before the calls, so a failing module is not retried on a later create.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
gebeyavr_controller._process_globals();
shake._process_globals();
statemanager._process_globals();
		} catch (Exception e) {
			// Checked exceptions from the module initializers are rethrown unchecked, so
			// afterFirstLayout does not declare them.
			throw new RuntimeException(e);
		}
	}
	
}
}
