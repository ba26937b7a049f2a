/*
 * Lists one section's stories from table B1, with a title search in the action bar. onResume
 * reloads every row of the section into four parallel lists (titles, bodies, ids, hearts) and into
 * all* copies. filterDastans then rebuilds only the visible lists from those copies, so one index
 * always names the same story in all four. openDastan marks the chosen row read and passes the
 * story to BodyDastan, along with its index among all the section's rows.
 */
package ir.dravoto.seraj_mas;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists the rows of table B1 in the section given by the intent's "fasle". A title search filters
 * a cached full copy of the rows, as ListDastanUpdate does for U1.
 */
public class ListDastan extends ActionBarActivity {

	ListView dastanList;
	String dbName;
	int section;

	public static Typeface dastanTypeface;
	ArrayList<String> titles;
	ArrayList<String> bodies;
	ArrayList<Integer> ids;
	ArrayList<Integer> hearts;
	int textColor;
	int textSize;
	int buyApp;

	// search

	ArrayList<String> allTitles;
	ArrayList<String> allBodies;
	ArrayList<Integer> allIds;
	ArrayList<Integer> allHearts;

	/**
	 * Returns 0 when "buy_app" has never been stored.
	 */
	final int getBuyApp() {

		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences setting = getSharedPreferences("PREF_NAME", 0);
		return setting.getInt("buy_app", 0);
	}

	/**
	 * Marks the row read and opens it; its place in the whole section goes along as number_biu.
	 */
	public void openDastan(int position) {

		SQLiteDatabase db = openOrCreateDatabase(dbName,
				SQLiteDatabase.OPEN_READWRITE, null);
		// The read mark is written before the story screen starts, so the list shows it on the
		// next resume.
		db.execSQL("UPDATE B1 SET read=1 WHERE id=?;",
				new Object[] { ids.get(position) });
		db.close();

		Bundle bundles = new Bundle();
		bundles.putString("body", bodies.get(position));
		bundles.putString("title", titles.get(position));
		bundles.putInt("fasle", section);
		bundles.putInt("id", ids.get(position));
		bundles.putInt("heart", hearts.get(position));
		// The position is counted in the unfiltered list, so filtering does not shift it: with
		// section ids [7, 9, 12] and a filter that keeps only 12, position 0 sends number_biu 2.
		bundles.putInt("number_biu", allIds.indexOf(ids.get(position)));
		Intent intent = new Intent(this, BodyDastan.class);
		intent.putExtra("bundle", bundles);
		startActivity(intent);
	}

	/**
	 * Keeps the rows whose title holds key, as a case-sensitive substring.
	 */
	public void filterDastans(String key) {

		// New lists replace the visible ones, so the all* copies are never altered by filtering.
		titles = new ArrayList<String>();
		bodies = new ArrayList<String>();
		ids = new ArrayList<Integer>();
		hearts = new ArrayList<Integer>();

		for (int i = 0; i < allTitles.size(); i++) {

			// String.contains("") is true, so an empty key keeps every row.
			if (allTitles.get(i).contains(key)) {

				titles.add(allTitles.get(i));
				bodies.add(allBodies.get(i));
				ids.add(allIds.get(i));
				hearts.add(allHearts.get(i));
			}
		}

		// The adapter receives this activity rather than the lists, so it is built again after the
		// lists are rebuilt.
		dastanList.setAdapter(new DastanListAdapter(this, getBaseContext()));
	}

	/**
	 * Rebuilds the visible lists from B1 and then copies them into the all* lists, so a later
	 * filter starts from the full set.
	 */
	public void loadDastans() {
		titles = new ArrayList<String>();
		bodies = new ArrayList<String>();
		ids = new ArrayList<Integer>();
		hearts = new ArrayList<Integer>();

		SQLiteDatabase db = openOrCreateDatabase(dbName,
				SQLiteDatabase.OPEN_READWRITE, null);
		// The section number is bound as a string against the bakhsh column; an unknown section
		// yields no rows and an empty list.
		Cursor res = db.rawQuery("SELECT * FROM B1 WHERE bakhsh=?;",
				new String[] { String.valueOf(section) });

		while (res.moveToNext()) {

			titles.add(res.getString(res.getColumnIndex("title")));
			bodies.add(res.getString(res.getColumnIndex("body")));
			ids.add(res.getInt(res.getColumnIndex("id")));
			hearts.add(res.getInt(res.getColumnIndex("heart")));
		}

		// Separate copies of the loaded lists form the unfiltered set that filterDastans reads
		// from.
		allTitles = new ArrayList<String>(titles);
		allBodies = new ArrayList<String>(bodies);
		allIds = new ArrayList<Integer>(ids);
		allHearts = new ArrayList<Integer>(hearts);

		res.close();
		db.close();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

		// The same database path the copier uses, so this reads the installed copy of the bundled
		// database.
		dbName = new DatabaseCopier(getApplicationContext()).getDbPath(1);

		Intent intent = getIntent();
		// With no "fasle" extra the screen shows section 1.
		section = intent.getIntExtra("fasle", 1);

		// database & setting: {font, color, size}

		FontSettings settings = new FontSettings(getBaseContext(), dbName);
		int[] values = settings.loadSettings();
		textColor = values[1];
		textSize = values[2];
		dastanTypeface = settings.loadTypeface(values[0]);
		// Read once per creation; a purchase made later is only seen when the screen is created
		// again.
		buyApp = getBuyApp();

		ActionBar action = getSupportActionBar();
		action.setDisplayShowHomeEnabled(false);
		action.setDisplayShowTitleEnabled(false);
		action.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#222222")));

		View customActionBarView = LayoutInflater.from(this).inflate(
				R.layout.custom_action_bar2, null);
		action.setCustomView(customActionBarView);
		action.setDisplayShowCustomEnabled(true);

		ImageView search = (ImageView) customActionBarView
				.findViewById(R.id.image_search);
		ImageView cancell = (ImageView) customActionBarView
				.findViewById(R.id.cancell_search);
		EditText edit = (EditText) customActionBarView
				.findViewById(R.id.edit_search);
		RelativeLayout lay1 = (RelativeLayout) customActionBarView
				.findViewById(R.id.layout1);
		LinearLayout lay2 = (LinearLayout) customActionBarView
				.findViewById(R.id.layout2);

		// The search image and the cancel image switch between the two action-bar layouts; the
		// editor action runs the search on the typed text.
		search.setOnClickListener(new ListDastanLockListener(this, lay1, lay2));
		cancell.setOnClickListener(new ListDastanBackListener(this, lay1, lay2));
		edit.setOnEditorActionListener(new SearchEditorActionListener(this, edit));

		TextView titleAction = (TextView) findViewById(R.id.title_text_actionbar);
		titleAction.setTypeface(new FontSettings(getBaseContext()).getDefaultTypeface());
		titleAction.setTextSize(new FontSettings(getBaseContext()).getDefaultSize());
		titleAction.setText(intent.getStringExtra("title_action"));

		// The update button belongs to ListDastanUpdate.
		findViewById(R.id.image_icon).setVisibility(View.GONE);

		dastanList = (ListView) findViewById(R.id.listView1);
		dastanList.setOnItemClickListener(new ListDastanItemClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloading on every resume picks up favourites changed while a story was open.
		loadDastans();
		// onResume also runs after onCreate, so this is where the list is first filled.
		dastanList.setAdapter(new DastanListAdapter(this, getBaseContext()));
	}
}
