package com.renrorex.youthLessons;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Date helpers used to work out the current lesson
 */


public class Services {

	public Services() {
	}

	/**
	 * Pads to two digits: 7 gives "07", 12 gives "12".
	 */
	public static String CompactDate(int x) {

		if (x < 10) {

			return "0" + x;
		} else {
			return String.valueOf(x);
		}

	}

	/**
	 * The parsed date has no year, so SimpleDateFormat takes 1970. As 1970 is not a leap year,
	 * 29.2 rolls over to 1 March. GenerateDay(28, 2, 1) returns "01.03".
	 */
	public static String GenerateDay(int day, int month, int increase) {

		String DATE_FORMAT_DAY = "d.M";
		Calendar c = new GregorianCalendar();

		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_DAY, Locale.getDefault());
		Date ddd = null;

		try {
			ddd = sdf.parse(day + "." + month);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		c.setTime(ddd);
		c.add(Calendar.DATE, increase);
		return ReturnDate(c.getTime());
	}

	public static Date GenerateEndDay(String date, int increase) {

		SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy", Locale.getDefault());
		Date ddd = null;

		try {
			ddd = sdf.parse(date);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		Calendar c = new GregorianCalendar();
		c.setTime(ddd);
		c.add(Calendar.DATE, increase);
		return c.getTime();
	}

	public static String CurrentDate() {
		String DATE_FORMAT_NOW = "dd-MM-yyyy HH-mm-ss";
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, Locale.getDefault());
		return sdf.format(cal.getTime());
	}

	public static String ReturnDate(Date date) {

		String DATE_FORMAT_NOW = "dd.MM";
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, Locale.getDefault());
		return sdf.format(date);
	}

	/**
	 * Returns "yy,quarter,lesson,startDay,startMonth,endDay,endMonth" for the lesson week that
	 * ends on the target Saturday. The week runs from the Saturday before it through the Friday
	 * before it.
	 */
	public static String getSystemVars() {

		Calendar c = new GregorianCalendar();
		Calendar ss = new GregorianCalendar();

		int today = c.get(Calendar.DAY_OF_MONTH);
		int this_month = c.get(Calendar.MONTH) + 1;
		int this_year = c.get(Calendar.YEAR);
		// 0 is Sunday and 6 is Saturday.
		int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
		int time = c.get(Calendar.HOUR_OF_DAY);
		int more_days = 0;

		/*
		 * The lesson week ends on Saturday. Before noon on Saturday
		 * the current Saturday is used; from noon on, the next
		 * Saturday is used.
		 */
		if (day_of_week == 6 && time >= 12) {

			more_days = 7;
		}
		int last_day_of_week = 6 - day_of_week + more_days;
		// The day number may pass the month's end; lenient parsing rolls it over. A Tuesday the
		// 29th adds 4 and gives day 33, which lands in the next month.
		String d = this_year + "-" + this_month + "-" + (today + last_day_of_week);
		String DATE_FORMAT_NOW = "yyyy-M-d HH:mm";
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, Locale.getDefault());
		Date ddd = null;
		try {
			ddd = sdf.parse(d + " " + "00:00");
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		ss.setTime(ddd);
		long ts = ss.getTime().getTime();

		int year = ss.get(Calendar.YEAR) - 2000;
		// ceil(month / 3): month 5 gives quarter 2.
		int quarter = (int) Math.ceil(((ss.get(Calendar.MONTH) + 1) / 3.0));

		Date tm_start = null;
		try {

			/*
			The first day of the quarter; the number of weeks
			since then gives the lesson number.
			 */

			tm_start = sdf.parse(ss.get(Calendar.YEAR) + "-" + (((quarter - 1) * 3) + 1) + "-" + "1" + " " + "00:00");

		} catch (ParseException e) {
			e.printStackTrace();
		}

		long ts2 = tm_start.getTime();
		long diff = ts - ts2;
		// Whole weeks from the quarter's first day to the target Saturday. A Saturday 20 days in
		// gives 2 weeks, so lesson 3. The days are rounded, as a daylight-saving change makes a
		// day an hour shorter or longer.
		long diffDays = Math.round(diff / 1000.0 / 60 / 60 / 24) / 7;
		int lesson = (int) diffDays + 1;

		ss.add(Calendar.DATE, -7);

		int start_date = ss.get(Calendar.DAY_OF_MONTH);
		int start_month = ss.get(Calendar.MONTH) + 1;

		ss.add(Calendar.DATE, 6);

		int end_date = ss.get(Calendar.DAY_OF_MONTH);
		int end_month = ss.get(Calendar.MONTH) + 1;

		return
				year + "," + quarter + "," + lesson + "," + start_date + "," +
						start_month + "," + end_date + "," + end_month;
	}

	/**
	 * @return the pager page for today: 0 on Saturday, 5 to 10 from Sunday to Friday
	 */
	public static int getWhichDayIsIt() {

		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Saturday becomes 0, and
		// the others shift by 4, so Sunday gives 5 and Friday gives 10.
		Calendar cal = new GregorianCalendar();

		int which_day_is_it = cal.get(Calendar.DAY_OF_WEEK);

		if (which_day_is_it == 7) {
			which_day_is_it = 0;
		}

		if (which_day_is_it > 0) {

			which_day_is_it += 4;
		}

		return which_day_is_it;
	}

	/**
	 * Both ends count as inside the range.
	 */
	public static boolean isWithinRange(Date testDate, Date startDate, Date endDate) {
		return !(testDate.getTime() < startDate.getTime() || testDate.getTime() > endDate.getTime());
	}

}
