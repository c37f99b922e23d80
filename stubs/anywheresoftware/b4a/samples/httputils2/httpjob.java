// Stand-in for B4A's HttpUtils2 HttpJob class: one request whose result reaches jobdone(job) in the module given
// to _initialize.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;

import java.nio.charset.StandardCharsets;

public class httpjob {
    public String _jobname = "";
    /**
     * Failures set only _success here; B4A's HttpJob also sets ErrorMessage.
     */
    public boolean _success;
    public Object _target;
    byte[] response;

    public String _initialize(BA ba, String name, Object target) throws Exception {
        _jobname = name;
        _target = target;
        return "";
    }

    public String _download(String link) throws Exception {
        httputils2service.submitJob(this, link, null);
        return "";
    }

    public String _poststring(String link, String text) throws Exception {
        httputils2service.submitJob(this, link, text.getBytes(StandardCharsets.UTF_8));
        return "";
    }

    public String _getstring() throws Exception {
        return new String(response, StandardCharsets.UTF_8);
    }

    public String _release() throws Exception {
        response = null;
        return "";
    }
}
