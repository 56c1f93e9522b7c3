/*
 * Holds one trophy's fixed id, name, type and description, plus a selected flag that is the only
 * value changeable after construction.
 */
package com.brabeto.afor.g2;

/**
 * One trophy of the checklist, as read by TrophyParser and shown by TrophyArrayAdapter.
 */
public class Trophy {
	private final int id;
	/**
	 * Null when the parsed element lacks a name attribute, as TrophyParserTest shows.
	 */
	private final String name;
	private final String type;
	private final String description;
	/**
	 * Mirrors the row's checkbox tick.
	 */
	private boolean selected;

	public Trophy(int id, String name, String type, String description, boolean selected) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.description = description;
		this.selected = selected;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
