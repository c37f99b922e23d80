// Stand-in for the B4A runtime's LayoutBuilder. B4A's binary designer files are absent: each layout is a plain JSON
// file in the assets, "<layout name in lower case>.json", an array of views in the order they are added:
// {name, type (Panel, Label, Button, ImageView, ScrollView, CheckBox, WebView or a custom view's class name),
//  parent (a Panel or ScrollView), left, top, width, height (dip), text, textSize, textColor, color (#AARRGGBB),
//  event (default: the name), props (a custom view's designer properties)}.
// Loading one creates the views, runs the layout's designer script and sets the module's fields _<view name>.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Scanner;

public class LayoutBuilder {
    private static double autoScale = 1;
    private static int screenWidth, screenHeight;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /** B4A's auto-scale: scale = 1 + rate * ((100%x + 100%y) / (320dip + 480dip) - 1). */
    public static void setScaleRate(double rate) {
        autoScale = 1 + rate * ((screenWidth + screenHeight) / ((320 + 480) * Common.Density) - 1);
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> vw = v.vw;
            vw.setLeft((int) (vw.getLeft() * autoScale));
            vw.setTop((int) (vw.getTop() * autoScale));
            vw.setWidth((int) (vw.getWidth() * autoScale));
            vw.setHeight((int) (vw.getHeight() * autoScale));
            if (vw.getObject() instanceof TextView) {
                TextView tv = (TextView) vw.getObject();
                tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * autoScale));
            }
        }
    }

    private static <T extends View> ViewWrapper<T> wrap(T view, BA ba, String event) {
        ViewWrapper<T> vw = new ViewWrapper<T>();
        vw.setObject(view);
        vw.innerInitialize(ba, event, false);
        return vw;
    }

    public static void loadLayout(String layoutName, BA ba, ViewGroup parent) throws Exception {
        String file = layoutName.toLowerCase(BA.cul);
        String json;
        try (InputStream in = BA.applicationContext.getAssets().open(file + ".json")) {
            json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        screenWidth = Common.PerXToCurrent(100, ba);
        screenHeight = Common.PerYToCurrent(100, ba);
        JSONArray items = new JSONArray(json);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        HashMap<String, ViewGroup> containers = new HashMap<String, ViewGroup>();
        HashMap<String, Object> fieldValues = new HashMap<String, Object>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            String name = item.getString("name").toLowerCase(BA.cul);
            String type = item.getString("type");
            String event = item.optString("event", name);
            ViewGroup into = item.has("parent") ? containers.get(item.getString("parent").toLowerCase(BA.cul)) : parent;
            BALayout.LayoutParams lp = new BALayout.LayoutParams(dip(item, "left"), dip(item, "top"), dip(item, "width"), dip(item, "height"));
            ViewWrapper<?> vw;
            Object fieldValue = null;
            if (type.equals("Panel")) {
                PanelWrapper p = new PanelWrapper();
                p.Initialize(ba, event);
                containers.put(name, p.getObject());
                vw = p;
            } else if (type.equals("Label")) {
                LabelWrapper l = new LabelWrapper();
                l.Initialize(ba, event);
                vw = l;
            } else if (type.equals("ImageView")) {
                ImageViewWrapper iv = new ImageViewWrapper();
                iv.Initialize(ba, event);
                vw = iv;
            } else if (type.equals("ScrollView")) {
                ScrollViewWrapper sv = new ScrollViewWrapper();
                sv.Initialize(ba, event);
                sv.getPanel().setHeight(lp.height);
                containers.put(name, sv.getPanel().getObject());
                vw = sv;
            } else if (type.equals("Button")) {
                vw = wrap(new Button(ba.context), ba, event);
            } else if (type.equals("CheckBox")) {
                vw = wrap(new CheckBox(ba.context), ba, event);
            } else if (type.equals("WebView")) {
                vw = wrap(new WebView(ba.context), ba, event);
            } else {
                Common.DesignerCustomView cv = (Common.DesignerCustomView) Class.forName(type).getDeclaredConstructor().newInstance();
                PanelWrapper base = new PanelWrapper();
                base.Initialize(ba, "");
                int index = into.getChildCount();
                into.addView(base.getObject(), lp);
                LabelWrapper label = new LabelWrapper();
                label.Initialize(ba, "");
                style(label.getObject(), item);
                Map props = new Map();
                props.Initialize();
                JSONObject p = item.optJSONObject("props");
                for (Iterator<String> keys = p == null ? null : p.keys(); keys != null && keys.hasNext(); ) {
                    String key = keys.next();
                    props.Put(key, p.get(key));
                }
                // Passes null as the callback, so a custom view that keeps it and calls back
                // through it gets null. In B4A, the designer passes the module that loads the
                // layout.
                cv._initialize(ba, null, event);
                cv.DesignerCreateView(base, label, props);
                vw = wrap(into.getChildAt(index), ba, "");
                fieldValue = cv;
            }
            if (fieldValue == null) {
                style(vw.getObject(), item);
                into.addView(vw.getObject(), lp);
            }
            views.put(name, new ViewWrapperAndAnchor(vw));
            fieldValues.put(name, fieldValue != null ? fieldValue : vw);
        }
        ViewWrapper<ViewGroup> p = new ViewWrapper<ViewGroup>();
        p.setObject(parent);
        Class.forName(BA.packageName + ".designerscripts.LS_" + file)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, p.getWidth(), p.getHeight(), Common.Density);
        setFields(ba, fieldValues);
    }

    private static int dip(JSONObject item, String key) {
        return (int) (item.optDouble(key, 0) * Common.Density);
    }

    private static void style(View v, JSONObject item) throws Exception {
        if (item.has("color"))
            v.setBackgroundColor(Color.parseColor(item.getString("color")));
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            if (item.has("text"))
                tv.setText(item.getString("text"));
            if (item.has("textSize"))
                tv.setTextSize((float) item.getDouble("textSize"));
            if (item.has("textColor"))
                tv.setTextColor(Color.parseColor(item.getString("textColor")));
        }
    }

    /** Sets each field _<view name> of the module that exists: a wrapper field gets the view, a custom view field the
     *  custom view. */
    @SuppressWarnings("unchecked")
    private static void setFields(BA ba, HashMap<String, Object> values) throws Exception {
        Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        if (target == null)
            return;
        for (java.util.Map.Entry<String, Object> e : values.entrySet()) {
            Field f;
            try {
                f = target.getClass().getField("_" + e.getKey());
            } catch (NoSuchFieldException ex) {
                continue;
            }
            Object value = e.getValue();
            if (!f.getType().isInstance(value) && AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
                w.setObject(((ViewWrapper<?>) value).getObject());
                value = w;
            }
            if (f.getType().isInstance(value))
                f.set(target, value);
        }
    }
}
