/*
 * Exercises the fn helper module on a fresh Robolectric activity. host() builds that activity and
 * a BA bound to it before each test, and each test passes the BA into fn's date, text, measuring,
 * styling, dialog or connectivity helpers, then checks real view or framework state. Date cases
 * are built from the current clock by now() and written with fmt(), so the expected text follows
 * the machine's day and zone. heightForScreenHasThreeBands changes the screen qualifiers and then
 * calls host() again, so each band gets an activity with the new display.
 */
package com.teldevio.tv;

import static android.graphics.Color.*;
import static anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.ConnectivityManager;
import android.widget.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.*;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

/** fn's helpers on views of an activity; native graphics measure and draw the text. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class FnTest {
	/**
	 * Replaced each time host() runs, so no view or window state carries from one case to the
	 * next.
	 */
	private Activity activity;
	private BA ba;

	@Before
	public void host() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ba = new BA(activity, null, null, "com.teldevio.tv", "com.teldevio.tv.test");
		ba.activity = activity;
	}

	// dates

	private static Calendar now(int minutes) {
		// Shifts the runtime's current time by whole minutes: now(-30) is half an hour ago and
		// now(1440) is the same time tomorrow.
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(Common.DateTime.getNow() + minutes * 60000L);
		return c;
	}

	/**
	 * A local date and time to the second with no zone, the form passed to the percent and
	 * day-time label helpers.
	 */
	private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss";

	private static String fmt(String pattern, Calendar c) {
		// SimpleDateFormat uses the default zone, as the Calendar from now() does, so both sides
		// of each check agree.
		return new SimpleDateFormat(pattern).format(c.getTime());
	}

	@Test
	public void isoTextHourMinuteAndPercent() throws Exception {
		// Calendar months count from zero, so month 2 is March, and the time is 09:05 local.
		long t = new GregorianCalendar(2024, 2, 5, 9, 5).getTimeInMillis();
		// no seconds follow the last colon
		assertEquals("2024-03-05T09:05:", fn._formatisodatetime(ba, t, true));
		// With the time flag off, only the date and the T separator remain.
		assertEquals("2024-03-05T", fn._formatisodatetime(ba, t, false));
		// Round trip: the formatter's date text plus a time and Z must parse back to the same
		// ticks t.
		assertEquals(t, fn._parseisodatetime(ba, fn._formatisodatetime(ba, t, false) + "09:05Z"));
		// The hour and minute are cut from the text as written, so 21:05:00 gives 21:05 with no
		// 12-hour form.
		assertEquals("21:05", fn._formathourminute(ba, "2024-03-05T21:05:00"));
		// The span runs from 30 minutes ago to 90 minutes ahead, 120 minutes in all, and 30 of
		// them have passed. That is 30 / 120 = 25 percent, returned as text.
		assertEquals("25", fn._getpercentelapsed(ba, fmt(ISO, now(-30)), fmt(ISO, now(90))));
	}

	@Test
	public void dayLabelsNameTodayTomorrowAndYesterday() throws Exception {
		String[] words = {"Hoje", "Amanh\u00e3", "Ontem", null, null};
		// Offsets in days, paired with the words above. The last case starts as today and is then
		// moved on a month.
		int[] days = {0, 1, -1, 10, 0};
		for (int i = 0; i < 5; i++) {
			Calendar c = now(days[i] * 1440);
			// the same day of another month is not today
			c.add(Calendar.MONTH, i / 4);
			String w = words[i];
			String dm = fmt("dd/MM", c), hm = fmt("HH:mm", c);
			// The day label puts the word and a comma before dd/MM, or shows dd/MM alone when no
			// word applies.
			assertEquals(w == null ? dm : w + ", " + dm, fn._formatdaylabel(ba, c.getTimeInMillis()));
			// The day-and-time label shows only HH:mm for today. Other days show the word, or
			// dd/MM, then a space and HH:mm.
			assertEquals(i == 0 ? hm : (w == null ? dm : w) + " " + hm, fn._formatdaytimelabel(ba, fmt(ISO, c)));
		}
	}

	// text, Base64 and sample

	@Test
	public void base64NullToEmptyAndSample() throws Exception {
		String text = "A\u00e7\u00e3o \u00e0s 20h \u20ac", b64 = "QcOnw6NvIMOgcyAyMGgg4oKs";
		assertEquals(b64, fn._converter_base64(ba, text));
		assertEquals(text, fn._converter_decodificar_base64(ba, b64));
		// null becomes the empty string, and a whole double loses its fraction, so 2.0 prints as
		// 2.
		assertEquals("", fn._nulltoempty(ba, null));
		assertEquals("2", fn._nulltoempty(ba, 2.0));
		// Three values are drawn from 5 to 9. A set of size 3 shows the values are distinct.
		HashSet<Object> seen = new HashSet<>(fn._randomsample(ba, 3, 5, 10).getObject());
		assertEquals(3, seen.size());
		for (Object v : seen)
			assertTrue((Integer) v >= 5 && (Integer) v < 10);
		// Four distinct values cannot come from a range of three (0 to 2), so the result is an
		// empty list, not a partial one.
		assertTrue(fn._randomsample(ba, 4, 0, 3).getObject().isEmpty());
	}

	// measuring

	private LabelWrapper label(String text, int width) {
		// With a positive width the label is also placed in a fresh 500x500 panel at that width
		// and 20 high. With 0 it stays unattached.
		LabelWrapper l = new LabelWrapper();
		l.Initialize(ba, "");
		l.setText(text);
		if (width > 0)
			panel(500, 500).AddView(l.getObject(), 0, 0, width, 20);
		return l;
	}

	private PanelWrapper panel(int width, int height) {
		PanelWrapper p = new PanelWrapper();
		p.Initialize(ba, "");
		p.setWidth(width);
		p.setHeight(height);
		return p;
	}

	@Test
	public void labelAndTextSizes() throws Exception {
		String text = "Jornal, novela, filme e futebol";
		LabelWrapper free = label(text, 0);
		// Measuring an unattached label must not leave it attached to a parent, as the next line
		// checks.
		int narrow = fn._measurelabelheight(ba, free, 100);
		assertNull(free.getParent());
		// The same text wrapped at 100 px needs more height than at 2000 px.
		assertTrue(narrow > fn._measurelabelheight(ba, label(text, 0), 2000));
		LabelWrapper placed = label(text, 100);
		// A label that already has a parent is measured at its own 100 px width, and the 2000
		// passed in is ignored. The result matches the narrow case, and the label keeps its
		// parent.
		assertEquals(narrow, fn._measurelabelheight(ba, placed, 2000));
		assertNotNull(placed.getParent());
		LabelWrapper l = label("Novela", 0), longer = label("Novela das nove", 50);
		int w = fn._measurelabelwidth(ba, l);
		// Measuring the width of an unattached label sizes it to 100% of the current screen width
		// and height.
		assertArrayEquals(new int[] {Common.PerXToCurrent(100, ba), Common.PerYToCurrent(100, ba)}, new int[] {l.getWidth(), l.getHeight()});
		assertTrue(w > 0 && fn._measurelabelwidth(ba, longer) > w);
		// A placed label keeps its 50 px width after its width is measured.
		assertEquals(50, longer.getWidth());
		TypefaceWrapper tf = ConvertToWrapper(new TypefaceWrapper(), Typeface.DEFAULT);
		int one = fn._measuretextheight(ba, "Jornal", 300, 16, tf);
		// Three lines at the same size must measure taller than twice one line.
		assertTrue(one > 0 && fn._measuretextheight(ba, "Jornal\nNovela\nFilme", 300, 16, tf) > 2 * one);
	}

	@Test
	public void heightForScreenHasThreeBands() throws Exception {
		String[] screens = {"w320dp-h400dp-mdpi", "w360dp-h640dp-xxhdpi", "w1280dp-h960dp-hdpi"};
		// Each case has its own band. At mdpi (1x), 32 px is 32 dp. At xxhdpi (3x), 150 px is 50
		// dp. At hdpi (1.5x), 135 px is 90 dp.
		int[] px = {32, 150, 135};
		for (int i = 0; i < 3; i++) {
			RuntimeEnvironment.setQualifiers(screens[i]);
			// Rebuilds the activity and BA so that they take the new qualifiers.
			host();
			assertEquals(screens[i], px[i], fn._getheightforscreen(ba));
		}
	}

	// styling

	private static int[] padding(TextView v) {
		return new int[] {v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom()};
	}

	@Test
	public void paddingsScrollbarsShadowAndStatusBar() throws Exception {
		ButtonWrapper b = new ButtonWrapper();
		b.Initialize(ba, "");
		// Padding is made non-zero first, so that clearing it to all zeros is visible.
		b.getObject().setPadding(5, 6, 7, 8);
		fn._removebuttonpadding(ba, b);
		assertArrayEquals(new int[4], padding(b.getObject()));
		TextView t = label("x", 0).getObject();
		LabelWrapper l = ConvertToWrapper(new LabelWrapper(), t);
		fn._setlabelpadding(ba, l, 1, 2, 3, 4);
		assertArrayEquals(new int[] {1, 2, 3, 4}, padding(t));
		fn._setlabelhorizontalpadding(ba, l, 12);
		// Horizontal padding resets all four sides. Left and right take 12, and top and bottom
		// drop to 0 instead of keeping 2 and 4.
		assertArrayEquals(new int[] {12, 0, 12, 0}, padding(t));
		ScrollView v = new ScrollView(activity);
		// The horizontal bar is turned on first, so the helper has a change to make.
		v.setHorizontalScrollBarEnabled(true);
		fn._disablehorizontalscrollbar(ba, v);
		fn._disableverticalscrollbar(ba, v);
		assertFalse(v.isHorizontalScrollBarEnabled() || v.isVerticalScrollBarEnabled());
		fn._setviewshadow(ba, ConvertToWrapper(new ConcreteViewWrapper(), t), 4f, 1f, 2f, BLUE);
		assertArrayEquals(new float[] {4, 1, 2, BLUE}, new float[] {t.getShadowRadius(), t.getShadowDx(), t.getShadowDy(), t.getShadowColor()}, 0);
		// The 0x84000000 mask below checks two flags at once. After the call, 0x80000000 must be
		// set and the 0x04000000 flag added here must be cleared.
		activity.getWindow().addFlags(0x04000000);
		fn._setstatusbarcolor(ba, 0xFF123456);
		assertEquals(0xFF123456, activity.getWindow().getStatusBarColor());
		assertEquals(0x80000000, activity.getWindow().getAttributes().flags & 0x84000000);
	}

	/** The colour and corner radius in the state. */
	private static int[] in(Drawable d, int... state) {
		// Setting the state set makes the drawable switch to its matching child, which must be a
		// GradientDrawable.
		d.setState(state);
		GradientDrawable g = (GradientDrawable) d.getCurrent();
		return new int[] {g.getColor().getDefaultColor(), (int) g.getCornerRadius()};
	}

	@Test
	public void stateDrawablesFollowTheViewState() throws Exception {
		// A state set of just state_enabled stands for an enabled view that is not pressed. An
		// empty set stands for a disabled view.
		int on = android.R.attr.state_enabled;
		// Both factories take the enabled, pressed and disabled colours and a radius. The second
		// takes two more arguments, which these checks do not read.
		for (Drawable d : new Drawable[] {fn._createstatedrawable(ba, BLUE, RED, GRAY, 8).getObject(),
				fn._createstatedrawable2(ba, BLUE, RED, GRAY, 8, 3, WHITE).getObject()}) {
			assertArrayEquals(new int[] {BLUE, 8}, in(d, on));
			assertArrayEquals(new int[] {RED, 8}, in(d, on, android.R.attr.state_pressed));
			// The empty state set picks GRAY. Every state keeps the 8 px corner radius.
			assertArrayEquals(new int[] {GRAY, 8}, in(d));
		}
	}

	@Test
	public void imageGetsRoundCornersAtTheViewSize() throws Exception {
		ImageViewWrapper iv = new ImageViewWrapper();
		iv.Initialize(ba, "");
		// The view is 40x20 in its panel, so the rounded bitmap is made at that size, not the
		// 10x10 source size.
		panel(100, 100).AddView(iv.getObject(), 0, 0, 40, 20);
		Bitmap red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		red.eraseColor(RED);
		fn._image_roundcorners2(ba, iv, ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), red), 8);
		Bitmap bg = ((BitmapDrawable) iv.getObject().getBackground()).getBitmap();
		// Pixel (0,0) lies in the rounded-off corner and is transparent. The centre (20,10) keeps
		// the source red.
		assertArrayEquals(new int[] {40, 20, 0, RED}, new int[] {bg.getWidth(), bg.getHeight(), bg.getPixel(0, 0), bg.getPixel(20, 10)});
	}

	// the dialog: its base is 480 x 400 at (60, 200) in a 600 x 800 parent

	private b4xdialog dialog() throws Exception {
		// The dialog's parent is a fresh 600x800 panel, as the note above the method describes.
		b4xdialog d = new b4xdialog();
		d._initialize(ba, ConvertToWrapper(new B4XViewWrapper(), panel(600, 800).getObject()));
		return d;
	}

	@Test
	public void datePickerTakesTheAppColours() throws Exception {
		// Fills the starter's process globals, so the colour fields compared below hold their
		// values.
		starter._process_globals();
		b4xdialog d = dialog();
		d.Message = "Escolha o dia";
		b4xdatetemplate p = new b4xdatetemplate();
		p._initialize(ba);
		fn._styledatepicker(ba, d, p);
		// The expected content height is the message's height in bold at size 20 within the 480 px
		// dialog width, plus 2% of the screen width.
		int h = fn._measuretextheight(ba, "Escolha o dia", 480, 20, ConvertToWrapper(new TypefaceWrapper(), Typeface.DEFAULT_BOLD));
		assertArrayEquals(new int[] {starter._colordark, starter._colorhighlight, 0, h + Common.PerXToCurrent(2, ba)},
				new int[] {d.accentColor, d.surfaceColor, d.borderColor, d.contentHeight});
		assertArrayEquals(new int[] {starter._colorprimary, starter._colorprimary, starter._colortext},
				new int[] {p.HeaderTextColor, p._lblyear.getObject().getCurrentTextColor(), p.textColor});
		// Each of the four arrow buttons must get a ColorDrawable background of colour 0.
		for (ButtonWrapper b : new ButtonWrapper[] {p._btnmonthleft, p._btnmonthright, p._btnyearleft, p._btnyearright})
			assertEquals(0, ((ColorDrawable) b.getObject().getBackground()).getColor());
	}

	@Test
	public void dialogSlidesInFromEachSide() throws Exception {
		String[] sides = {"bottom", "Top", "left", "right"};
		// Each start lies just outside the parent on the named side. Bottom starts at top 800, Top
		// at -400 (the base height), left at -480 (the base width) and right at left 600. The
		// capitalised Top works like the others.
		int[][] starts = {{60, 800}, {60, -400}, {-480, 200}, {600, 200}};
		for (int i = 0; i < 4; i++) {
			b4xdialog d = dialog();
			fn._animatedialog(ba, d, sides[i]);
			assertArrayEquals(sides[i], starts[i], new int[] {d.Base.getLeft(), d.Base.getTop()});
			// Moving the main looper 400 ms forward lets the slide finish at the base position
			// (60, 200).
			shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(400));
			assertArrayEquals(sides[i], new int[] {60, 200}, new int[] {d.Base.getLeft(), d.Base.getTop()});
		}
	}

	// connection

	@Test
	public void internetNeedsAConnectedNetwork() throws Exception {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// mobile data starts connected and active
		var mobile = cm.getActiveNetworkInfo();
		// With no active network, the check must fail.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(fn._hasinternetconnection(ba));
		shadowOf(cm).setActiveNetworkInfo(mobile);
		// no address on the network yet
		assertFalse(fn._hasinternetconnection(ba));
		// Once the active network has a link address, the check succeeds.
		android.net.LinkProperties lp = new android.net.LinkProperties();
		lp.addLinkAddress(new android.net.LinkAddress("192.0.2.10/24"));
		shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), lp);
		assertTrue(fn._hasinternetconnection(ba));
	}
}
