package wir.hitex.recycler;

import android.graphics.Paint;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * A paint for Hitex_DividerItemDecoration.AddItemDecoration3: its colour and stroke width make the divider.
 */
@BA.ShortName("Hitex_Paint")
public class Hitex_Paint extends AbsObjectWrapper<Paint> {
	public void Initialize() {
		// Anti-aliased from the start. Call this before setColor or setStrokeWidth, which both act
		// on the wrapped paint.
		setObject(new Paint(Paint.ANTI_ALIAS_FLAG));
	}

	public void setColor(int Color) {
		getObject().setColor(Color);
	}

	public void setStrokeWidth(float Width) {
		getObject().setStrokeWidth(Width);
	}
}
