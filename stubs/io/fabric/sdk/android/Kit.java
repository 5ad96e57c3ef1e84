// Stand-in for the crash-reporting framework (not served here): the base of a kit.
package io.fabric.sdk.android;

public abstract class Kit {
}
