/*
 * Prints each row of a launched MainActivity to standard output as its label and checkbox state.
 * It is a diagnostic run and asserts nothing.
 */
package com.brabeto.afor.g2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity under Robolectric (the host here) and prints each row of its list:
 * mvn -q test -Dtest=ShowMainActivity
 */
@RunWith(RobolectricTestRunner.class)
public class ShowMainActivity {
	@Test
	public void show() {
		ListView listView = Robolectric.buildActivity(MainActivity.class).setup().get().getListView();
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			View row = listView.getAdapter().getView(i, null, listView);
			CheckBox box = row.findViewById(R.id.check);
			// A hidden box prints as hidden whatever its checked state; otherwise it prints ticked
			// or unticked, for example Collector [unticked] on a fresh start.
			String state = box.getVisibility() != View.VISIBLE ? "hidden" : box.isChecked() ? "ticked" : "unticked";
			System.out.println(((TextView) row.findViewById(R.id.label)).getText() + " [" + state + "]");
		}
	}
}
