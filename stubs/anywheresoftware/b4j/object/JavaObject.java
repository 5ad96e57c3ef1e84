// Stand-in for the B4A runtime: calls methods and constructors of any Java object by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeContext(BA ba) {
		setObject(ba.uiContext());
	}

	/** The target becomes the class itself, and calls go to its static methods. */
	public void InitializeStatic(String className) throws Exception {
		setObject(findClass(className));
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		for (Constructor<?> c : findClass(className).getConstructors()) {
			if (matches(c.getParameterTypes(), args)) {
				try {
					setObject(c.newInstance(args));
				} catch (InvocationTargetException e) {
					throw unwrap(e);
				}
				return this;
			}
		}
		throw new RuntimeException("Constructor not found: " + className);
	}

	/** An array of the named element class holding the values. */
	public void InitializeArray(String className, Object[] values) throws Exception {
		Object array = Array.newInstance(findClass(className), values.length);
		for (int i = 0; i < values.length; i++)
			Array.set(array, i, values[i]);
		setObject(array);
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		Object target = getObject();
		Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
		for (Method m : c.getMethods()) {
			if (m.getName().equals(name) && matches(m.getParameterTypes(), args)) {
				if (!Modifier.isPublic(m.getDeclaringClass().getModifiers()))
					m.setAccessible(true);
				try {
					return m.invoke(target, args);
				} catch (InvocationTargetException e) {
					throw unwrap(e);
				}
			}
		}
		throw new RuntimeException("Method not found: " + name);
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	/** "a.b.Outer.Inner" names a nested class: the last dots become '$' until a class is found. */
	private static Class<?> findClass(String name) throws ClassNotFoundException {
		while (true) {
			try {
				return Class.forName(name);
			} catch (ClassNotFoundException e) {
				int i = name.lastIndexOf('.');
				if (i < 0)
					throw e;
				name = name.substring(0, i) + "$" + name.substring(i + 1);
			}
		}
	}

	private static boolean matches(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Object a = args[i];
			Class<?> t = types[i];
			if (a == null) {
				if (t.isPrimitive())
					return false;
			} else if (t.isPrimitive()) {
				// Array.get on a one-element primitive array gives that primitive's boxed class.
				boolean widens = a instanceof Integer && (t == long.class || t == float.class || t == double.class);
				if (!widens && Array.get(Array.newInstance(t, 1), 0).getClass() != a.getClass())
					return false;
			} else if (!t.isInstance(a)) {
				return false;
			}
		}
		return true;
	}

	private static Exception unwrap(InvocationTargetException e) {
		Throwable cause = e.getCause();
		return cause instanceof Exception ? (Exception) cause : new Exception(cause);
	}
}
