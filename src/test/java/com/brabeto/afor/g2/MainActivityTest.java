/*
 * Robolectric tests that launch MainActivity and check its rows, icons and checkboxes, that a tick
 * survives relaunches, and that tapping a row opens a details dialog. The helpers build a fully
 * started activity, render a fresh row and read which drawable resource an ImageView was loaded
 * from.
 */
package com.brabeto.afor.g2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static MainActivity launch() {
		// setup() runs the lifecycle through onCreate, so the list adapter is already set.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static View row(MainActivity activity, int position) {
		ListView listView = activity.getListView();
		// A null convert view asks for a new row rather than a recycled one.
		return listView.getAdapter().getView(position, null, listView);
	}

	private static int icon(View view, int id) {
		// The shadow reports the resource id the drawable came from, so icons compare as
		// R.drawable ids.
		return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void launchShowsBundledTrophiesWithIconsAndBoxes() {
		MainActivity activity = launch();
		// The bundled resource lists six trophies.
		assertEquals(6, activity.getListView().getAdapter().getCount());

		View collector = row(activity, 1);
		assertEquals("Collector", ((TextView) collector.findViewById(R.id.label)).getText().toString());
		assertEquals(R.drawable.g10, icon(collector, R.id.image));
		CheckBox box = collector.findViewById(R.id.check);
		assertEquals(View.VISIBLE, box.getVisibility());
		assertFalse(box.isChecked());

		assertEquals(R.drawable.dlc, icon(row(activity, 5), R.id.image));
		assertEquals(View.INVISIBLE, row(activity, 3).findViewById(R.id.check).getVisibility());
	}

	@Test
	public void unknownTypeShowsG5() {
		MainActivity activity = launch();
		ListView listView = activity.getListView();
		TrophyArrayAdapter adapter = new TrophyArrayAdapter(activity,
				Arrays.asList(new Trophy(7, "Odd", "12G", "?", false)));
		assertEquals(R.drawable.g5, icon(adapter.getView(0, null, listView), R.id.image));
	}

	@Test
	public void tickIsStoredAndShownOnNextLaunch() {
		MainActivity activity = launch();
		((CheckBox) row(activity, 1).findViewById(R.id.check)).performClick();
		assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("2", false));

		// Each launch() builds a new activity, so this checked state can only come from the stored
		// preference.
		CheckBox box = row(launch(), 1).findViewById(R.id.check);
		assertTrue(box.isChecked());
		// Unticking must be stored too, or the third launch would still show the box checked.
		box.performClick();
		assertFalse(((CheckBox) row(launch(), 1).findViewById(R.id.check)).isChecked());
	}

	@Test
	public void tapOpensDetailsAndCloseDismisses() {
		row(launch(), 2).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Sharpshooter", shadowOf(dialog).getTitle().toString());
		assertEquals("Hit ten targets in a row.",
				((TextView) dialog.findViewById(R.id.dialogTrophyText)).getText().toString());
		// The icon is looked up through the dialog window's decor view, which holds its content.
		assertEquals(R.drawable.g25, icon(dialog.getWindow().getDecorView(), R.id.dialogTrophyIcon));

		dialog.findViewById(R.id.trophyDialogBtnClose).performClick();
		assertFalse(dialog.isShowing());
	}
}
