/*
 * Checks the main screen in two ways. The first starts the process and the sample API server on a
 * free port, points the app at that port and builds main. Once the channel list has an adapter, it
 * checks the row order and that checkagendados was the next service started. The second loads
 * three layouts into a 480x800 panel through load() and compares each view's absolute-layout
 * bounds, read by bounds(), with the values the layout scripts set.
 */
package com.teldevio.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class MainTest {
	@Test
	public void mainListsTheChannelsInOrderAndArmsTheReminders() throws Exception {
		AppHost.startProcess();
		// Port 0 lets the system pick a free port, and pointAt sends the app there.
		HttpServer server = apiserver.ApiServer.start(0, Paths.get("stubs/apiserver/sample.json"));
		try {
			ApiTest.pointAt(server.getAddress().getPort());
			main activity = Robolectric.buildActivity(main.class).setup().get();
			ListView list = activity.findViewById(R.id.canaisclv);
			AppHost.waitUntil(() -> list.getAdapter() != null);
			ArrayList<Object> rows = new ArrayList<>();
			ListAdapter adapter = list.getAdapter();
			for (int i = 0; i < adapter.getCount(); i++)
				rows.add(adapter.getItem(i).toString());
			// Row text comes from each item's toString. The order is checked as well as the names.
			assertEquals(Arrays.asList("TV Dois", "Canal Um", "Esporte Quatro", "Cine Tres"), rows);
			// The reminder service must be the next service started once main is up.
			assertEquals(checkagendados.class.getName(),
					shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		} finally {
			server.stop(0);
		}
	}

	private static String bounds(View parent, int id) {
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) parent.findViewById(id).getLayoutParams();
		return lp.x + "," + lp.y + " " + lp.width + "x" + lp.height;
	}

	/** The layout loaded into a 480x800 panel. */
	private static View load(BA ba, String layout) {
		PanelWrapper parent = new PanelWrapper();
		parent.Initialize(ba, "");
		parent.setWidth(480);
		parent.setHeight(800);
		parent.LoadLayout(layout, ba);
		return parent.getObject();
	}

	@Test
	public void eachLayoutGetsTheBoundsThatItsScriptSets() {
		AppHost.newProcess();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BA ba = new BA(activity, null, null, "com.teldevio.tv", "com.teldevio.tv.main");
		ba.activity = activity;
		// The action bar is 60 dp, which is 60 times the density in pixels, so 60 px at density 1.
		int bar = (int) (60 * Common.Density);
		View mainLayout = load(ba, "mainlayout");
		assertEquals("0,0 480x" + bar, bounds(mainLayout, R.id.actionbar));
		// The main panel fills the rest below the bar. With a 60 px bar it starts at y 60 and is
		// 740 high.
		assertEquals("0," + bar + " 480x" + (800 - bar), bounds(mainLayout, R.id.mainpanel));
		// The list's bounds are relative to the main panel, so it starts at 0,0 and takes the
		// panel's full size.
		assertEquals("0,0 480x" + (800 - bar), bounds(mainLayout, R.id.canaisclv));
		// Loading the layout also binds main's _canaisclv field to the loaded list view.
		assertEquals(mainLayout.findViewById(R.id.canaisclv), main._canaisclv.getObject());
		View menu = load(ba, "menulayout");
		// In the 800-high menu, the 200x200 logo is at the top and the 40-high label is at y 200.
		// The list takes the rest from y 240, so 800 - 240 = 560.
		assertEquals("0,240 480x560", bounds(menu, R.id.listmenu));
		assertEquals("0,0 200x200", bounds(menu, R.id.logomenu));
		assertEquals("0,200 480x40", bounds(menu, R.id.menulabel));
		// searchtemplate loads with no child views.
		assertEquals(0, ((android.view.ViewGroup) load(ba, "searchtemplate")).getChildCount());
	}
}
