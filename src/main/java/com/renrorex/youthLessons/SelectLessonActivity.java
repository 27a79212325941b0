/*
 * Walks the assets three levels deep, collecting numeric year, quarter and lesson folder names,
 * and builds one formatted row per lesson for a plain list. The matching triple is kept in lessons
 * at the same index. A tap looks the triple up by row position, hands it back as the activity
 * result and finishes.
 */
package com.renrorex.youthLessons;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the lessons held in the assets as <year>/<quarter>/<lesson>/ folders. A chosen lesson is
 * returned to MainActivity as the String extras year, quarter and lesson.
 */
public class SelectLessonActivity extends ListActivity {

	/**
	 * Filled in step with the adapter rows, so the position in onListItemClick maps straight to
	 * its triple.
	 */
	List<String[]> lessons = new ArrayList<String[]>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.menu_select_lesson);

		List<String> rows = new ArrayList<String>();
		// An IOException at any level ends the walk, and the lessons found before it stay listed.
		try {
			for (String year : folders("")) {
				for (String quarter : folders(year)) {
					for (String lesson : folders(year + "/" + quarter)) {
						lessons.add(new String[]{year, quarter, lesson});
						rows.add(getString(R.string.lesson_row, year, quarter, lesson));
					}
				}
			}
		} catch (IOException e) {
		}

		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	/* The numeric folders under an asset path */
	private List<String> folders(String path) throws IOException {
		List<String> names = new ArrayList<String>();
		for (String name : getAssets().list(path)) {
			// Some asset managers list whole paths below the folder; the first part is the folder.
			String folder = name.split("/")[0];
			// Non-numeric names are skipped. The contains check keeps one entry when several full
			// paths share a first part, so "2026/4" and "2026/5" give "2026" once.
			if (folder.matches("\\d+") && !names.contains(folder)) {
				names.add(folder);
			}
		}
		return names;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		String[] lesson = lessons.get(position);

		Intent data = new Intent();
		data.putExtra("year", lesson[0]);
		data.putExtra("quarter", lesson[1]);
		data.putExtra("lesson", lesson[2]);
		setResult(RESULT_OK, data);
		finish();
	}
}
