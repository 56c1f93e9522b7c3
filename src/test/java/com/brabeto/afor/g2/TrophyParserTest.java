/*
 * Feeds TrophyParser small UTF-8 XML strings. The tests check that a malformed document is
 * reported on System.err and leaves the list from an earlier parse in place, and that missing
 * attributes become null fields.
 */
package com.brabeto.afor.g2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrophyParserTest {
	private final TrophyParser parser = new TrophyParser();

	@Before
	public void setContext() {
		// The activity is built without setup(); only its Context is handed to the parser.
		parser.setContext(Robolectric.buildActivity(MainActivity.class).get());
	}

	private void parse(String xml) {
		parser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void malformedXmlIsReportedAndLeavesTheList() {
		parse("<trophies><trophy id=\"1\" name=\"A\" type=\"5G\" description=\"d\"/></trophies>");
		// System.err is redirected to a buffer to capture the report, and the finally block
		// restores it even if parse throws.
		PrintStream err = System.err;
		ByteArrayOutputStream report = new ByteArrayOutputStream();
		System.setErr(new PrintStream(report, true));
		try {
			parse("<trophies><trophy id=\"2\"</trophies>");
		} finally {
			System.setErr(err);
		}
		assertTrue(report.toString().contains("SAXParseException"));
		// The one trophy from the first, valid parse is still the only entry after the failed
		// parse.
		assertEquals(1, parser.getList().size());
	}

	@Test
	public void absentAttributeReadsAsNull() {
		parse("<trophies><trophy id=\"5\" type=\"DLC\"/></trophies>");
		Trophy trophy = parser.getList().get(0);
		assertEquals(5, trophy.getId());
		assertNull(trophy.getName());
		assertNull(trophy.getDescription());
	}
}
