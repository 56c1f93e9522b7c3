/*
 * Shows each trophy as a list row with a name, a type icon and a checkbox, and saves each checkbox
 * change to the Activity's private preferences under the trophy id. TrophyParser reads the same
 * keys back when it builds the list. Rows are recycled through a ViewHolder kept in the row's tag.
 * The trophy behind a checkbox is held in the checkbox's own tag, so a reused row writes to the
 * trophy it currently shows. Tapping a row opens a dialog with that trophy's name, icon and
 * description.
 */
package com.brabeto.afor.g2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class TrophyArrayAdapter extends ArrayAdapter<Trophy> {
	private final Activity context;
	private final List<Trophy> list;

	/**
	 * Holds the row's child views so findViewById runs only when a row is inflated; it is stored
	 * as the row view's tag.
	 */
	static class ViewHolder {
	    protected TextView text;
	    protected CheckBox checkbox;
	    protected ImageView image;
	}

	/**
	 * The same list is passed to ArrayAdapter and kept here for lookups by position, so both see
	 * the same items.
	 */
	public TrophyArrayAdapter(Activity context, List<Trophy> list) {
		super(context, R.layout.trophylistitem, list);
		this.context = context;
		this.list = list;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// holder and checkbox listener are set up once.
		if (convertView == null) {

			LayoutInflater inflator = context.getLayoutInflater();
			view = inflator.inflate(R.layout.trophylistitem, null);
			// configure view holder
			final ViewHolder viewHolder = new ViewHolder();
			viewHolder.text = view.findViewById(R.id.label);
			viewHolder.checkbox = view.findViewById(R.id.check);
			viewHolder.image = view.findViewById(R.id.image);
			// The listener outlives any one position, so it finds its trophy through the checkbox
			// tag, which every getView call resets, and not through a captured position.
			viewHolder
					.checkbox
					.setOnCheckedChangeListener(new OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							Trophy element = (Trophy) viewHolder.checkbox.getTag();
							element.setSelected(buttonView.isChecked());
							// The key is the trophy id as a decimal string, for example id 12
							// gives "12"; getPreferences is per Activity, so the parser must be
							// given the same Activity to read these values.
							SharedPreferences preferences = context.getPreferences(Context.MODE_PRIVATE);
							SharedPreferences.Editor prefEditor = preferences.edit();
							int trophyId = element.getId();

							if(isChecked)
							{
								prefEditor.putBoolean(""+trophyId, true);
							}
							else
							{				
								prefEditor.putBoolean(""+trophyId, false);
							}

							// commit writes synchronously, so the value is on disk before the next
							// read.
							prefEditor.commit();
						}
					});
			view.setTag(viewHolder);
			// The tag is set before setChecked runs further down, so any listener call it triggers
			// updates this position's trophy.
			viewHolder.checkbox.setTag(list.get(position));
		} else {
			view = convertView;
			((ViewHolder) view.getTag()).checkbox.setTag(list.get(position));
		}

		// A new dialog is built on every getView call; its close button only dismisses it.
		final Dialog dialog = new Dialog(parent.getContext());
		dialog.setContentView(R.layout.customdialog);
		dialog.setCancelable(true);

		Button btnClose = dialog.findViewById(R.id.trophyDialogBtnClose);
		btnClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// setOnClickListener replaces the previous listener, so a reused row opens the dialog for
		// its new position.
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.setTitle(list.get(position).getName());

				ImageView image = dialog.findViewById(R.id.dialogTrophyIcon);
				// Set the dialog image based on the trophy type
				image.setImageResource(getTrophyTypeResourceID(list.get(position).getType().toLowerCase()));

				TextView text = dialog.findViewById(R.id.dialogTrophyText);
				text.setText(list.get(position).getDescription());

				dialog.show();
			}
		});

		ViewHolder holder = (ViewHolder) view.getTag();
		holder.text.setText(list.get(position).getName());
		// On a recycled row this can change the checked state and fire the listener, which then
		// saves the value already held by the trophy now in the tag.
		holder.checkbox.setChecked(list.get(position).isSelected());
		holder.image.setImageResource(getTrophyTypeResourceID(list.get(position).getType().toLowerCase()));
		
		// Hide the checkbox for trophies 70, 80 and 90
		if(list.get(position).getId() == 70 || list.get(position).getId() == 80 || list.get(position).getId() == 90)
			holder.checkbox.setVisibility(View.INVISIBLE);
		else
			holder.checkbox.setVisibility(View.VISIBLE);
		return view;
	}
	
	/**
	 * Matches the lowercased type exactly and returns R.drawable.g5 for any string it does not
	 * list. For example, a type of "49GDLC" is lowercased by the caller to "49gdlc" and gives
	 * g49dlc, while "60g" falls through to g5.
	 */
	private int getTrophyTypeResourceID(String trophyType)
	{
		int imageResource = R.drawable.g5;
		if(trophyType.equals("5g"))
		{
			imageResource = R.drawable.g5;
		}
		else if(trophyType.equals("10g"))
		{
			imageResource = R.drawable.g10;
		}	
		else if(trophyType.equals("15g"))
		{
			imageResource = R.drawable.g15;
		}		
		else if(trophyType.equals("20g"))
		{
			imageResource = R.drawable.g20;
		}			
		else if(trophyType.equals("25g"))
		{
			imageResource = R.drawable.g25;
		}			
		else if(trophyType.equals("30g"))
		{
			imageResource = R.drawable.g30;
		}		
		else if(trophyType.equals("35g"))
		{
			imageResource = R.drawable.g35;
		}			
		else if(trophyType.equals("40g"))
		{
			imageResource = R.drawable.g40;
		}			
		else if(trophyType.equals("45g"))
		{
			imageResource = R.drawable.g45;
		}			
		else if(trophyType.equals("50g"))
		{
			imageResource = R.drawable.g50;
		}			
		else if(trophyType.equals("70g"))
		{
			imageResource = R.drawable.g70;
		}			
		else if(trophyType.equals("75g"))
		{
			imageResource = R.drawable.g75;
		}			
		else if(trophyType.equals("80g"))
		{
			imageResource = R.drawable.g80;
		}			
		else if(trophyType.equals("100g"))
		{
			imageResource = R.drawable.g100;
		}
		else if(trophyType.equals("1gdlc"))
		{
			imageResource = R.drawable.g1dlc;
		}
		else if(trophyType.equals("49gdlc"))
		{
			imageResource = R.drawable.g49dlc;
		}
		else if(trophyType.equals("5gdlc"))
		{
			imageResource = R.drawable.g5dlc;
		}	
		else if(trophyType.equals("10gdlc"))
		{
			imageResource = R.drawable.g10dlc;
		}	
		else if(trophyType.equals("15gdlc"))
		{
			imageResource = R.drawable.g15dlc;
		}		
		else if(trophyType.equals("20gdlc"))
		{
			imageResource = R.drawable.g20dlc;
		}			
		else if(trophyType.equals("25gdlc"))
		{
			imageResource = R.drawable.g25dlc;
		}			
		else if(trophyType.equals("30gdlc"))
		{
			imageResource = R.drawable.g30dlc;
		}		
		else if(trophyType.equals("35gdlc"))
		{
			imageResource = R.drawable.g35dlc;
		}			
		else if(trophyType.equals("40gdlc"))
		{
			imageResource = R.drawable.g40dlc;
		}			
		else if(trophyType.equals("45gdlc"))
		{
			imageResource = R.drawable.g45dlc;
		}			
		else if(trophyType.equals("50gdlc"))
		{
			imageResource = R.drawable.g50dlc;
		}			
		else if(trophyType.equals("70gdlc"))
		{
			imageResource = R.drawable.g70dlc;
		}			
		else if(trophyType.equals("75gdlc"))
		{
			imageResource = R.drawable.g75dlc;
		}
		else if(trophyType.equals("dlc"))
		{
			imageResource = R.drawable.dlc;
		}
		return imageResource;
	}

}
