// Stand-in for a reflection library: calls a method of Target with explicitly typed arguments.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	public Object Target;

	/** Calls a one-argument method, converting the text argument to the named type. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> t = typeOf(type);
		Object value = arg;
		if (t == boolean.class)
			value = Boolean.parseBoolean(arg);
		else if (t == int.class)
			value = Integer.parseInt(arg);
		else if (t == float.class)
			value = Float.parseFloat(arg);
		return Target.getClass().getMethod(method, t).invoke(Target, value);
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = typeOf(types[i]);
		return Target.getClass().getMethod(method, classes).invoke(Target, args);
	}

	/** "java.lang.int" and the like name primitives; other names are classes. */
	private static Class<?> typeOf(String type) throws ClassNotFoundException {
		switch (type) {
			case "java.lang.boolean":
				return boolean.class;
			case "java.lang.int":
				return int.class;
			case "java.lang.float":
				return float.class;
			default:
				return Class.forName(type);
		}
	}
}
