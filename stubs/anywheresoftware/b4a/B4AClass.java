// Stand-in for the B4A runtime: the base of the app's class modules.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		public BA ba;

		/** The BA of the activity (or service) that created this instance. */
		public BA getActivityBA() {
			return ba.processBA != null ? ba.processBA : ba;
		}
	}
}
