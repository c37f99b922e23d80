// Stand-in for the B4A runtime's ServiceHelper. This app has no Starter service, so StarterHelper lets every module
// go on at once.
package anywheresoftware.b4a.objects;

import android.app.Service;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    public static void init() {
    }

    public static class StarterHelper {
        public static Runnable waitForLayout;

        /**
         * Always true, starting nothing; B4A's helper starts the Starter service first.
         */
        public static boolean startFromActivity(anywheresoftware.b4a.BA ba, Runnable waitForLayout, boolean b) {
            return true;
        }

        public static boolean startFromServiceCreate(anywheresoftware.b4a.BA ba, boolean b) {
            return true;
        }

        public static boolean onStartCommand(anywheresoftware.b4a.BA ba) {
            return true;
        }
    }
}
