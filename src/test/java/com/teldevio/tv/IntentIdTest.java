/*
 * Checks how intentid builds and starts intents from an activity. create() builds the activity, a
 * BA and the intentid under test, and writes a two-byte a.png into the files directory for the
 * file cases. Each case calls one intentid method and reads what it started through next(), which
 * takes the next started activity intent, or null if there is none. app() registers a package with
 * one intent filter in the shadow package manager, so a case decides which apps resolve an action.
 * copy() gives the file URI of intentid's copy of a shared file.
 */
package com.teldevio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class IntentIdTest {
	Activity activity;
	intentid share;
	String dir;

	@Before
	public void create() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		BA ba = new BA(activity, null, null, "com.teldevio.tv", "com.teldevio.tv.test");
		ba.activity = activity;
		share = new intentid();
		share._initialize(ba);
		dir = activity.getFilesDir().getPath();
		// The file has two bytes, so a copy of length 2 shows the content was copied.
		Files.write(new File(dir, "a.png").toPath(), new byte[] {1, 2});
	}

	Intent next() {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** An app with one activity that takes the action, on the type or the scheme. */
	ComponentName app(String pkg, String action, String type, String scheme) throws Exception {
		// The activity class is the package plus .Main, which is the form the listing test expects
		// as package/class text.
		ComponentName cn = new ComponentName(pkg, pkg + ".Main");
		ShadowPackageManager pm = shadowOf(activity.getPackageManager());
		pm.addActivityIfNotPresent(cn);
		IntentFilter f = new IntentFilter(action);
		// Implicit intents that start activities carry the DEFAULT category, so the filter needs
		// it to match.
		f.addCategory(Intent.CATEGORY_DEFAULT);
		if (type != null)
			f.addDataType(type);
		if (scheme != null)
			f.addDataScheme(scheme);
		pm.addIntentFilterForActivity(cn, f);
		return cn;
	}

	Uri copy(String name) {
		return Uri.fromFile(new File(share._sharedir, name));
	}

	@Test
	public void sharesGoToTheChooser() throws Exception {
		share._sharetext("oi");
		Intent i = next();
		assertEquals(Intent.ACTION_SEND, i.getAction());
		assertEquals("text/plain", i.getType());
		assertEquals("oi", i.getStringExtra(Intent.EXTRA_TEXT));
		// There is no component, so the system chooser picks the app.
		assertNull(i.getComponent());
		share._share_file(dir, "a.png");
		i = next();
		assertEquals("*/*", i.getType());
		assertEquals(copy("a.png"), i.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(2, new File(share._sharedir, "a.png").length());
	}

	@Test
	public void aShareOnAnAppGoesToThatAppOnlyIfListed() throws Exception {
		ComponentName chat = app("com.chat", Intent.ACTION_SEND, "text/plain", null);
		// The text is aimed at com.chat's activity because that package is registered for
		// text/plain sends.
		share._sharetexton_intent("oi", "com.chat");
		Intent i = next();
		assertEquals(chat, i.getComponent());
		assertEquals("oi", i.getStringExtra(Intent.EXTRA_TEXT));
		share._sharetexton_intent("oi", "com.other");
		// A package with no matching activity gets nothing started.
		assertNull(next());
	}

	@Test
	public void theAppsForAKindAreListed() throws Exception {
		app("com.gallery", Intent.ACTION_SEND, "image/*", null);
		app("com.chat", Intent.ACTION_SEND, "text/plain", null);
		List l = share._getimage_intents(dir, "a.png");
		assertEquals(Arrays.asList("com.gallery/com.gallery.Main"), l.getObject());
	}

	@Test
	public void opensFallBackToTheBrowserAndPlayTheCopy() throws Exception {
		// With activity checking on, an intent that nothing resolves cannot start. Only an http
		// viewer is registered, so opening the page must end in a single http view intent.
		shadowOf(activity.getApplication()).checkActivities(true);
		app("com.browser", Intent.ACTION_VIEW, null, "http");
		share._openpage_facebook("tv");
		Intent i = next();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(Uri.parse("http://m.facebook.com/tv"), i.getData());
		assertNull(next());
		// Checking is turned off again, so the video intent starts although no app is registered
		// for it.
		shadowOf(activity.getApplication()).checkActivities(false);
		share._open_video(dir, "a.png");
		i = next();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("video/*", i.getType());
		// The video opens from the copy in the share directory.
		assertEquals(copy("a.png"), i.getData());
	}

	@Test
	public void mailAndSms() throws Exception {
		share._send_email("assunto", "texto", "a@b.com");
		Intent i = next();
		assertEquals(Intent.ACTION_SENDTO, i.getAction());
		// The address goes into a mailto URI, and the subject and body go into extras.
		assertEquals(Uri.parse("mailto:a@b.com"), i.getData());
		assertEquals("assunto", i.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("texto", i.getStringExtra(Intent.EXTRA_TEXT));
		share._send_sms("123", "oi");
		i = next();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		// The number goes into an sms URI, and the text goes into the sms_body extra.
		assertEquals(Uri.parse("sms:123"), i.getData());
		assertEquals("oi", i.getStringExtra("sms_body"));
	}

	@Test
	public void severalFilesGoInOneIntent() throws Exception {
		List files = new List();
		files.Initialize();
		files.Add(dir + "/a.png");
		files.Add(dir + "/b.txt");
		// The target is given as package/activity text and becomes the intent's component.
		share._sharemultiplefileson_intent(files, "com.box/com.box.Send");
		Intent i = next();
		assertEquals(Intent.ACTION_SEND_MULTIPLE, i.getAction());
		assertEquals("multipart/*", i.getType());
		assertEquals(new ComponentName("com.box", "com.box.Send"), i.getComponent());
		// Paths are passed as plain file URIs, not copied. b.txt was never written.
		assertEquals(Arrays.asList(Uri.parse("file://" + dir + "/a.png"), Uri.parse("file://" + dir + "/b.txt")),
				i.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void theProviderGivesContentUrisInsideItsPathsOnly() throws Exception {
		share._share_textandimage("oi", dir, "a.png");
		Intent i = next();
		assertEquals("oi", i.getStringExtra(Intent.EXTRA_TEXT));
		// The text-and-image share carries a content URI from the app's provider, under the shared
		// path.
		assertEquals(Uri.parse("content://com.teldevio.tv.provider/shared/a.png"), i.getParcelableExtra(Intent.EXTRA_STREAM));
		// Asking the provider for a file in the files directory fails, because that directory is
		// outside the provider's paths.
		assertThrows(IllegalArgumentException.class, () -> share._getprovideruri(dir, "a.png"));
	}
}
