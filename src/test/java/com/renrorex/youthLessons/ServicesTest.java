/*
 * Plain JUnit checks of the static date helpers in Services, with no Android runtime. The last
 * test recomputes the expected page and lesson week from the system clock, so it holds on whatever
 * day it runs.
 */
package com.renrorex.youthLessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ServicesTest {

	@Test
	public void formatsAndShiftsDates() {
		// Single digits are padded to two.
		assertEquals("07", Services.CompactDate(7));
		assertEquals("12", Services.CompactDate(12));
		// Without a year 1970 is taken, which has no 29 February.
		assertEquals("01.03", Services.GenerateDay(28, 2, 1));
		// January 1 minus 7 days wraps into the previous December, giving "25.12".
		assertEquals("25.12", Services.GenerateDay(1, 1, -7));
		// The text is read as month/day/year, and the given number of days is added.
		assertEquals(new GregorianCalendar(2026, Calendar.MARCH, 15).getTime(), Services.GenerateEndDay("3/14/2026", 1));
		assertEquals("15.03", Services.ReturnDate(new GregorianCalendar(2026, Calendar.MARCH, 15).getTime()));
		// Only the shape is checked, since the value follows the clock.
		assertTrue(Services.CurrentDate().matches("\\d\\d-\\d\\d-\\d{4} \\d\\d-\\d\\d-\\d\\d"));
	}

	@Test
	public void rangeHoldsBothEnds() {
		Date start = new Date(1000), end = new Date(2000);
		assertTrue(Services.isWithinRange(start, start, end));
		assertTrue(Services.isWithinRange(end, start, end));
		assertFalse(Services.isWithinRange(new Date(999), start, end));
		assertFalse(Services.isWithinRange(new Date(2001), start, end));
	}

	@Test
	public void todaysPageAndWeekFollowTheCalendar() {
		Calendar now = new GregorianCalendar();
		int weekday = now.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. The table maps Sunday to 5 through
		// Friday to 10, and Saturday to 0.
		assertEquals(new int[]{5, 6, 7, 8, 9, 10, 0}[weekday - 1], Services.getWhichDayIsIt());

		// The lesson belongs to the coming Saturday; from Saturday noon on, to the next one.
		Calendar saturday = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
		// On a Wednesday (4) this adds 3 days. On Saturday it adds 0 before noon and 7 from noon
		// on.
		saturday.add(Calendar.DATE, Calendar.SATURDAY - weekday + (weekday == Calendar.SATURDAY && now.get(Calendar.HOUR_OF_DAY) >= 12 ? 7 : 0));
		int quarter = saturday.get(Calendar.MONTH) / 3 + 1;
		Calendar quarterStart = new GregorianCalendar(saturday.get(Calendar.YEAR), (quarter - 1) * 3, 1);
		// For Saturday 17 January: (17 - 1) / 7 = 2, so the lesson is 3.
		int lesson = (saturday.get(Calendar.DAY_OF_YEAR) - quarterStart.get(Calendar.DAY_OF_YEAR)) / 7 + 1;
		Calendar start = (Calendar) saturday.clone();
		// The lesson's week runs from the Saturday before to the Friday before its own Saturday.
		start.add(Calendar.DATE, -7);
		Calendar end = (Calendar) saturday.clone();
		end.add(Calendar.DATE, -1);

		// The year is compared as two digits, for example 26 for 2026.
		assertEquals((saturday.get(Calendar.YEAR) - 2000) + "," + quarter + "," + lesson + ","
				+ start.get(Calendar.DAY_OF_MONTH) + "," + (start.get(Calendar.MONTH) + 1) + ","
				+ end.get(Calendar.DAY_OF_MONTH) + "," + (end.get(Calendar.MONTH) + 1), Services.getSystemVars());
	}
}
