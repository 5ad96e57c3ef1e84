// Stand-in for the B4A runtime: the Map wrapper over an insertion-ordered java.util map.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	public void Initialize() {
		setObject(new MyMap());
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}

	public static class MyMap extends LinkedHashMap<Object, Object> {
	}
}
