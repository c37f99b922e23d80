/*
 * Runs a screen that pages through a remote list of clips or of programs inside a scroll view,
 * lets the user add a clip to or remove it from a local favourites table, and share it. onCreate
 * posts WaitForLayout, which waits until the layout has a width and then calls afterFirstLayout;
 * that method builds the activity BA, runs the globals and raises activity_create and
 * activity_resume by name through processBA, which reaches the static underscore handlers.
 * _activity_create and the two tab clicks reset the list and call _refresh or _refreshprograms,
 * which post an HTTP request. _jobdone appends one panel per JSON array element, and
 * _scroll1_scrollchanged asks for the next page when the bottom is reached. The loaders share
 * static state: _t (next y position), _ioffsett (items already requested), _isvheightt (page
 * size), _bloadpermissiont (request gate) and _clickscroll (active tab).
 */
package com.renvarel.islamasilTV;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class act_archive extends Activity implements B4AActivity{
	/**
	 * The instance that is currently resumed, or null while paused. onCreate and onResume set it
	 * and onPause clears it, and every static handler reaches its views through it.
	 */
	public static act_archive mostCurrent;
	/**
	 * Set once WaitForLayout has seen a nonzero width and reset in each onCreate, so each new
	 * instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it decides whether
	 * processBA is built and is passed as the firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing; a later onCreate finishes
     * that older instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Looked up lazily on the first key press; null means the handler lookup has not run yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static List _itemlist = null;
/**
 * Map of the clip whose share or favourite label was clicked, taken from that label's tag.
 */
public static Map _idclip = null;
/**
 * Y position in pixels where the next list panel is added; reset to 5 dip when a tab is chosen and
 * advanced by each panel's height plus 3 dip.
 */
public static int _t = 0;
/**
 * Page size: the number of items asked for in each request.
 */
public static int _isvheightt = 0;
/**
 * Number of items already requested; each request advances it by the page size.
 */
public static int _ioffsett = 0;
/**
 * Request gate: cleared when a request is posted and set again in _jobdone, whether the job
 * succeeded or failed.
 */
public static boolean _bloadpermissiont = false;
/**
 * Either "allclips" or "allprograms"; it picks which loader the scroll handler calls.
 */
public static String _clickscroll = "";
/**
 * Count of favourite rows found for a clip; above zero means it is a favourite.
 */
public static int _numberofmatches = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public wrap.jcvideoplayer.Hitex_VideoPlayer _videoplayer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _ht_show = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _ht_show_program = null;
public anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
public wir.hitex.recycler.Hitex_Glide _glide = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _error = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _placeholder = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll1 = null;
public de.donmanfred.AVLoadingIndicatorViewWrapper _li = null;
public anywheresoftware.b4a.objects.PanelWrapper _pload = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_root = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_pro = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_share = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_youtube = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_programs = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_clip = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public com.renvarel.islamasilTV.main _main = null;
public com.renvarel.islamasilTV.act_home _act_home = null;
public com.renvarel.islamasilTV.act_programs _act_programs = null;
public com.renvarel.islamasilTV.act_search _act_search = null;
public com.renvarel.islamasilTV.act_today _act_today = null;
public com.renvarel.islamasilTV.act_live _act_live = null;
public com.renvarel.islamasilTV.act_about _act_about = null;
public com.renvarel.islamasilTV.act_favorite _act_favorite = null;
public com.renvarel.islamasilTV.functions _functions = null;
public com.renvarel.islamasilTV.notificationprograms _notificationprograms = null;
public com.renvarel.islamasilTV.notificationallclips _notificationallclips = null;
public com.renvarel.islamasilTV.act_live_tv _act_live_tv = null;
public com.renvarel.islamasilTV.starter _starter = null;
public com.renvarel.islamasilTV.act_offline _act_offline = null;
public com.renvarel.islamasilTV.act_setting _act_setting = null;
public com.renvarel.islamasilTV.notificaionappversion _notificaionappversion = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The first creation builds the process-wide BA and records the screen density. A later
		// creation finishes any older instance that was paused without finishing.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.renvarel.islamasilTV", "com.renvarel.islamasilTV.act_archive");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (act_archive).");
				previous.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Clears the old activity BA reference; afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The starter helper is handed waitForLayout. Only when it returns true is the first
        // layout check posted here after 5 ms.
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}

/**
 * Polls every 5 ms until the layout has a nonzero width, then fixes the layout params to the
 * measured size and runs afterFirstLayout once. It stops if the activity was paused in the
 * meantime.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Builds the activity BA, runs the process and activity globals, then raises activity_create and
 * activity_resume in that order. It returns early if a newer instance has become current.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.renvarel.islamasilTV", "com.renvarel.islamasilTV.act_archive");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    // Resets the view id counter before this activity's views are created.
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.renvarel.islamasilTV.act_archive", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (act_archive) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	// Cleared after activity_create so the firsttime flag is true only for the first creation in
	// the process.
	isFirst = false;
	// activity_create may take long enough for this instance to be paused or replaced, so it is
	// checked again before resume is raised.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (act_archive) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // Asks API 11+ to rebuild the options menu so items added during activity_create show up.
    // Reflection keeps the call off older APIs.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
		
/**
 * Collects menu items, creating the list on first use; onCreateOptionsMenu turns them into
 * entries.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	try {
        // The action bar home button is enabled only when an activity_actionbarhomeclick handler
        // exists; onOptionsItemSelected raises that event for android.R.id.home.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
            		getClass().getMethod("getActionBar").invoke(this), true);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }

	// A hook that returns true takes over the menu. With no collected items it returns false, so
	// no menu is shown.
	if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
		return true;
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
				    // Passing 1 to setShowAsAction places the item in the action bar when addToBar
				    // is set.
				    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Each entry raises its lower-cased event name plus "_click" when tapped.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
    // Always returns true so the menu stays displayable after hooks adjust it.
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
       // The focus event is raised only when a handler exists for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return act_archive.class;
	}
    /**
     * runDirectly treats a null or true handler result as consumed. A false result for BACK
     * finishes the activity, and for any other key it lets the default handling run.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
    }
	/**
	 * When activity_keypress exists, BACK on API 18+ is consumed at once and handled on a later
	 * message, while other keys are handled synchronously. Without the handler, every key goes to
	 * super.
	 */
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early if the activity was paused before its first layout, because _activity is not
     * built yet. The pause event receives isFinishing as the user-closed flag. Only an instance
     * that is not finishing is remembered in previousOne.
     */
    @Override 
	 public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (act_archive) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the remembered instance so a later onCreate has nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On a normal resume the resume event is posted through ResumeMessage. During the first
        // creation afterFirstLayout raises it instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and does nothing if another instance, or none, is current by the
     * time it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
		    processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (act_archive) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Passes the result to processBA first, then to hooks; the hooks receive only the request
		// and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises "globals", which reaches _globals and resets this screen's fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one permission event per requested permission; a grant result of 0 is
     * PERMISSION_GRANTED and becomes true.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls main.initializeProcessGlobals by reflection; any failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
		throw new RuntimeException(e);
	}
     
}
/**
 * Loads the layout, prepares both HTTP jobs with this class as their event target, computes the
 * page size and starts loading clips with the clips tab highlighted. For example, a scroll view
 * 600 px high gives Round(600/50)=12, so the page size is 3+12+2 = 17. The page size must be set
 * before _refresh, because _refresh sends it in the request.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
act_archive.mostCurrent._activity.LoadLayout("lyt_archive",mostCurrent.activityBA);
mostCurrent._ht_show._initialize(processBA,"ht_show",act_archive.getObject());
mostCurrent._ht_show_program._initialize(processBA,"ht_show_program",act_archive.getObject());
// page size derived from the visible scroll height
_isvheightt = (int) ((3+anywheresoftware.b4a.keywords.Common.Round(mostCurrent._scroll1.getHeight()/(double)50))+2);
_refresh();
// Set after the first load is started; the scroll handler uses it to keep loading clips.
mostCurrent._clickscroll = "allclips";
mostCurrent._lbl_clip.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (8),(int) (141),(int) (136)));
mostCurrent._lbl_clip.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
/**
 * Stops the HTTP service on every pause, whether or not the user closed the screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
anywheresoftware.b4a.keywords.Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._httputils2service.getObject()));
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs from afterFirstLayout on each creation. It resets the list position to 5 dip, the offset to
 * 0 and opens the request gate. It also loads the error and placeholder bitmaps from assets for
 * the program images.
 */
public static String  _globals() throws Exception{
mostCurrent._videoplayer = new wrap.jcvideoplayer.Hitex_VideoPlayer();
mostCurrent._lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_t = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_isvheightt = (int) (0);
_ioffsett = (int) (0);
_bloadpermissiont = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._ht_show = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._ht_show_program = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._jp = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._glide = new wir.hitex.recycler.Hitex_Glide();
mostCurrent._error = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._placeholder = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._error = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"oops.jpg");
mostCurrent._placeholder = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"placeholder.png");
mostCurrent._scroll1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._li = new de.donmanfred.AVLoadingIndicatorViewWrapper();
mostCurrent._pload = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_root = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_pro = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._img = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._clickscroll = "";
_numberofmatches = (int) (0);
mostCurrent._lbl_share = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_fav = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_youtube = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_programs = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_clip = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Hides both parts of the loading overlay shown by _showloading.
 */
public static String  _hideloading() throws Exception{
mostCurrent._li.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pload.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * On success it hides the progress UI, parses the body as a JSON array and appends one panel per
 * element to the scroll panel, choosing the layout by job name. On failure it shows a toast and
 * opens act_offline. In every case it reopens the request gate and releases the job.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.List _sl = null;
anywheresoftware.b4a.objects.collections.Map _item = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _item2 = null;
anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
if (_job._success) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_hideloading();
if (_job._jobname.equals("ht_show")) { 
mostCurrent._jp.Initialize(_job._getstring());
_sl = new anywheresoftware.b4a.objects.collections.List();
_sl = mostCurrent._jp.NextArray();
{
final int step2 = 1;
final int limit2 = (int) (_sl.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Each element is a map of clip fields; it becomes the tag of the panel and of the share and
// favourite labels.
_item = new anywheresoftware.b4a.objects.collections.Map();
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_sl.Get(_i)));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// Panels raise events with the prefix "pclick"; they are added at y = _t with zero height and then
// filled by the videopanl layout.
_p.Initialize(mostCurrent.activityBA,"pclick");
mostCurrent._scroll1.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_t,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0));
_p.LoadLayout("videopanl",mostCurrent.activityBA);
_p.setTag(_item.getObject());
mostCurrent._lbl_share.setTag(_item.getObject());
// The player is placed below the share label, 1%x from the left and 98%x wide, and receives the
// clip's video file name and title.
mostCurrent._videoplayer.Initialize(mostCurrent.activityBA,"VideoPlayer");
mostCurrent._videoplayer.SendToBack();
mostCurrent._scroll1.getPanel().AddView((android.view.View)(mostCurrent._videoplayer.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_t+mostCurrent._lbl_share.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),(int) (mostCurrent._pnl_root.getHeight()-mostCurrent._lbl_share.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._videoplayer.LoadVideo("http","http://media.example/sites/media.example/files/"+BA.ObjectToString(_item.Get((Object)("urlvideo"))),BA.ObjectToString(_item.Get((Object)("title"))));
// For example, with _t = 10 px, pnl_root 300 px high and 3 dip = 6 px, _t becomes 316 for the next
// panel.
_t = (int) (_t+mostCurrent._pnl_root.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_p.setHeight(_t);
// Keeps the scroll content 5%y taller than the last panel so the user can scroll to the bottom and
// trigger the next page.
mostCurrent._scroll1.getPanel().setHeight((int) (_t+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._lbl_youtube.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_fav.setTag(_item.getObject());
// highlight the favourite label when the clip is already stored as a favourite
_numberofmatches = (int) (Double.parseDouble(mostCurrent._act_home._sql1.ExecQuerySingleResult2("SELECT count(*) FROM list_tv WHERE fav = ? AND id_video = ?",new String[]{BA.NumberToString(1),BA.ObjectToString(_item.Get((Object)("nid")))})));
// Yellow marks a clip already in favourites and white one that is not.
if (_numberofmatches>0) { 
mostCurrent._lbl_fav.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else {
mostCurrent._lbl_fav.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
 }
};
 }
else if (_job._jobname.equals("ht_show_program")) { 
mostCurrent._jp.Initialize(_job._getstring());
_sl = new anywheresoftware.b4a.objects.collections.List();
_sl = mostCurrent._jp.NextArray();
{
final int step6 = 1;
final int limit6 = (int) (_sl.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_item2 = new anywheresoftware.b4a.objects.collections.Map();
_item2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_sl.Get(_i)));
_p2 = new anywheresoftware.b4a.objects.PanelWrapper();
// Program panels raise events with the prefix "pclickprogram" and carry their program map as tag;
// _pclickprogram_click reads it.
_p2.Initialize(mostCurrent.activityBA,"pclickprogram");
mostCurrent._scroll1.getPanel().AddView((android.view.View)(_p2.getObject()),(int) (0),_t,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0));
_p2.LoadLayout("videopnlprogram",mostCurrent.activityBA);
_p2.setTag(_item2.getObject());
mostCurrent._lbl_title.setText(BA.ObjectToCharSequence(_item2.Get((Object)("title"))));
_t = (int) (_t+mostCurrent._pnl_pro.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_p2.setHeight(_t);
mostCurrent._scroll1.getPanel().setHeight((int) (_t+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
// Glide fills the image view, showing _placeholder while loading and _error if the load fails.
mostCurrent._glide.Load(mostCurrent.activityBA,"http","http://media.example/sites/media.example/files/image2/"+BA.ObjectToString(_item2.Get((Object)("urlpicprogram")))).AsBitmap().Error(mostCurrent._error).Placeholder(mostCurrent._placeholder).Into(mostCurrent._img);
 }
};
 };
 }else {
// Reached when the request failed: the user is told with a toast and sent to act_offline.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ليس لديك اتصال بالانترنت حاليا، حاول مجددا !"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._act_offline.getObject()));
 };
// Reopens the gate after a success or a failure so the next scroll or tab click can post again.
_bloadpermissiont = anywheresoftware.b4a.keywords.Common.True;
_job._release();
return "";
}
/**
 * Switches to the clips tab: swaps the tab colours, empties the scroll panel, resets _t, the
 * content height and the offset, recomputes the page size and asks for the first page. _refresh
 * still posts only if the gate is open.
 */
public static String  _lbl_clip_click() throws Exception{
mostCurrent._lbl_clip.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (8),(int) (141),(int) (136)));
mostCurrent._lbl_clip.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbl_programs.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (208),(int) (228),(int) (227)));
mostCurrent._lbl_programs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (8),(int) (141),(int) (136)));
mostCurrent._scroll1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._clickscroll = "allclips";
mostCurrent._scroll1.getPanel().RemoveAllViews();
_t = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
mostCurrent._scroll1.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_ioffsett = (int) (0);
_isvheightt = (int) ((3+anywheresoftware.b4a.keywords.Common.Round(mostCurrent._scroll1.getHeight()/(double)50))+2);
_refresh();
return "";
}
public static String  _lbl_fav_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The label's tag holds the clip map that _jobdone stored on it.
_idclip.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_l.getTag()));
// toggles the clip in the favourites table
_numberofmatches = (int) (Double.parseDouble(mostCurrent._act_home._sql1.ExecQuerySingleResult2("SELECT count(*) FROM list_tv WHERE fav = ? AND id_video = ?",new String[]{BA.NumberToString(1),BA.ObjectToString(_idclip.Get((Object)("nid")))})));
if (_numberofmatches>0) { 
mostCurrent._act_home._sql1.ExecQuerySingleResult2("DELETE FROM list_tv WHERE id_video = ?",new String[]{BA.ObjectToString(_idclip.Get((Object)("nid")))});
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تم الالغاء من المفضلة ."),anywheresoftware.b4a.keywords.Common.False);
 }else {
// Stores the clip id, video file name and title so the row holds the clip's own fields.
mostCurrent._act_home._sql1.ExecNonQuery2("INSERT INTO list_tv(id_video,urlvideo,title,fav) VALUES(?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_idclip.Get((Object)("nid")),_idclip.Get((Object)("urlvideo")),_idclip.Get((Object)("title")),(Object)(1)}));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_idclip.Get((Object)("nid"))));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تمت الاضافة للمفضلة ."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Switches to the programs tab the same way _lbl_clip_click does for clips, then loads the first
 * page of programs.
 */
public static String  _lbl_programs_click() throws Exception{
mostCurrent._lbl_programs.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (8),(int) (141),(int) (136)));
mostCurrent._lbl_programs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbl_clip.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (208),(int) (228),(int) (227)));
mostCurrent._lbl_clip.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (8),(int) (141),(int) (136)));
mostCurrent._scroll1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._clickscroll = "allprograms";
mostCurrent._scroll1.getPanel().RemoveAllViews();
_t = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
mostCurrent._scroll1.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_ioffsett = (int) (0);
_isvheightt = (int) ((3+anywheresoftware.b4a.keywords.Common.Round(mostCurrent._scroll1.getHeight()/(double)50))+2);
_refreshprograms();
return "";
}
/**
 * Shares the clip's title, video link and the app label through a chooser built by
 * ARIAlib.ShareText.
 */
public static String  _lbl_share_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.ariagplib.ARIAlib _ariashare = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_idclip.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_l.getTag()));
_ariashare = new anywheresoftware.b4a.ariagplib.ARIAlib();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_ariashare.ShareText(BA.ObjectToString(_idclip.Get((Object)("title")))+"\n\nhttp://media.example/sites/media.example/files/"+BA.ObjectToString(_idclip.Get((Object)("urlvideo")))+"\n........\nارسل بواسطة تطبيق "+anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"المشاركة ضمن:")));
return "";
}
public static String  _lbl_upback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Copies the clicked panel's program map into act_programs._idprogram before starting
 * act_programs, so that screen can read which program was chosen.
 */
public static String  _pclickprogram_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._act_programs._idprogram.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_p.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._act_programs.getObject()));
return "";
}
/**
 * Creates the process-wide list and map; _idclip must exist before the share and favourite
 * handlers set its object.
 */
public static String  _process_globals() throws Exception{
_itemlist = new anywheresoftware.b4a.objects.collections.List();
_idclip = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public static String  _refresh() throws Exception{
// only one request at a time; jobdone re-enables loading
if (_bloadpermissiont) { 
_bloadpermissiont = anywheresoftware.b4a.keywords.Common.False;
_showloading();
// Posts a form body to clipall.php under main._urlsite, sending the current offset as "limitt" and
// the page size as "offsett".
mostCurrent._ht_show._poststring(mostCurrent._main._urlsite+"clipall.php","limitt="+BA.NumberToString(_ioffsett)+"&"+"offsett="+BA.NumberToString(_isvheightt));
// The offset advances as soon as the request is posted, so with a page size of 17 the requests
// carry offsets 0, 17, 34 and so on.
_ioffsett = (int) (_ioffsett+_isvheightt);
 };
return "";
}
/**
 * Works like _refresh but posts to programall.php with the _ht_show_program job, so its reply
 * reaches the program branch of _jobdone. It logs the new offset and page size.
 */
public static String  _refreshprograms() throws Exception{
if (_bloadpermissiont) { 
_bloadpermissiont = anywheresoftware.b4a.keywords.Common.False;
_showloading();
mostCurrent._ht_show_program._poststring(mostCurrent._main._urlsite+"programall.php","limitt="+BA.NumberToString(_ioffsett)+"&"+"offsett="+BA.NumberToString(_isvheightt));
_ioffsett = (int) (_ioffsett+_isvheightt);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_ioffsett));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_isvheightt));
 };
return "";
}
public static String  _scroll1_scrollchanged(int _ypos) throws Exception{
// load the next page once the bottom of the list is reached
if (mostCurrent._scroll1.getHeight()+_ypos>=mostCurrent._scroll1.getPanel().getHeight()) { 
// For example, with a 600 px viewport and 1800 px of content, scrolling to y = 1200 gives 600+1200
// = 1800, which is not less than 1800, so the next page loads. The gate stops repeated scroll
// events from stacking requests.
if (mostCurrent._clickscroll.equals("allclips")) { 
_refresh();
 }else if(mostCurrent._clickscroll.equals("allprograms")) { 
_refreshprograms();
 };
 };
return "";
}
/**
 * Shows the overlay panel and the animated indicator in that order; _hideloading hides both again.
 */
public static String  _showloading() throws Exception{
mostCurrent._pload.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._li.setIndicatorId((int) (4));
mostCurrent._li.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._li.setIndicatorColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (121),(int) (116)));
return "";
}
}
