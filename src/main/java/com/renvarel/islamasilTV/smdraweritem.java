/*
 * Wraps a material drawer builder supplied by the caller and adds primary, secondary and section
 * items to it. _initialize must run first: it sets up the instance context and then replaces the
 * builder created in _class_globals with the caller's builder. Each add method builds an item,
 * applies optional settings only for non-null or non-empty arguments, and hands the item to
 * _additemtodrawer. _additemtodrawer then calls addDrawerItems reflectively on the wrapped
 * builder.
 */
package com.renvarel.islamasilTV;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder;
import com.maximussoft.msmaterialdrawer.MSPrimaryDrawerItem;
import com.maximussoft.msmaterialdrawer.MSSecondaryDrawerItem;

public class smdraweritem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by all instances; the first instance fills it and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the per-instance context only once, then runs class globals on every call, which
     * resets _mdb to a new builder.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.renvarel.islamasilTV.smdraweritem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches end in _class_globals; the shell-mode branch invokes it reflectively.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", smdraweritem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
/**
 * Target builder for every add call; _initialize sets it to the caller's builder.
 */
public MSMaterialDrawerBuilder _mdb = null;
public httputils2service _httputils2service = null;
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
public notificationprograms _notificationprograms = null;
public notificationallclips _notificationallclips = null;
public act_archive _act_archive = null;
public act_live_tv _act_live_tv = null;
public starter _starter = null;
public act_offline _act_offline = null;
public act_setting _act_setting = null;
public notificaionappversion _notificaionappversion = null;
/**
 * Shared last step of every add method; the item is wrapped in a one-element IDrawerItem array so
 * the reflective call matches the varargs signature of addDrawerItems.
 */
public String  _additemtodrawer(Object _item) throws Exception{
anywheresoftware.b4j.object.JavaObject _bjo = null;
anywheresoftware.b4j.object.JavaObject _mdbj = null;
_bjo = new anywheresoftware.b4j.object.JavaObject();
_mdbj = new anywheresoftware.b4j.object.JavaObject();
_mdbj.setObject(_mdb.getObject());
// addDrawerItems takes a varargs IDrawerItem array
_bjo.InitializeArray("com.mikepenz.materialdrawer.model.interfaces.IDrawerItem",new Object[]{_item});
_mdbj.RunMethod("addDrawerItems",new Object[]{(Object)(_bjo.getObject())});
return "";
}
public String  _addprimarydraweritem(String _primarydraweritemname,Object _drawablefonticon,Object _selectedicon,String _badge,boolean _enabled,int _identifier,String _description,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typefacefont) throws Exception{
MSPrimaryDrawerItem _prim = null;
anywheresoftware.b4j.object.JavaObject _pnj = null;
_prim = new MSPrimaryDrawerItem();
_prim.Initialize(ba);
_pnj = new anywheresoftware.b4j.object.JavaObject();
_pnj.setObject(_prim.getObject());
_prim.setName(_primarydraweritemname);
// An empty description means none is set; a null description throws here because equals is called
// on it.
if ((_description).equals("") == false) { 
_pnj.RunMethod("setDescription",new Object[]{(Object)(_description)});};
// The icon argument must be a Drawable or null, because any other type fails the cast.
if (_drawablefonticon!= null) { 
_prim.setIcon((android.graphics.drawable.Drawable)(_drawablefonticon));};
if (_selectedicon!= null) { 
_pnj.RunMethod("withSelectedIcon",new Object[]{_selectedicon});};
// Badge, enabled state and identifier are always applied, unlike the optional fields above.
_prim.setBadge(_badge);
_prim.setEnabled(_enabled);
_prim.setIdentifier(_identifier);
if (_typefacefont!= null) { 
_pnj.RunMethod("withTypeface",new Object[]{(_typefacefont.getObject())});};
_additemtodrawer((Object)(_prim.getObject()));
return "";
}
/**
 * Follows the same steps as the primary version but takes no description.
 */
public String  _addsecondarydraweritem(String _secondarydraweritemname,Object _drawablefonticon,Object _selectedicon,String _badge,boolean _enabled,int _identifier,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typefacefont) throws Exception{
MSSecondaryDrawerItem _secin = null;
anywheresoftware.b4j.object.JavaObject _sinj = null;
_secin = new MSSecondaryDrawerItem();
_secin.Initialize(ba);
_secin.setName(_secondarydraweritemname);
if (_drawablefonticon!= null) { 
_secin.setIcon((android.graphics.drawable.Drawable)(_drawablefonticon));};
_sinj = new anywheresoftware.b4j.object.JavaObject();
_sinj.setObject(_secin.getObject());
if (_selectedicon!= null) { 
_sinj.RunMethod("withSelectedIcon",new Object[]{_selectedicon});};
_secin.setBadge(_badge);
_secin.setEnabled(_enabled);
_secin.setIdentifier(_identifier);
if (_typefacefont!= null) { 
_sinj.RunMethod("withTypeface",new Object[]{(_typefacefont.getObject())});};
_additemtodrawer((Object)(_secin.getObject()));
return "";
}
public String  _addsectiondraweritem(String _sectiondraweritemname,boolean _dividerinsection,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typefacefont) throws Exception{
anywheresoftware.b4j.object.JavaObject _sec = null;
_sec = new anywheresoftware.b4j.object.JavaObject();
// The section item is created reflectively with no constructor arguments, so all of its settings
// go through RunMethod.
_sec.InitializeNewInstance("com.mikepenz.materialdrawer.model.SectionDrawerItem",(Object[]) __c.Null);
_sec.RunMethod("setName",new Object[]{(Object)(_sectiondraweritemname)});
_sec.RunMethod("setDivider",new Object[]{(Object)(_dividerinsection)});
if (_typefacefont!= null) { 
_sec.RunMethod("withTypeface",new Object[]{(_typefacefont.getObject())});};
_additemtodrawer((Object)(_sec.getObject()));
return "";
}
public String  _class_globals() throws Exception{
_mdb = new MSMaterialDrawerBuilder();
return "";
}
/**
 * Order matters: innerInitialize resets _mdb through class globals, so the caller's builder must
 * be assigned after it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,MSMaterialDrawerBuilder _msmaterialdrawer) throws Exception{
innerInitialize(_ba);
_mdb = _msmaterialdrawer;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
