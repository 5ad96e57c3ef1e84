// Stand-in for the B4A runtime: loads a designer layout into a view, runs its designer script and
// fills the module's view fields.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales bounds and text sizes from the 320x480 dip design by 1 + rate * (diagonal ratio - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double w = dm.widthPixels / dm.density, h = dm.heightPixels / dm.density;
		double ratio = Math.sqrt(w * w + h * h) / Math.sqrt(320 * 320 + 480 * 480);
		double factor = 1 + scaleRate * (ratio - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			ViewWrapper<?> vw = a.vw;
			ViewGroup.LayoutParams lp = vw.getObject().getLayoutParams();
			int width = lp.width, height = lp.height;
			vw.setLeft((int) (vw.getLeft() * factor));
			vw.setTop((int) (vw.getTop() * factor));
			if (width >= 0)
				vw.setWidth((int) (width * factor));
			if (height >= 0)
				vw.setHeight((int) (height * factor));
			if (vw.getObject() instanceof TextView) {
				TextView tv = (TextView) vw.getObject();
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * factor));
			}
		}
	}

	/** Inflates res/layout/name.xml into parent, runs LS_name and sets the module's _id fields. */
	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(ViewGroup parent, String name, BA ba) {
		Context ctx = ba.uiContext();
		String packageName = ctx.getPackageName();
		int first = parent.getChildCount();
		// Unlike B4A, which reads a designer layout file from the app's assets, this stub inflates
		// the Android XML layout resource of that name.
		LayoutInflater.from(ctx).inflate(ctx.getResources().getIdentifier(name, "layout", packageName), parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		for (int i = first; i < parent.getChildCount(); i++)
			addViews(parent.getChildAt(i), views);
		ConcreteViewWrapper p = new ConcreteViewWrapper();
		p.setObject(parent);
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		int width = p.getWidth() != 0 ? p.getWidth() : dm.widthPixels;
		int height = p.getHeight() != 0 ? p.getHeight() : dm.heightPixels;
		try {
			Class.forName(packageName + ".designerscripts.LS_" + name)
					.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
					.invoke(null, views, width, height, Common.Density);
			Object target = ba.eventsTarget;
			Class<?> module = target != null ? target.getClass() : Class.forName(ba.className);
			for (Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet()) {
				Field f;
				try {
					f = module.getField("_" + e.getKey());
				} catch (NoSuchFieldException ex) {
					continue;
				}
				@SuppressWarnings("unchecked")
				AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
				w.setObject(e.getValue().vw.getObject());
				f.set(target, w);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return views;
	}

	private static void addViews(View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		if (v.getId() != View.NO_ID) {
			ViewWrapperAndAnchor a = new ViewWrapperAndAnchor();
			ConcreteViewWrapper w = new ConcreteViewWrapper();
			w.setObject(v);
			a.vw = w;
			views.put(v.getResources().getResourceEntryName(v.getId()), a);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				addViews(((ViewGroup) v).getChildAt(i), views);
		}
	}
}
