/*
 * Parses the bundled trophies XML resource into Trophy objects and shows them as a list, one row
 * each, through TrophyArrayAdapter.
 */
package com.brabeto.afor.g2;

import android.app.ListActivity;
import android.os.Bundle;

/**
 * Launcher: shows the bundled trophy list with each trophy's stored checkbox state.
 */
public class MainActivity extends ListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TrophyParser parser = new TrophyParser();
		// The context is set before parse runs, the same order the tests use.
		parser.setContext(this);
		parser.parse(getResources().openRawResource(R.raw.trophies));
		setListAdapter(new TrophyArrayAdapter(this, parser.getList()));
	}
}
