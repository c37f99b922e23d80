/*
 * Runs the app's home screen. On create it waits for the first layout pass, then builds a
 * right-side navigation drawer, sends two POST requests and one download, opens the local SQLite
 * settings database and starts two notification services. Android lifecycle calls such as create,
 * pause, resume, key presses, menus and permission results are passed on as named events through
 * the shared processBA to the underscore-prefixed handler methods further down. Finished downloads
 * come back through _jobdone, which either stores counts in the database or lays out a scrolling
 * grid of program tiles, two per row. The static mostCurrent points at the live instance and is
 * null while paused, and the handlers read their views and jobs through it.
 */
package com.renvarel.islamasilTV;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

public class act_home extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. onCreate and onResume set it and onPause clears it. The
	 * delayed runnables and afterFirstLayout check it, so they only act on an instance that is
	 * still current.
	 */
	public static act_home mostCurrent;
	/**
	 * Set once WaitForLayout has seen a nonzero width. Each onCreate resets it to false, so the
	 * wait starts again for every new layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether
	 * onCreate builds processBA, and it is passed to the create handler as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle on an instance that paused without finishing. The next onCreate finishes that
     * instance so two copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Static, so the connection and cursor outlive a recreated activity. _activity_create closes
     * and reopens both.
     */
    public static SQL _sql1 = null;
public static SQL.CursorWrapper _cur = null;
/**
 * Running top offset in pixels for the next row of program tiles. _globals and _refresh set it to
 * 5 dip, and _jobdone advances it by one tile height plus 3 dip for each pair.
 */
public static int _t = 0;
public com.maximussoft.msmaterialdrawer.MSMaterialDrawer _md = null;
public com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder _mdb = null;
public com.renvarel.islamasilTV.smdraweritem _mdb2 = null;
public de.donmanfred.AVLoadingIndicatorViewWrapper _li = null;
public anywheresoftware.b4a.objects.PanelWrapper _pload = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _ht_program1 = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _countclips = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _countprograms = null;
public anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
public wir.hitex.recycler.Hitex_Glide _glide = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _error = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _placeholder = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_program1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_program2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_program1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_program2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_program = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_menu = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public com.renvarel.islamasilTV.main _main = null;
public com.renvarel.islamasilTV.act_programs _act_programs = null;
public com.renvarel.islamasilTV.act_search _act_search = null;
public com.renvarel.islamasilTV.act_today _act_today = null;
public com.renvarel.islamasilTV.act_live _act_live = null;
public com.renvarel.islamasilTV.act_about _act_about = null;
public com.renvarel.islamasilTV.act_favorite _act_favorite = null;
public com.renvarel.islamasilTV.functions _functions = null;
public com.renvarel.islamasilTV.notificationprograms _notificationprograms = null;
public com.renvarel.islamasilTV.notificationallclips _notificationallclips = null;
public com.renvarel.islamasilTV.act_archive _act_archive = null;
public com.renvarel.islamasilTV.act_live_tv _act_live_tv = null;
public com.renvarel.islamasilTV.starter _starter = null;
public com.renvarel.islamasilTV.act_offline _act_offline = null;
public com.renvarel.islamasilTV.act_setting _act_setting = null;
public com.renvarel.islamasilTV.notificaionappversion _notificaionappversion = null;
public anywheresoftware.b4a.keywords.Common __c = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On the first create, the process-wide BA is built, this class's handler methods are
		// loaded and the screen density is stored for layout scaling.
		if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.renvarel.islamasilTV", "com.renvarel.islamasilTV.act_home");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// On later creates, a previous instance that onPause left behind is finished, unless
			// it is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_home).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        // requestFeature has to run before setContentView below, because Android rejects it once
        // content is set.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
       
        mostCurrent = this;
		// The old activity BA is cleared until afterFirstLayout builds one for this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Building the activity BA and raising create are deferred until the layout has a size.
        // The first check is posted after 5 ms only when the starter helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a measured width. It then pins the layout params
	 * to the measured height and width and runs afterFirstLayout once. It stops without acting if
	 * the first layout was already handled or no instance is in front.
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
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout wait was pending. In that case
        // this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.renvarel.islamasilTV", "com.renvarel.islamasilTV.act_home");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this instance's views are made.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
        // In shell mode, SHELL is raised on the first create only and CREATE on every create, and
        // the activity wrapper is re-initialized before normal startup continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.renvarel.islamasilTV.act_home", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters here. Process globals come first, then this activity's globals through
        // the globals event, and both exist before activity_create reads the fields they assign.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_home) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared, so _activity_create sees true only on the first
        // create of the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can let another instance become current. Resume is raised here only
		// if this one is still mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_home) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invoked by reflection, and only on API 11 or later. It asks Android to rebuild the
        // options menu, so items added during create appear. A failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items collect here as handlers add them. onCreateOptionsMenu later turns them into real
		// menu entries.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists.
            // Reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation completely. With no items collected,
        // false is returned so Android shows no menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // showAsAction is set by reflection, only on API 11 or later and only for items marked
            // addToBar.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul. Each click raises the name plus _click,
			// with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this item id is treated as the action bar home click. Any other item goes to the
    // default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored. True is returned, so Android keeps showing the menu.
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
       // Focus changes are passed on only when a handler exists.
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
    /**
     * This class is given to jobs and services as the target of their events.
     */
    public static Class<?> getObject() {
		return act_home.class;
	}
    /**
     * Cached subExists results, looked up on the first key event. Null means the lookup has not
     * happened yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any handler runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 or later the back key is handled in a posted runnable and reported as
			// consumed at once, so the handler's result only decides later whether the activity
			// finishes. Other keys run the handler now and fall through to the default only when
			// it declines.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the key press handler. A null or true result consumes the key. False on the back key
	 * finishes this activity, and false on any other key returns false so the default handling
	 * runs. For example, _activity_keypress returns true for back, so this path never finishes the
	 * activity by itself.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from the key up handler consumes the key. Otherwise the
			// default handling runs.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout runs, so a pause during the layout wait raises
        // no event.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (act_home) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that queued runnables see no instance in front while it is paused.
        mostCurrent = null;

        // An instance that paused but is not finishing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The handle is cleared on any destroy of this class.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted to the main handler. ResumeMessage raises activity_resume later, and only if
        	// this instance is still current then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds its activity weakly, so a queued message does not keep a finished activity alive.
      * When it runs, it raises resume only if that activity is still mostCurrent.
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
            BA.LogInfo("** Activity (act_home) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
     }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// BA routes the result. The hook gets the request and result codes but not the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals to create this activity's objects.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // A grant result of zero is reported as true and any other value as false. One
            // activity_permissionresult event is raised for each permission, in request order.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

public static void initializeProcessGlobals() {
             try {
                // Calls initializeProcessGlobals on the package's main class by reflection. Any
                // failure is rethrown unchecked and stops creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout is loaded before _menuright and _refresh, which use the activity BA and the scroll
// view.
mostCurrent._activity.LoadLayout("lyt_home",mostCurrent.activityBA);
_menuright();
// Both count jobs post to the same notifications.php with a different submit value. The job names
// given at initialize are what _jobdone switches on.
mostCurrent._countclips._initialize(processBA,"countclips",act_home.getObject());
mostCurrent._countclips._poststring(mostCurrent._main._urlsite+"notifications.php","submit=allclip");
mostCurrent._countprograms._initialize(processBA,"countprograms",act_home.getObject());
mostCurrent._countprograms._poststring(mostCurrent._main._urlsite+"notifications.php","submit=allprogram");
// ht_program1 is only initialized here; _refresh starts its download.
mostCurrent._ht_program1._initialize(processBA,"ht_program1",act_home.getObject());
_refresh();
_showloading();
 // copy the bundled database to internal storage on first run
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._dbulr)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._dbulr,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._dbulr);
 };
// A recreated activity first closes the cursor and connection that its last create opened.
if (_cur.IsInitialized()) { 
_cur.Close();
 };
if (_sql1.IsInitialized()) { 
_sql1.Close();
 };
// The third argument False means the database file is not created when missing. The copy above
// supplies it on the first run.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._dbulr,anywheresoftware.b4a.keywords.Common.False);
// The cursor stays open on the first row of personalsetting, reachable through the static _cur.
_cur.setObject(_sql1.ExecQuery("SELECT * FROM personalsetting"));
_cur.setPosition((int) (0));
// Both notification services are started, then notifications with ids 1 and 2 on their
// notification objects are cancelled, so opening home removes them.
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._notificationallclips.getObject()));
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._notificationprograms.getObject()));
mostCurrent._notificationallclips._note1.Cancel((int) (1));
mostCurrent._notificationprograms._note2.Cancel((int) (2));
return "";
}
/**
 * Back asks for exit confirmation, and yes exits the whole application. Back always returns true,
 * which keeps HandleKeyDelayed from finishing the activity, while every other key returns false so
 * default handling applies.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("هل تريد الخروج من البرنامج ؟"),BA.ObjectToCharSequence(""),"نعم","لا","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stops the shared HTTP service on every pause, whether or not the user closed the activity.
anywheresoftware.b4a.keywords.Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._httputils2service.getObject()));
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs through the globals event before activity_create. It gives each field a fresh object for
 * this instance and loads the error and placeholder bitmaps used by the image loads in _jobdone.
 */
public static String  _globals() throws Exception{
mostCurrent._md = new com.maximussoft.msmaterialdrawer.MSMaterialDrawer();
mostCurrent._mdb = new com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder();
mostCurrent._mdb2 = new com.renvarel.islamasilTV.smdraweritem();
mostCurrent._li = new de.donmanfred.AVLoadingIndicatorViewWrapper();
mostCurrent._pload = new anywheresoftware.b4a.objects.PanelWrapper();
// _t starts at 5 dip. On a screen with density 2 that is 10 px.
_t = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
mostCurrent._ht_program1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._countclips = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._countprograms = new anywheresoftware.b4a.samples.httputils2.httpjob();
mostCurrent._jp = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._glide = new wir.hitex.recycler.Hitex_Glide();
mostCurrent._error = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._placeholder = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._error = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"oops.jpg");
mostCurrent._placeholder = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"placeholder.png");
mostCurrent._scroll1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._img_program1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_program2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbl_program1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_program2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_program = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_menu = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Hides the overlay panel and indicator that _showloading brings up. Every finished job and the
 * web view page-finished event call it.
 */
public static String  _hideloading() throws Exception{
mostCurrent._li.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pload.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Receives every finished job of this activity. The progress dialog and loading overlay are hidden
 * first whatever the outcome, then the job is dispatched by name. The job is released at the end
 * on both branches.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m1 = null;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_hideloading();
if (_job._success) { 
// Matches the job name against the three names given at initialize. Index 0, 1 or 2 selects a
// case, and a name matching none of them does nothing.
switch (BA.switchObjectToInt(_job._jobname,"countclips","countprograms","ht_program1")) {
case 0:
// The whole response text is stored as the new value in every row of personalsetting.
_sql1.ExecNonQuery2("UPDATE personalsetting SET notificationclip = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_job._getstring()}));
 break;
case 1:
_sql1.ExecNonQuery2("UPDATE personalsetting SET notificationprogram = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_job._getstring()}));
 break;
case 2:
try {
// The response is parsed as a JSON array of objects. A parse or cast failure is caught below and
// only logged, and rows added before it stay on screen.
mostCurrent._jp.Initialize(_job._getstring());
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_m2 = new anywheresoftware.b4a.objects.collections.Map();
_i = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = mostCurrent._jp.NextArray();
 // each row shows two programs side by side
{
// Steps through pairs. For a list of 6 entries the limit is 5, and _i takes 0, 2 and 4, reading
// entries (0,1), (2,3) and (4,5).
final int step = (int) (2);
final int limit = (int) (_list1.getSize()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
// _m1 and _m2 are reused wrappers. The tags below take their underlying maps, so earlier tiles
// keep their own data.
_m1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_i)));
_m2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get((int) (_i+1))));
// Initialize makes a new row panel each round. It is added at top _t, gets the row layout, and its
// height is set to _t at the end of the round.
_p.Initialize(mostCurrent.activityBA,"pclickprogram");
mostCurrent._scroll1.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_t,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0));
_p.LoadLayout("videopnlprogramHome",mostCurrent.activityBA);
_pnl1.Initialize(mostCurrent.activityBA,"pnlclick1");
_pnl2.Initialize(mostCurrent.activityBA,"pnlclick2");
// Two clickable panels split the row width in half at the same top offset _t. Their tags carry the
// program maps that _pnlclick1_click and _pnlclick2_click pass on.
mostCurrent._scroll1.getPanel().AddView((android.view.View)(_pnl1.getObject()),(int) (0),_t,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._scroll1.getPanel().AddView((android.view.View)(_pnl2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_t,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA));
_pnl1.setTag((Object)(_m1.getObject()));
_pnl2.setTag((Object)(_m2.getObject()));
// The tile is 22% of the activity height. Each image fills the tile minus its label and 3 dip, and
// each label sits at the tile's bottom.
mostCurrent._pnl_program.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA));
mostCurrent._img_program1.setHeight((int) (mostCurrent._pnl_program.getHeight()-mostCurrent._lbl_program1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
mostCurrent._img_program1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._lbl_program1.setTop((int) (mostCurrent._pnl_program.getHeight()-mostCurrent._lbl_program1.getHeight()));
mostCurrent._img_program2.setHeight((int) (mostCurrent._pnl_program.getHeight()-mostCurrent._lbl_program2.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
mostCurrent._img_program2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._lbl_program2.setTop((int) (mostCurrent._pnl_program.getHeight()-mostCurrent._lbl_program2.getHeight()));
mostCurrent._lbl_program1.setText(BA.ObjectToCharSequence(_m1.Get((Object)("title"))));
// The file name from urlpicprogram is appended to a fixed base URL. The placeholder shows while
// the image loads, and the error bitmap replaces it on failure.
mostCurrent._glide.Load(mostCurrent.activityBA,"http","http://media.example/sites/media.example/files/image2/"+BA.ObjectToString(_m1.Get((Object)("urlpicprogram")))).AsBitmap().Error(mostCurrent._error).Placeholder(mostCurrent._placeholder).Into(mostCurrent._img_program1);
mostCurrent._lbl_program2.setText(BA.ObjectToCharSequence(_m2.Get((Object)("title"))));
mostCurrent._glide.Load(mostCurrent.activityBA,"http","http://media.example/sites/media.example/files/image2/"+BA.ObjectToString(_m2.Get((Object)("urlpicprogram")))).AsBitmap().Error(mostCurrent._error).Placeholder(mostCurrent._placeholder).Into(mostCurrent._img_program2);
// Advances _t by one row. With _t at 10 px, a 440 px tile and 3 dip equal to 6 px, the next row
// starts at 456 px. The scroll content is then kept 5% of the height taller than the rows.
_t = (int) (_t+mostCurrent._pnl_program.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_p.setHeight(_t);
mostCurrent._scroll1.getPanel().setHeight((int) (_t+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
 }
}
;
 } 
       catch (Exception e) {
			// The exception is only logged, and the user sees no message.
			processBA.setLastException(e);Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
 break;
}
;
 }else {
// Any failed job, including the count jobs, shows a no-connection toast and starts the offline
// activity.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ليس لديك اتصال بالانترنت حاليا، حاول مجددا !"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._act_offline.getObject()));
 };
_job._release();
return "";
}
/**
 * Positions 0 to 7 follow the order in which _menuright adds its eight items. Position 0 reloads
 * the program grid, 7 asks for exit confirmation, and the rest open activities. Reordering the
 * drawer items means reordering these branches too.
 */
public static String  _md_itemclick(int _position,int _id) throws Exception{
if (_position==0) { 
_showloading();
_refresh();
 };
if (_position==1) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._act_today.getObject()));
 };
if (_position==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._act_archive.getObject()));
 };
if (_position==3) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._act_search.getObject()));
 };
if (_position==4) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._act_favorite.getObject()));
 };
if (_position==5) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._act_setting.getObject()));
 };
if (_position==6) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._act_about.getObject()));
 };
if (_position==7) { 
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("هل تريد الخروج من البرنامج ؟"),BA.ObjectToCharSequence(""),"نعم","لا","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
 };
return "";
}
public static String  _menuleft_click() throws Exception{
// Opens the live activity from the left menu button.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._act_live.getObject()));
return "";
}
/**
 * Builds the right-hand drawer. It has a header with a header.jpg background and eight primary
 * items, each with a coloured icon and the bundled font, and it ends by building the drawer into
 * _md.
 */
public static String  _menuright() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder _msah = null;
com.mikepenz.materialdrawer.accountswitcher.AccountHeader.Result _result = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _i = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _i2 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _i3 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _i4 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _i5 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _i6 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _i7 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _ic = null;
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header.jpg").getObject()));
_msah = new com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder();
_msah.Initialize(mostCurrent.activityBA,"MSA");
_msah.withHeaderBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
_result = _msah.build();
_i = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_i2 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_i3 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_i4 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_i5 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_i6 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_i7 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic = new com.maximussoft.msmaterialdrawer.IconicDrawable();
// All icons share one colour. Only _i and _ic get an explicit size, 15 and 20 dip, and the rest
// keep the default.
_i.Initialize(processBA,"gmd_today");
_i.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (121),(int) (116)));
_i.sizeDp(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_i2.Initialize(processBA,"gmd_search");
_i2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (121),(int) (116)));
_i3.Initialize(processBA,"gmd_videocam");
_i3.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (121),(int) (116)));
_i4.Initialize(processBA,"gmd_archive");
_i4.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (121),(int) (116)));
_i5.Initialize(processBA,"gmd_grade");
_i5.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (121),(int) (116)));
_i6.Initialize(processBA,"gmd_settings");
_i6.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (121),(int) (116)));
_i7.Initialize(processBA,"gmd_help");
_i7.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (121),(int) (116)));
_ic.Initialize(processBA,"gmd_group");
_ic.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (121),(int) (116)));
_ic.sizeDp(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// _i7 is replaced by a new drawable, which is the one the last drawer item uses.
_i7 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_i7.Initialize(processBA,"gmd_settings_power");
_i7.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (121),(int) (116)));
// The event prefix MD sends item clicks to _md_itemclick. Gravity RIGHT makes the drawer open from
// the right edge.
mostCurrent._mdb.Initialize(mostCurrent.activityBA,"MD");
mostCurrent._mdb.withDrawerGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._mdb.withAccountHeader(_result);
mostCurrent._mdb2._initialize(mostCurrent.activityBA,mostCurrent._mdb);
 // the numeric argument is the item id; clicks are dispatched by position in _md_itemclick
mostCurrent._mdb2._addprimarydraweritem("الصفحة الرئيسية",_i3.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (8),"",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("renvarel-reg.ttf"))));
mostCurrent._mdb2._addprimarydraweritem("برامج اليوم ",_i.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (0),"",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("renvarel-reg.ttf"))));
mostCurrent._mdb2._addprimarydraweritem("الارشيف",_i4.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (10),"",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("renvarel-reg.ttf"))));
mostCurrent._mdb2._addprimarydraweritem("البحث",_i2.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (1),"",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("renvarel-reg.ttf"))));
mostCurrent._mdb2._addprimarydraweritem("المفضلة",_i5.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (2),"",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("renvarel-reg.ttf"))));
mostCurrent._mdb2._addprimarydraweritem("الاعدادات",_i6.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (3),"",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("renvarel-reg.ttf"))));
mostCurrent._mdb2._addprimarydraweritem("حول التطبيق",_ic.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (5),"",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("renvarel-reg.ttf"))));
mostCurrent._mdb2._addprimarydraweritem("خروج",_i7.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (7),"",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("renvarel-reg.ttf"))));
// _md can be used only after this Build; _menutop_click opens it.
mostCurrent._md = mostCurrent._mdb.Build();
return "";
}
public static String  _menutop_click() throws Exception{
mostCurrent._md.OpenDrawer();
return "";
}
/**
 * Sender is the clicked panel, and its tag is the program map set in _jobdone. The map is handed
 * to act_programs through its _idprogram field before that activity starts.
 */
public static String  _pnlclick1_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._act_programs._idprogram.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_p.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._act_programs.getObject()));
return "";
}
/**
 * Works like _pnlclick1_click, for the right-hand tile of a row.
 */
public static String  _pnlclick2_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._act_programs._idprogram.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_p.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._act_programs.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
// Creates the SQL and cursor wrappers without opening them; _activity_create opens them.
_sql1 = new anywheresoftware.b4a.sql.SQL();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * Removes all tiles, resets _t to 5 dip and the content height to 3 dip, then starts the download
 * whose reply _jobdone lays out as new rows from the top.
 */
public static String  _refresh() throws Exception{
_showloading();
mostCurrent._scroll1.getPanel().RemoveAllViews();
_t = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
mostCurrent._scroll1.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
mostCurrent._ht_program1._download(mostCurrent._main._urlsite+"picurlrand.php");
return "";
}
/**
 * Brings the overlay panel to the front and shows indicator style 4 in the app colour. Both stay
 * visible until _hideloading.
 */
public static String  _showloading() throws Exception{
mostCurrent._pload.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pload.BringToFront();
mostCurrent._li.setIndicatorId((int) (4));
mostCurrent._li.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._li.setIndicatorColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (121),(int) (116)));
return "";
}
public static String  _webview1_pagefinished(String _url) throws Exception{
// Hides the loading overlay once a web view page has finished.
_hideloading();
return "";
}
}
