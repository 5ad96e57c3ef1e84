// Stand-in for the crash-reporting framework (not served here): records the kits it was started with.
package io.fabric.sdk.android;

import android.content.Context;

import anywheresoftware.b4a.BA;

import java.util.Arrays;

public class Fabric {
	private static Fabric started;
	private final java.util.List<Kit> kits;

	private Fabric(java.util.List<Kit> kits) {
		this.kits = kits;
	}

	public static Fabric with(Fabric fabric) {
		started = fabric;
		BA.LogInfo("crash reporting started with " + fabric.kits.size() + " kit(s)");
		return fabric;
	}

	/** The started instance, or null. */
	public static Fabric current() {
		return started;
	}

	public java.util.List<Kit> getKits() {
		return kits;
	}

	public static class Builder {
		private Kit[] kits = new Kit[0];

		public Builder(Context context) {
		}

		public Builder kits(Kit... kits) {
			this.kits = kits;
			return this;
		}

		public Fabric build() {
			return new Fabric(Arrays.asList(kits));
		}
	}
}
