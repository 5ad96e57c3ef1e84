/*
 * Checks the favourites store on the starter service's process context. Favourites 4 and 9 are
 * inserted and 9 is deleted, so the size, the first row's first column and both membership checks
 * must show 4 alone.
 */
package com.teldevio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
	@Test
	public void favouritesAreAddedRemovedListedAndFound() throws Exception {
		AppHost.startProcess();
		BA ba = starter.processBA;
		db._initialize(ba);
		db._insertfavorite(ba, "4");
		db._insertfavorite(ba, "9");
		db._deletefavorite(ba, "9");
		assertEquals(1, db._getfavorites(ba).getSize());
		assertEquals("4", ((String[]) db._getfavorites(ba).Get(0))[0]);
		assertTrue(db._isfavorite(ba, "4"));
		assertFalse(db._isfavorite(ba, "9"));
	}
}
