// Stand-in for the B4A runtime's JSONParser over org.json: objects become Map.MyMap, arrays java.util.List.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    /**
     * Only arrays are read here; B4A's JSONParser also offers NextObject and NextValue.
     */
    public List NextArray() throws JSONException {
        List list = new List();
        list.setObject(toList(new JSONArray(tokener)));
        return list;
    }

    private static java.util.List<Object> toList(JSONArray array) throws JSONException {
        java.util.List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.length(); i++)
            list.add(convert(array.get(i)));
        return list;
    }

    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONArray)
            return toList((JSONArray) value);
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map.MyMap map = new Map.MyMap();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, convert(object.get(key)));
            }
            return map;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
