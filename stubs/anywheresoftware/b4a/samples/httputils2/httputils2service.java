// Stand-in for B4A's HttpUtils2 service module: runs the submitted jobs' requests on background threads with
// HttpURLConnection and hands each finished job to its module's jobdone sub on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httputils2service extends Service {
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    public static Class<?> getObject() {
        return httputils2service.class;
    }

    static void submitJob(final httpjob job, final String url, final byte[] postData) {
        BA.applicationContext.startService(new Intent(BA.applicationContext, httputils2service.class));
        pool.execute(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setConnectTimeout(30000);
                    c.setReadTimeout(30000);
                    if (postData != null) {
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        try (OutputStream out = c.getOutputStream()) {
                            out.write(postData);
                        }
                    }
                    int code = c.getResponseCode();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                        byte[] buffer = new byte[8192];
                        for (int n; in != null && (n = in.read(buffer)) > 0; )
                            body.write(buffer, 0, n);
                    }
                    job._success = code < 300;
                    job.response = body.toByteArray();
                } catch (Exception e) {
                    job._success = false;
                }
                Common.callSubDelayed(job._target, "jobdone", job);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
