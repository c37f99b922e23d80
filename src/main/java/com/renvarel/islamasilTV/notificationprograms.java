/*
 * Checks a remote program count and shows a notification and a launcher badge when new programs
 * appear. The nested broadcast receiver wraps any incoming intent and starts the service. onCreate
 * sets up the shared processBA once per process, and onStartCommand passes to handleStart, which
 * raises service_start. _service_start opens the local database and reads the personalsetting row;
 * if notifications are enabled it posts an HTTP job and schedules another start thirty minutes
 * later. The job result arrives in _jobdone, which compares the server count with the stored
 * count, sets the badge and calls _notify through a delayed call when the server count is higher.
 */
package com.renvarel.islamasilTV;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

public class notificationprograms extends Service {
    /**
     * Forwards any broadcast to the service; the original intent travels as the
     * b4a_internal_intent extra so that handleStart can give service_start the caller's intent
     * instead of this wrapper.
     */
    public static class notificationprograms_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            android.content.Intent in = new android.content.Intent(context, notificationprograms.class);
            if (intent != null) {
                in.putExtra("b4a_internal_intent", intent);
            }
            context.startService(in);

        }

    }
    /**
     * Set in onCreate and cleared in onDestroy; the static subs reach main through it, so they
     * depend on a live service instance.
     */
    static notificationprograms mostCurrent;
    /**
     * Static so it outlives a single service instance; onCreate builds it only while it is null,
     * so process globals and the sub table are set up once per process.
     */
    public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return notificationprograms.class;
    }
    
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.renvarel.islamasilTV", "com.renvarel.islamasilTV.notificationprograms");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		    }
            try {
                // The main class is looked up by name from the package, and any failure is
                // rethrown unchecked, which stops creation.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.renvarel.islamasilTV.notificationprograms", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when startFromServiceCreate allows it; otherwise
        // onStartCommand defers the create event to waitForLayout.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Service (notificationprograms) Create **");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);

	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy start entry point, forwarded with zero flags and a zero start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA)) 
            handleStart(intent);
        else {
            // Starter service not ready yet: run create and start once it is
            ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (notificationprograms) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                }
            };
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // Not sticky, so after the system kills the service it is not restarted on its own; a new
        // run needs a new start.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (notificationprograms) Start **");
    	// If the sub table holds no service_start entry, nothing is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// A start sub that takes a parameter gets an IntentWrapper, which stays unset when the
    		// intent is null.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
                    // Unwraps intents that came through the broadcast receiver, so the sub sees
                    // the original broadcast.
                    if (intent.hasExtra("b4a_internal_intent"))
                        iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                    else
                        iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (notificationprograms) Destroy **");
		// Raised before mostCurrent is cleared, so _service_destroy still runs while the instance
		// is set.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}



	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.NotificationWrapper _note2 = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public static anywheresoftware.b4a.samples.httputils2.httpjob _allhomecount2 = null;
public static int _jobint2 = 0;
public static int _countint2 = 0;
public static int _intshortcutbadger2 = 0;
public static de.donmanfred.ShortcutBadgerWrapper _badge2 = null;
public static anywheresoftware.b4a.sql.SQL _sqlnoti2 = null;
public dateutils _dateutils = null;
public main _main = null;
public act_home _act_home = null;
public act_programs _act_programs = null;
public act_search _act_search = null;
public act_today _act_today = null;
public act_live _act_live = null;
public act_about _act_about = null;
public act_favorite _act_favorite = null;
public functions _functions = null;
public notificationallclips _notificationallclips = null;
public act_archive _act_archive = null;
public act_live_tv _act_live_tv = null;
public starter _starter = null;
public act_offline _act_offline = null;
public act_setting _act_setting = null;
public notificaionappversion _notificaionappversion = null;
/**
 * Only a successful job named allhomecount2 is processed, and its body is parsed as a number, so a
 * non-numeric body throws. The stored count is then read from the first personalsetting row.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
if (_job._success && (_job._jobname).equals("allhomecount2")) { 
_jobint2 = (int)(Double.parseDouble(_job._getstring()));
// Last seen program count is stored in the personal settings
SQL.CursorWrapper _curnotification = new SQL.CursorWrapper();
_curnotification.setObject(_sqlnoti2.ExecQuery("SELECT * FROM personalsetting"));
_curnotification.setPosition((int) (0));
_countint2 = (int)(Double.parseDouble(_curnotification.GetString("notificationprogram")));
_curnotification.Close();
// Badge shows how many programs are new since the last visit
_intshortcutbadger2 = (int) (_jobint2-_countint2);
_badge2.applyCount(_intshortcutbadger2);
// Only a strictly higher server count triggers the notification; equal counts set the badge to
// zero and post nothing.
if (_jobint2>_countint2) { 
try { 
// The notification is posted through a delayed call to notify on this service, not by calling it
// directly.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,getObject(),"notify");
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
return "";
 };
 };
_allhomecount2._release();
 }
_job._release();
_allhomecount2._release();
return "";
}
/**
 * Builds and posts the notification with id 2, the same id that _service_destroy cancels; the main
 * activity object is passed to SetInfo as its target.
 */
public static String  _notify() throws Exception{
_note2.Initialize();
_note2.setIcon("icon");
_note2.setLight(anywheresoftware.b4a.keywords.Common.True);
_note2.SetInfo(processBA,anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"تم اضافة مقطع جديد برنامج...",(mostCurrent._main.getObject()));
_note2.setSound(anywheresoftware.b4a.keywords.Common.True);
_note2.setVibrate(anywheresoftware.b4a.keywords.Common.True);
_note2.Notify((int) (2));
return "";
}
/**
 * Creates fresh instances for every process global and starts the three counters at zero.
 */
public static String  _process_globals() throws Exception{
_note2 = new anywheresoftware.b4a.objects.NotificationWrapper();
_allhomecount2 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_jobint2 = 0;
_countint2 = 0;
_intshortcutbadger2 = 0;
_badge2 = new de.donmanfred.ShortcutBadgerWrapper();
_sqlnoti2 = new anywheresoftware.b4a.sql.SQL();
return "";
}
public static String  _service_create() throws Exception{
return "";
}

public static String  _service_destroy() throws Exception{
// Removes the notification posted with id 2 when the service is destroyed.
_note2.Cancel((int) (2));
return "";
}

public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Copy the bundled database on first run
if (!File.Exists(File.getDirInternal(), mostCurrent._main._dbulr)) {
File.Copy(File.getDirAssets(), mostCurrent._main._dbulr, File.getDirInternal(), mostCurrent._main._dbulr);
}
// The connection opened by the last start is closed before a new one is opened.
if (_sqlnoti2.IsInitialized()) { 
_sqlnoti2.Close();
 };
_sqlnoti2.Initialize(File.getDirInternal(), mostCurrent._main._dbulr, false);
SQL.CursorWrapper _curnotification = new SQL.CursorWrapper();
_curnotification.setObject(_sqlnoti2.ExecQuery("SELECT * FROM personalsetting"));
_curnotification.setPosition((int) (0));
// The setting is stored as text, so it is compared with the string form of 1; any other value
// skips both the request and the thirty-minute reschedule.
if ((_curnotification.GetString("notification")).equals(BA.NumberToString(1))) {
_badge2.Initialize(processBA);
// The job name allhomecount2 must match the check in _jobdone, and results are delivered to this
// service.
_allhomecount2._initialize(processBA, "allhomecount2", getObject());
_allhomecount2._poststring(mostCurrent._main._urlsite + "notifications.php", "submit=allprogram");
// Check again in 30 minutes
Common.StartServiceAt(processBA, getObject(), DateTime.getNow() + 30L * 60000L, true);
}
_curnotification.Close();
return "";
}
}
