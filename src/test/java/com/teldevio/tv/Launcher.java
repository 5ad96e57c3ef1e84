/*
 * Runs the app on the JVM and prints what the main screen holds. It starts the sample API server
 * and the process, builds main, waits until the channel list has an adapter, and runs the services
 * that were started. It then prints each channel row and the absolute-layout bounds of four main
 * views, and draws the window to a PNG. The server is stopped in finally even if a step fails. A
 * screenshot failure only prints a note.
 */
package com.teldevio.tv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's stand-in for the README's start command (not a test): starts the API stand-in on the
 * port of the shipped setting, then does what Android does to start the program, and prints what
 * main shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@SuppressWarnings("deprecation")
public class Launcher {
	@Test
	public void start() throws Exception {
		// Uses a fixed port rather than 0, because nothing here points the app at another address
		// the way MainTest does.
		HttpServer server = apiserver.ApiServer.start(8983, Paths.get("stubs/apiserver/sample.json"));
		try {
			AppHost.startProcess();
			main activity = Robolectric.buildActivity(main.class).setup().get();
			ListView list = activity.findViewById(R.id.canaisclv);
			// Blocks until main has attached an adapter to the channel list. The rows are read
			// only after that.
			AppHost.waitUntil(() -> list.getAdapter() != null);
			// Runs the services that startup asked for, such as checkagendados, before anything is
			// printed.
			AppHost.runStartedServices();
			System.out.println("main shows " + list.getAdapter().getCount() + " channels:");
			for (int i = 0; i < list.getAdapter().getCount(); i++)
				System.out.println("  " + list.getAdapter().getItem(i));
			for (int id : new int[] {R.id.actionbar, R.id.pshadow, R.id.mainpanel, R.id.canaisclv}) {
				View v = activity.findViewById(id);
				// The cast needs the view's parent to be an AbsoluteLayout. x and y are offsets
				// within that parent.
				AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
				System.out.println("  " + v.getResources().getResourceEntryName(id) + " at " + lp.x + "," + lp.y + " size " + lp.width + "x" + lp.height);
			}
			screenshot(activity.getWindow().getDecorView());
		} finally {
			server.stop(0);
		}
	}

	private static void screenshot(View root) {
		try {
			int w = root.getResources().getDisplayMetrics().widthPixels, h = root.getResources().getDisplayMetrics().heightPixels;
			// The decor view is measured and laid out at exactly the screen size, so it has bounds
			// to draw into.
			root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, w, h);
			Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(b));
			try (FileOutputStream out = new FileOutputStream("target/main.png")) {
				b.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screenshot: target/main.png");
		} catch (Throwable e) {
			System.out.println("no screenshot here: " + e);
		}
	}
}
