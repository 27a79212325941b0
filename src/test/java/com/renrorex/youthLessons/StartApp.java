/*
 * Launches MainActivity under Robolectric and prints its title, the lesson and week stored in the
 * default preferences, the current pager page with its title, and the URL each built page fragment
 * last loaded. It asserts nothing, so its output only shows what the app picks for the current
 * day.
 */
package com.renrorex.youthLessons;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric, the Android host here, launches MainActivity as the launcher would, and
 * this prints what the screen shows. Run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Idling runs pending fragment transactions so the pager's fragments exist before they are
		// listed.
		shadowOf(Looper.getMainLooper()).idle();

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		ViewPager pager = activity.findViewById(R.id.pager);
		int page = pager.getCurrentItem();

		System.out.println("Title: " + activity.getTitle());
		System.out.println("Lesson: year " + prefs.getInt("year", 0) + ", quarter " + prefs.getInt("quarter", 0)
				+ ", lesson " + prefs.getInt("lesson", 0) + ", from " + prefs.getInt("start_date", 0) + "."
				+ prefs.getInt("start_month", 0) + " to " + prefs.getInt("end_date", 0) + "." + prefs.getInt("end_month", 0));
		System.out.println("Page: " + page + " of " + pager.getAdapter().getCount() + ", " + pager.getAdapter().getPageTitle(page));
		// Only the fragments the manager holds are listed, which can be fewer than the adapter's
		// count.
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			// Section numbers start at 1, so 1 is subtracted to get the pager position used for
			// the title.
			int position = fragment.getArguments().getInt(MainActivity.DummySectionFragment.ARG_SECTION_NUMBER) - 1;
			System.out.println("  built page " + position + " (" + pager.getAdapter().getPageTitle(position) + "): "
					+ shadowOf((android.webkit.WebView) fragment.getView()).getLastLoadedUrl());
		}
	}
}
