/*
 * Reads trophy entries from an XML stream into Trophy objects and sets each one's checked state
 * from the Activity's private preferences, keyed by the trophy id. The Activity is held in a
 * static field, so setContext must be called before parse. Entries are appended to a single list
 * that getList returns, so each call to parse adds to the same list.
 */
package com.brabeto.afor.g2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class TrophyParser {
	private static final String tag = TrophyParser.class.getSimpleName();
	private static final String FILE_EXTENSION = ".png";
	private DocumentBuilder builder;
	private DocumentBuilderFactory factory;
    private final List<Trophy> list = new ArrayList<Trophy>();
    
	private static Activity context = null;
	public void setContext(Activity context)
	{
		TrophyParser.context = context;
	}
    
	/**
	 * Returns null when the attribute is absent.
	 */
	private String getNodeValue(NamedNodeMap atts, String name) {
		Node node = atts.getNamedItem(name);
		return node != null ? node.getNodeValue() : null;
	}

	public List<Trophy> getList() {
		return list;
	}

	public void parse(InputStream inStream) {
		try {
			factory = DocumentBuilderFactory.newInstance();
			// Keep external entities from being resolved where the parser allows it
			try {
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException ignored) {
				// feature not supported by this parser
			}
			// External entities are turned off before the builder is created, because the factory
			// settings apply only to builders made after them.
			factory.setExpandEntityReferences(false);
			builder = factory.newDocumentBuilder();
			builder.isValidating();
			Document document = builder.parse(inStream, null);
			document.getDocumentElement().normalize();
			// Finds every element named "trophy" at any depth, in document order, so the list
			// follows the order of the file.
			NodeList trophyList = document.getElementsByTagName("trophy");
			int listLength = trophyList.getLength();
			for (int idx = 0; idx < listLength; idx++) {

				NamedNodeMap atts = trophyList.item(idx).getAttributes();

				// The id attribute must be present and numeric; otherwise parseInt throws
				// NumberFormatException, which none of the catch blocks below handles.
				int id = Integer.parseInt(getNodeValue(atts, "id"));
				String name = getNodeValue(atts, "name");
				String type = getNodeValue(atts, "type");
				String description = getNodeValue(atts, "description");
				
				// Get the selected value from the app preferences
				// if it exists in the settings.
				boolean isSelected = false;
				SharedPreferences preferences = context.getPreferences(Context.MODE_PRIVATE);

				// An id with no saved key stays unchecked.
				if(preferences.contains(""+id))
				{
					isSelected = preferences.getBoolean(""+id ,false);
				}
				Trophy trophy = new Trophy(id, name, type, description, isSelected);
				list.add(trophy);
			}
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
	}
}
