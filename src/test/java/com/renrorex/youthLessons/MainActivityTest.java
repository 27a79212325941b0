/*
 * Drives MainActivity under Robolectric. Each test seeds the default SharedPreferences with a
 * stored lesson and resume page, starts the activity, and checks which lesson is stored, which
 * pager page is current and which asset URL the visible WebView last loaded. Values for the
 * current week come from Services.getSystemVars, so the checks follow the real calendar. Tests
 * that leave for SelectLessonActivity or UserSettings build those screens from the captured
 * intent. They pass the result or the saved preferences back by restarting the controller.
 */
package com.renrorex.youthLessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The URL expected when a lesson's page file does not exist in the assets.
	 */
	static final String EMPTY = "file:///android_asset/empty.html";
	/**
	 * Preference keys in the same order as the comma-separated fields of Services.getSystemVars,
	 * so assertThisWeek can compare them by index.
	 */
	static final String[] KEYS = {"year", "quarter", "lesson", "start_date", "start_month", "end_date", "end_month"};

	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	ActivityController<MainActivity> controller;
	MainActivity activity;

	void start() {
		// Every call builds a fresh activity, and tests that start twice depend on it reading the
		// preferences the previous instance left behind.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	ViewPager pager() {
		return activity.findViewById(R.id.pager);
	}

	WebView shownPage() {
		// Idling the main looper lets pending fragment transactions finish before the fragment is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		// Finds the page fragment by the android:switcher tag made from the pager id and the
		// current position, and takes its view as the WebView.
		return (WebView) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager().getCurrentItem()).getView();
	}

	String shownUrl() {
		return shadowOf(shownPage()).getLastLoadedUrl();
	}

	/* Stores a whole lesson of quarter 4 whose week runs over the given days, shown on page 3 */
	void store(int lesson, Calendar first, Calendar last) {
		// A page time of Integer.MAX_VALUE means the saved page never counts as expired. Months
		// are stored from 1 because Calendar.MONTH counts from 0, so March is stored as 3.
		prefs.edit().putInt("current_lesson_page", 3).putInt("current_lesson_page_time", Integer.MAX_VALUE).putInt("year", first.get(Calendar.YEAR)).putInt("quarter", 4).putInt("lesson", lesson)
				.putInt("start_date", first.get(Calendar.DAY_OF_MONTH)).putInt("start_month", first.get(Calendar.MONTH) + 1)
				.putInt("end_date", last.get(Calendar.DAY_OF_MONTH)).putInt("end_month", last.get(Calendar.MONTH) + 1).commit();
	}

	Calendar day(int fromToday) {
		Calendar day = Calendar.getInstance();
		// Negative offsets go back in time, so -1 is yesterday, which gives a week that has
		// already ended.
		day.add(Calendar.DATE, fromToday);
		return day;
	}

	/* The stored and shown lesson is this week's, on the given page */
	void assertThisWeek(int page) {
		String[] week = Services.getSystemVars().split(",");
		for (int i = 0; i < KEYS.length; i++) {
			// getSystemVars gives the year as two digits, so 2000 is added to the first field
			// only: "26" is compared with a stored 2026.
			assertEquals(KEYS[i], Integer.parseInt(week[i]) + (i == 0 ? 2000 : 0), prefs.getInt(KEYS[i], 0));
		}
		assertEquals(page, pager().getCurrentItem());
		// Pager pages count from 0 but files from 1, so page 3 is read from 4.html.
		String file = (Integer.parseInt(week[0]) + 2000) + "/" + week[1] + "/" + week[2] + "/" + (page + 1) + ".html";
		try {
			// Opening the asset tests whether the page exists; when it does not, the shown URL
			// must be the empty page.
			activity.getAssets().open(file).close();
			assertEquals("file:///android_asset/" + file, shownUrl());
		} catch (IOException missing) {
			assertEquals(EMPTY, shownUrl());
		}
	}

	@Test
	public void startShowsThisWeeksLessonOnTodaysPage() {
		start();
		assertThisWeek(Services.getWhichDayIsIt());
		assertEquals("Младежки уроци", activity.getSupportActionBar().getTitle());
	}

	@Test
	public void storedLessonIsKeptThroughItsEndDay() {
		// Start and end are both today, so today falls inside the stored week and lesson 99 with
		// page 3 must survive.
		store(99, day(0), day(0));
		start();
		assertEquals(99, prefs.getInt("lesson", 0));
		assertEquals(3, pager().getCurrentItem());
		// Lesson 99 has no pages in the assets.
		assertEquals(EMPTY, shownUrl());
	}

	@Test
	public void storedLessonIsReplacedOutsideItsWeekOrWhenIncomplete() {
		// First a week that ended yesterday, then one that starts tomorrow, then a start_month of
		// 0. Each time, this week's lesson replaces the stored one, while the unexpiring page 3
		// stays.
		store(99, day(-1), day(-1));
		start();
		assertThisWeek(3);

		store(99, day(1), day(1));
		start();
		assertThisWeek(3);

		store(99, day(0), day(0));
		prefs.edit().putInt("start_month", 0).commit();
		start();
		assertThisWeek(3);
	}

	@Test
	public void visiblePageIsResumedUntilItExpires() {
		start();
		// Backing out and destroying the activity saves the visible page, and the next start
		// resumes it.
		activity.onBackPressed();
		controller.pause().stop().destroy();
		start();
		assertEquals(Services.getWhichDayIsIt(), pager().getCurrentItem());

		pager().setCurrentItem(3);
		activity.onBackPressed();
		controller.pause().stop().destroy();
		start();
		assertEquals(3, pager().getCurrentItem());
		controller.pause().stop().destroy();

		// A time one second in the past, in epoch seconds, makes the saved page expired, so
		// today's page is chosen again.
		prefs.edit().putInt("current_lesson_page_time", (int) (System.currentTimeMillis() / 1000) - 1).commit();
		start();
		assertThisWeek(Services.getWhichDayIsIt());
	}

	@Test
	public void menuCurrentLessonGoesBackToThisWeek() {
		store(99, day(0), day(0));
		start();
		assertEquals(3, pager().getCurrentItem());

		shadowOf(activity).clickMenuItem(R.id.menu_current_lesson);
		assertThisWeek(Services.getWhichDayIsIt());
	}

	@Test
	public void menuSelectLessonShowsTheChosenLesson() {
		store(99, day(0), day(0));
		start();

		shadowOf(activity).clickMenuItem(R.id.menu_select_lesson);
		// The list screen is built from the intent MainActivity started for a result. Its result
		// goes back through receiveResult before the restart and resume.
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		controller.pause().stop();
		SelectLessonActivity select = Robolectric.buildActivity(SelectLessonActivity.class, request).setup().get();
		ListView list = select.getListView();
		// Row 0 must be year 2026, quarter 4, lesson 12, the first lesson folder found in the
		// assets.
		assertEquals(select.getString(R.string.lesson_row, "2026", "4", "12"), list.getItemAtPosition(0));
		shadowOf(list).performItemClick(0);
		assertTrue(select.isFinishing());
		shadowOf(activity).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		controller.restart().resume();
		assertEquals("file:///android_asset/2026/4/12/" + (pager().getCurrentItem() + 1) + ".html", shownUrl());

		// Backing out of the list leaves the lesson as it is.
		shadowOf(activity).clickMenuItem(R.id.menu_select_lesson);
		request = shadowOf(activity).getNextStartedActivityForResult().intent;
		controller.pause().stop();
		// A cancel with no data must leave the chosen lesson 12 and its shown page as they were.
		shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
		controller.restart().resume();
		assertEquals(12, prefs.getInt("lesson", 0));
		assertEquals("file:///android_asset/2026/4/12/" + (pager().getCurrentItem() + 1) + ".html", shownUrl());
	}

	@Test
	public void menuSettingsChangesFontSizeAndNightMode() {
		start();
		shadowOf(activity).clickMenuItem(R.id.menu_settings);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		controller.pause().stop();
		ActivityController<UserSettings> settings = Robolectric.buildActivity(UserSettings.class, intent).setup();
		((EditText) settings.get().findViewById(R.id.font_size)).setText("22");
		((CheckBox) settings.get().findViewById(R.id.night_mode)).setChecked(true);
		// Pausing the settings screen is what saves the values, so it has to happen before
		// MainActivity resumes.
		settings.pause().stop().destroy();
		controller.restart().resume();

		WebView page = shownPage();
		assertEquals(22, page.getSettings().getDefaultFontSize());
		assertEquals(Color.BLACK, shadowOf(page).getBackgroundColor());
		// Night mode gives a black background, and once a page finishes loading, a javascript URL
		// turns the content text white.
		shadowOf(page).getWebViewClient().onPageFinished(page, shownUrl());
		assertEquals("javascript:document.getElementById('content').style.color='white';", shownUrl());

		// Opened again, the settings show the saved values.
		settings = Robolectric.buildActivity(UserSettings.class, intent).setup();
		assertEquals("22", ((EditText) settings.get().findViewById(R.id.font_size)).getText().toString());
		assertTrue(((CheckBox) settings.get().findViewById(R.id.night_mode)).isChecked());
	}

	@Test
	public void verseAlertShowsADialogThatLetsThePageGoOn() {
		start();
		WebView page = shownPage();
		final boolean[] confirmed = {false};
		// The receiver records whether the alert was confirmed, so the test can see that closing
		// the dialog releases the page.
		JsResult result = new JsResult(new JsResult.ResultReceiver() {
			@Override
			public void onJsResultComplete(JsResult result) {
				confirmed[0] = result.getResult();
			}
		});
		assertTrue(shadowOf(page).getWebChromeClient().onJsAlert(page, shownUrl(), "Йоан 3:16", result));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Библейски текст", ((TextView) shadowOf(dialog).getCustomTitleView()).getText().toString());
		assertEquals("Йоан 3:16", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		assertFalse(confirmed[0]);
		assertEquals("Затвори", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the click's queued work on the main looper run before the result is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(confirmed[0]);
	}

	@Test
	public void pagerShowsEachPagesTitle() {
		// Eleven page titles indexed by pager position: four lesson sections, then Saturday
		// through Friday.
		String[] titles = {"Начало", "Знаете ли, че...", "Увод и Кулминация", "Изход от историята", "Събота",
				"Неделя", "Понеделник", "Вторник", "Сряда", "Четвъртък", "Петък"};
		start();
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], pager().getAdapter().getPageTitle(i));
		}
		PagerTitleStrip strip = (PagerTitleStrip) pager().getChildAt(0);
		// Child 1 of the title strip is the text view for the current page, between the previous
		// and next titles.
		assertEquals(titles[pager().getCurrentItem()], ((TextView) strip.getChildAt(1)).getText().toString());
	}
}
