/*
 * Shows one youth lesson as an eleven-page ViewPager whose pages are HTML assets shown in
 * WebViews. On each start it takes the lesson from the default SharedPreferences if today falls
 * within its stored range; otherwise it works the lesson out from the calendar through
 * Services.getSystemVars. It then writes the lesson to preferences and builds the pager. The
 * fragments read year, quarter and lesson back from those same preferences, so they must be
 * written before the adapter is attached. The shown page is saved with a 90-minute expiry whenever
 * the user leaves, and restored by startFragment if it has not expired.
 */
package com.renrorex.youthLessons;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

	/**
	 * Static so that closeApp can finish the activity through it; set in onCreate.
	 */
	static FragmentActivity activity;

	Locale locale;

	public String UID;
	String SystemVars = ""; //Year,Quarter,Lesson,StartDate,StartMonth,EndDate,EndMonth
	/**
	 * Static so the static fragment class can read preferences and build dialogs; set in onCreate
	 * before any fragment exists.
	 */
	public static Context context;

	int CurrentYear = 0;
	int CurrentQuarter = 0;
	int CurrentLesson = 0;
	int CurrentStartDate = 0;
	int CurrentStartMonth = 0;
	int CurrentEndDate = 0;
	int CurrentEndMonth = 0;
	/**
	 * Static because DummySectionFragment reads it for the WebView font size and the verse dialog
	 * text size.
	 */
	static int PrefFontSize;

	boolean PrefReminderSet, PrefReminderState;
	int PrefReminderHour, PrefReminderMin;
	int PrefYear, PrefQuarter, PrefLesson, PrefStartDate, PrefStartMonth, PrefEndDate, PrefEndMonth;

	/**
	 * Pager index of the page on screen, kept current by the page listener in startFragment and
	 * saved by setDefaults.
	 */
	int CurrentLessonPage = 1;
	int CurrentLessonPageTime = 0;  //This field used to store the expire time. Anything after that defaults to day of lesson

	int ReturnFromSelect = 0; //Set to 1 in onActivityResult when a lesson has been selected, checked in onStart
	int GoToCurrentDay = 0; //Set to 1 when a lesson is selected; the pager then keeps its position instead of jumping to the saved or current day
	private static final int SELECT_LESSON = 1;

	private static final String TAG = "YL";

	/**
	 * Page titles returned by getPageTitle; sized 11 in onCreate to match getCount.
	 */
	String[] DATA = null;
	String[] URL = null;
	String[] URL_D = null;

	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		setTitle(R.string.app_short_name);

		context = this;
		activity = this;
		// Eleven slots, one per pager page; setNumberDates fills them.
		URL = new String[11];
		DATA = new String[11];

		locale = Locale.getDefault();

		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		// Keeps the display awake while a lesson is being read.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		//Create the ViewPager and adapter
		mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
		// The adapter is not attached yet; startFragment attaches it only after preferences hold
		// the lesson the fragments will load.
		mViewPager = findViewById(R.id.pager);

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Reloaded on every start so that changes made in UserSettings, such as font size, take
		// effect.
		updateFromPreferances(prefs);

		// After a lesson is chosen, preferences already hold it, so the pager is rebuilt directly;
		// LoadSystemVars could replace it with the stored-range or calendar lesson.
		if (ReturnFromSelect == 1) {
			startFragment();
			ReturnFromSelect = 0;
		} else LoadSystemVars();
	}

	@Override
	public void onBackPressed() {
		// Saving before finishing lets a reopen within 90 minutes return to the same page.
		setDefaults(CurrentLessonPage);
		finish();
	}

	@Override
	protected void onDestroy() {
		setDefaults(CurrentLessonPage);
		super.onDestroy();

		super.finish();
	}

	public void closeApp() {
		setDefaults(CurrentLessonPage);
		activity.finish();
	}

	/**
	 * Clearing the saved page time forces startFragment to pick today's page. Zeroing the Pref
	 * fields makes the all-nonzero test in LoadSystemVars fail, so the lesson is recomputed from
	 * the calendar.
	 */
	public void currentLesson() {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt("current_lesson_page", 0);
		editor.putInt("current_lesson_page_time", 0);
		editor.apply();

		PrefYear = 0;
		PrefQuarter = 0;
		PrefLesson = 0;
		PrefStartDate = 0;
		PrefStartMonth = 0;
		PrefEndDate = 0;
		PrefEndMonth = 0;

		LoadSystemVars();
	}

	/**
	 * Missing lesson keys read as 0. The font size and reminder defaults come from string
	 * resources parsed as integers, so a non-numeric resource would throw.
	 */
	private void updateFromPreferances(SharedPreferences prefs){

		PrefYear = prefs.getInt("year", 0);
		PrefQuarter = prefs.getInt("quarter", 0);
		PrefLesson = prefs.getInt("lesson", 0);
		PrefStartDate = prefs.getInt("start_date", 0);
		PrefStartMonth = prefs.getInt("start_month", 0);
		PrefEndDate = prefs.getInt("end_date", 0);
		PrefEndMonth = prefs.getInt("end_month",0);

		PrefFontSize = prefs.getInt("pref_font_size", Integer.parseInt(getString(R.string.default_font_size)));

		PrefReminderSet = prefs.getBoolean(getString(R.string.pref_reminder_set), false);
		PrefReminderState = prefs.getBoolean(getString(R.string.pref_reminder_state), false);

		PrefReminderHour = prefs.getInt(getString(R.string.pref_reminder_hour), Integer.parseInt(getString(R.string.pref_reminder_default_hour)));
		PrefReminderMin = prefs.getInt(getString(R.string.pref_reminder_min), Integer.parseInt(getString(R.string.pref_reminder_default_min)));
	}

	/**
	 * Order matters: getDefaults loads the saved page and its expiry, and setNumberDates fills the
	 * titles the adapter hands out. setAdapter then rebuilds the pages.
	 */
	private void startFragment() {


		getDefaults();
		setNumberDates();
		mSectionsPagerAdapter.notifyDataSetChanged();

		mViewPager.setAdapter(mSectionsPagerAdapter);

		// Seconds, the same unit setDefaults stores. Saved at t, expiry is t+5400; reopened at
		// t+3600 the saved page returns, at t+6000 today's page is used.
		final int current_time = (int) (System.currentTimeMillis() / 1000);
		if (CurrentLessonPageTime>current_time){
			//This returns the last saved viewpager lesson
			pageNum=CurrentLessonPage ;
		}else {
			//Select current day
			pageNum = Services.getWhichDayIsIt();
			// Once the saved page has expired, the lesson is also reset to the calendar's current
			// one and written to preferences.
			updateLessonDate();
		}

		// After a lesson selection the jump is skipped, so the pager keeps the position setAdapter
		// left it at.
		if (GoToCurrentDay!=1){
			mViewPager.setCurrentItem(pageNum);
		}else{
			GoToCurrentDay=0; //Reset the variable
		}
		// The listener below only hears later moves, so the page shown now is taken here.
		CurrentLessonPage = mViewPager.getCurrentItem();

		// Keeps CurrentLessonPage in step with swipes so setDefaults saves the right page.
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				pageNum = position;
				CurrentLessonPage = pageNum;
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

	}

	/**
	 * The stored lesson is used only if now lies between its start date at midnight and the day
	 * after its end date, and all seven stored values are nonzero. Example: start 4/6/2024 and end
	 * 4/12/2024 accept any moment up to 4/13/2024 00:00. Otherwise the calendar lesson from
	 * Services is used.
	 */
	public void LoadSystemVars() {
		SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy", locale);
		Date tempStartDate = null, EndDate = null;
		try {
      /* this represents the assigned start date of the lesson */
			tempStartDate = sdf.parse(PrefStartMonth + "/" + PrefStartDate + "/" + PrefYear);
			/* this represents the assigned end date of the lesson */
			EndDate = Services.GenerateEndDay(PrefEndMonth + "/" + PrefEndDate + "/" + PrefYear, 1);

		} catch (ParseException e) {
		}

		Date today = new Date();

		//Select the prefered settings as default after they were given by the user
		if (Services.isWithinRange(today, tempStartDate, EndDate)) {
			if (PrefYear != 0 && PrefQuarter != 0 && PrefLesson != 0 && PrefStartDate != 0 && PrefStartMonth != 0 && PrefEndDate != 0 && PrefEndMonth != 0) {

				CurrentYear = PrefYear;
				CurrentQuarter = PrefQuarter;
				CurrentLesson = PrefLesson;
				CurrentStartDate = PrefStartDate;
				CurrentStartMonth = PrefStartMonth;
				CurrentEndDate = PrefEndDate;
				CurrentEndMonth = PrefEndMonth;
				// The year goes in as an offset from 2000 because welcomeChecks adds 2000 back;
				// 2024 becomes "24".
				SystemVars = (PrefYear - 2000) + "," + PrefQuarter + "," + PrefLesson + "," +
						PrefStartDate + "," + PrefStartMonth + "," + PrefEndDate + "," +
						PrefEndMonth;
				welcomeChecks();
				return;
			}
		}

		SystemVars = Services.getSystemVars();
		welcomeChecks();
	}

	/* Stores the lesson from SystemVars and shows it */
	public void welcomeChecks() {

		// An empty SystemVars shows nothing. Fewer than seven comma fields or a non-numeric field
		// throws inside the try, so nothing is stored or shown. Example: "24,2,3,6,4,12,4" stores
		// 2024, quarter 2, lesson 3, 6 April to 12 April.
		if (SystemVars.equals("")) {

		} else {
			try {
				String[] array = SystemVars.split(",");
				array[0] = array[0].trim();
				array[1] = array[1].trim();
				array[2] = array[2].trim();
				array[3] = array[3].trim();
				array[4] = array[4].trim();
				array[5] = array[5].trim();
				array[6] = array[6].trim();

				int temp_year = Integer.parseInt(array[0]) + 2000;
				int temp_quarter = Integer.parseInt(array[1]);
				int temp_lesson = Integer.parseInt(array[2]);
				int temp_start_date = Integer.parseInt(array[3]);
				int temp_start_month = Integer.parseInt(array[4]);
				int temp_end_date = Integer.parseInt(array[5]);
				int temp_end_month = Integer.parseInt(array[6]);

				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("year", temp_year);
				editor.putInt("quarter", temp_quarter);
				editor.putInt("lesson", temp_lesson);
				editor.putInt("start_date", temp_start_date);
				editor.putInt("start_month", temp_start_month);
				editor.putInt("end_date", temp_end_date);
				editor.putInt("end_month", temp_end_month);
				editor.apply();

				CurrentYear = temp_year;
				CurrentQuarter = temp_quarter;
				CurrentLesson = temp_lesson;
				CurrentStartDate = temp_start_date;
				CurrentStartMonth = temp_start_month;
				CurrentEndDate = temp_end_date;
				CurrentEndMonth = temp_end_month;

				// Re-reads preferences so the Pref fields match what was just stored before the
				// pager is rebuilt.
				updateFromPreferances(prefs);
				startFragment();

			} catch (Exception e) {

			}
		}
	}

	/**
	 * Parses the calendar lesson like welcomeChecks but does not call startFragment, since
	 * startFragment itself calls this method. Bad input is caught and leaves every field and
	 * preference unchanged.
	 */
	public void updateLessonDate() {
		SystemVars = Services.getSystemVars();

		try {

			String[] array = SystemVars.split(",");
			array[0] = array[0].trim();
			array[1] = array[1].trim();
			array[2] = array[2].trim();
			array[3] = array[3].trim();
			array[4] = array[4].trim();
			array[5] = array[5].trim();
			array[6] = array[6].trim();

			int temp_year = Integer.parseInt(array[0]) + 2000;
			int temp_quarter = Integer.parseInt(array[1]);
			int temp_lesson = Integer.parseInt(array[2]);
			int temp_start_date = Integer.parseInt(array[3]);
			int temp_start_month = Integer.parseInt(array[4]);
			int temp_end_date = Integer.parseInt(array[5]);
			int temp_end_month = Integer.parseInt(array[6]);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("year", temp_year);
			editor.putInt("quarter", temp_quarter);
			editor.putInt("lesson", temp_lesson);
			editor.putInt("start_date", temp_start_date);
			editor.putInt("start_month", temp_start_month);
			editor.putInt("end_date", temp_end_date);
			editor.putInt("end_month", temp_end_month);
			editor.apply();

			CurrentYear = temp_year;
			CurrentQuarter = temp_quarter;
			CurrentLesson = temp_lesson;
			CurrentStartDate = temp_start_date;
			CurrentStartMonth = temp_start_month;
			CurrentEndDate = temp_end_date;
			CurrentEndMonth = temp_end_month;

			updateFromPreferances(prefs);

		} catch (Exception e) {

		}
	}

	/* Fills the page titles and the page file names */
	private void setNumberDates() {
		// Index 0 and the three lesson parts come first, then Saturday to Friday. Titles 5 to 10
		// (Sunday to Friday) match the indexes Services.getWhichDayIsIt returns for those days.
		DATA[0] = "Начало";
		DATA[1] = "Знаете ли, че...";
		DATA[2] = "Увод и Кулминация";
		DATA[3] = "Изход от историята";
		DATA[4] = "Събота";
		DATA[5] = "Неделя";
		DATA[6] = "Понеделник";
		DATA[7] = "Вторник";
		DATA[8] = "Сряда";
		DATA[9] = "Четвъртък";
		DATA[10] = "Петък";

		// The names follow position + 1, the same numbering the fragment uses to build its asset
		// path.
		URL[0] = "1.html";
		URL[1] = "2.html";
		URL[2] = "3.html";
		URL[3] = "4.html";
		URL[4] = "5.html";
		URL[5] = "6.html";
		URL[6] = "7.html";
		URL[7] = "8.html";
		URL[8] = "9.html";
		URL[9] = "10.html";
		URL[10] = "11.html";
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case R.id.menu_current_lesson:

				currentLesson();
				break;
			case R.id.menu_select_lesson:

				// Saves the page before leaving; onActivityResult then runs before onStart on
				// return.
				setDefaults(CurrentLessonPage);

				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.setClass(this, SelectLessonActivity.class);
				startActivityForResult(intent, SELECT_LESSON);
				break;
			case R.id.menu_settings:

				setDefaults(CurrentLessonPage);
				Intent i = new Intent(getBaseContext(), UserSettings.class);
				startActivity(i);
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Example: called at epoch second 1,000,000, it stores expiry 1,005,400.
	 */
	public void setDefaults(int CurrentPage) {
    /*	The current page is remembered for 90 minutes (5400 seconds) */

		final int limit_time = (int) (System.currentTimeMillis() / 1000) + 5400;
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt("current_lesson_page", CurrentPage);
		editor.putInt("current_lesson_page_time", limit_time);
		editor.apply();
	}

	/**
	 * The defaults are page 1 and expiry 0. Expiry 0 is always in the past, so a first launch
	 * opens today's page.
	 */
	private void getDefaults() {

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		CurrentLessonPage = pref.getInt("current_lesson_page", 1);
		CurrentLessonPageTime = pref.getInt("current_lesson_page_time", 0);
	}

	/**
	 * Only year, quarter and lesson are replaced; the stored start and end dates stay as they
	 * were. A non-numeric extra throws NumberFormatException, which is not caught here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
			case SELECT_LESSON:

				if (data != null && data.hasExtra("year") && data.hasExtra("quarter") && data.hasExtra("lesson")) {

					String year = data.getExtras().getString("year");
					String quarter = data.getExtras().getString("quarter");
					String lesson = data.getExtras().getString("lesson");

					CurrentYear = Integer.parseInt(year);
					CurrentQuarter = Integer.parseInt(quarter);
					CurrentLesson = Integer.parseInt(lesson);

					SharedPreferences.Editor editor = prefs.edit();
					editor.putInt("year", Integer.parseInt(year));
					editor.putInt("quarter", Integer.parseInt(quarter));
					editor.putInt("lesson", Integer.parseInt(lesson));

					editor.apply();
					setNumberDates();
					// Both flags are consumed later: ReturnFromSelect in onStart, GoToCurrentDay
					// in startFragment.
					ReturnFromSelect = 1;
					GoToCurrentDay = 1;
				} else {
					ReturnFromSelect = 0;
				}

				break;
		}
	}


	/**
	 * Shows one lesson page in a WebView
	 */
	public static class DummySectionFragment extends Fragment {

		/**
		 * Holds 1 to 11, set by getItem as position + 1.
		 */
		public static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Re-read from preferences in each onCreateView; it decides the black background and the
         * white-text script.
         */
        private boolean isNightMode = false;

		public DummySectionFragment() {

		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			// Preferences are read through the activity's static context, so MainActivity must
			// have been created first.
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.context);
			View rootView = inflater.inflate(R.layout.fragment_main_dummy, container, false);

            isNightMode = prefs.getBoolean(getString(R.string.pref_day_night), false);

			WebView wv = rootView.findViewById(R.id.section_web);
			wv.getSettings().setBuiltInZoomControls(true);
			wv.getSettings().setDisplayZoomControls(false);
			// JavaScript must stay on for the page alerts that show verses and for the night-mode
			// script run after each load.
			wv.getSettings().setJavaScriptEnabled(true);

			wv.getSettings().setDefaultFontSize(PrefFontSize);
			wv.setWebChromeClient(new WebChromeClient());

			wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
			wv.setScrollbarFadingEnabled(true);


			/* This is used to catch the javascript alert
			It is used for the biblical verses alert
			and shows the alert text in a dialog */

			wv.setWebChromeClient(new WebChromeClient() {

				// Returning true tells the WebView the alert is handled. The page's script stays
				// paused until result.confirm() runs, and the dialog is not cancelable, so it can
				// only be closed by the Close button, which confirms.
				@Override
				public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

					AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.context, 0);

					TextView title = new TextView(MainActivity.context);
					title.setText(R.string.dialog_alert_bible);
					title.setPadding(0, 10, 0, 0);
					title.setGravity(Gravity.CENTER);
					title.setTextSize(20);

					dialog.setCustomTitle(title);
					dialog.setMessage(message);

					dialog.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							result.confirm();
						}
					});

					dialog.setCancelable(false);

					// The message TextView exists only after show(), so the lookup must come after
					// it.
					final AlertDialog alert = dialog.show();
					TextView messageText = alert.findViewById(android.R.id.message);
					messageText.setGravity(Gravity.START);

					// This isnt perfect but still useful. It will focus on the last line
					messageText.scrollTo(0, messageText.getLineCount());
					//Text font
					messageText.setTextSize(PrefFontSize);

					// The padding values are in pixels.
					messageText.setPadding(40, -5, 30, 10);
					messageText.setLineSpacing(1, 1.2f);


					alert.setCancelable(false);
					alert.show();
					alert.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

					return true;
				}
			});


			wv.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {

                    // The script runs only after the page has loaded, because it needs the element
                    // with id content to exist.
                    if (isNightMode == true) {
                        String code = "document.getElementById('content').style.color='white';";
                        view.loadUrl("javascript:" + code);
                    }
                }

            });

			wv.getSettings().setUseWideViewPort(false);

			wv.requestFocus(View.FOCUS_DOWN);
            if (isNightMode == true) {
                wv.setBackgroundColor(Color.BLACK);
            }



			// Missing keys give 0. The asset path is year/quarter/lesson/N.html, for example
			// 2024/2/3/5.html for position 4.
			int temp_year = prefs.getInt("year", 0);
			int temp_quarter = prefs.getInt("quarter", 0);
			int temp_lesson = prefs.getInt("lesson", 0);

			String path = String.valueOf(temp_year) + File.separator + String.valueOf(temp_quarter) + File.separator + String.valueOf(temp_lesson) + File.separator;

			String answer = path + getArguments().getInt(ARG_SECTION_NUMBER) + ".html";

			try {

				// Opening and closing the asset checks that it exists; a missing lesson page falls
				// back to empty.html.
				getResources().getAssets().open(answer).close();
				wv.loadUrl("file:///android_asset/" + answer);

			} catch (IOException e) {
				wv.loadUrl("file:///android_asset/empty.html");
			}

			return rootView;
		}
	}

	/**
	 * A fragment pager adapter that returns a fragment for each lesson page
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		private SectionsPagerAdapter(FragmentManager fm) {
			super(fm);

		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return super.instantiateItem(container, position);
		}

		/**
		 * FragmentPagerAdapter calls this only when it has no fragment yet for the position. The
		 * stored number is position + 1, so page 0 loads 1.html.
		 */
		@Override
		public Fragment getItem(int position) {

			Fragment dummySectionFragment = new DummySectionFragment();
			Bundle args = new Bundle();
			args.putInt(DummySectionFragment.ARG_SECTION_NUMBER, position + 1);
			dummySectionFragment.setArguments(args);
			return dummySectionFragment;
		}

		@Override
		public int getCount() {
			// Eleven pages, matching the sizes of DATA and URL.
			return 11;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Reads DATA, so setNumberDates must have run first, as startFragment and
			// onActivityResult ensure.
			return DATA[position];
		}
	}

	//Viewpager
	SectionsPagerAdapter mSectionsPagerAdapter;
	ViewPager mViewPager;
	/**
	 * The page last chosen by startFragment or selected by the user.
	 */
	int pageNum;

}
