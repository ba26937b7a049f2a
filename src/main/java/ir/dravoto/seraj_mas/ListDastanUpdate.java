/*
 * Lists the rows of table U1 from the first database, highest id first, with a title search and an
 * update check in a custom action bar. loadItems fills six parallel lists and also keeps full
 * copies of them in the all* lists. filterItems rebuilds the visible lists from those copies.
 * onResume reloads from the database and installs a fresh DastanListAdapter2 each time the screen
 * returns, and onCreate must run first because it assigns list and dbName. The static launchIntent
 * and typeface fields hold this screen's launch intent and chosen font for any class that reads
 * them.
 */
package ir.dravoto.seraj_mas;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import java.util.Timer;

public class ListDastanUpdate extends ActionBarActivity {

	/**
	 * Assigned in onCreate; onResume and filterItems both call setAdapter on it, so neither may
	 * run before onCreate.
	 */
	ListView list;
	String dbName;

	public static Intent launchIntent;
	public static Typeface typeface;
	/**
	 * Parallel lists: index i in titles, bodies, senders, ids, hearts and downloads always
	 * describes the same row, because every add happens in the same loop iteration.
	 */
	ArrayList<String> titles;
	ArrayList<String> bodies;
	ArrayList<String> senders;
	ArrayList<Integer> ids;
	ArrayList<Integer> hearts;
	ArrayList<Integer> downloads;
	int fontId;
	int textColor;
	int textSize;
	int[] settings;

	// search

	ArrayList allTitles;
	/**
	 * Snapshot of the last full load, taken in loadItems after its loop; filterItems reads only
	 * these, so filtering never queries the database again.
	 */
	ArrayList allBodies;
	ArrayList allSenders;
	ArrayList allIds;
	ArrayList allHearts;
	ArrayList allDownloads;

	LayoutInflater inflater;
	int tickCount = 0;
	public static String countReply = "";
	DastanListAdapter2 adapter;
	/**
	 * Handed to UpdateCheckTask in syncUpdates; nothing in this class assigns it.
	 */
	int rowCount;

	
	/**
	 * Returns true as soon as the system reports any active network and false when
	 * getActiveNetworkInfo returns null.
	 */
	final boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null;
	}
	
	/**
	 * Reads "count_rows" from the private "PREF_NAME" preferences and falls back to 0 when the key
	 * has never been written.
	 */
	final int getSavedRowCount() {
		
		SharedPreferences setting = getSharedPreferences("PREF_NAME", MODE_PRIVATE);
		return setting.getInt("count_rows",0);
		 
	}
	
	
	/**
	 * Opens the database, runs the update and closes it again on every call. The target table is
	 * B1, not the U1 table this screen lists. An id with no matching row changes nothing.
	 */
	public void markAsRead(int id) {

		SQLiteDatabase db = openOrCreateDatabase(dbName,
				SQLiteDatabase.OPEN_READWRITE, null);
		db.execSQL("UPDATE B1 SET read=1  WHERE id=" + id + ";");

		db.close();
	}

	/**
	 * The match is a case-sensitive substring test on titles only, so an empty key keeps every
	 * row. Each call installs a new adapter and leaves the field adapter unchanged.
	 */
	public void filterItems(String key) {

		titles = new ArrayList();
		bodies = new ArrayList();
		senders = new ArrayList();
		ids = new ArrayList();
		hearts = new ArrayList();
		downloads = new ArrayList();

		// allBodies is null until loadItems has run, so this method needs onResume to have loaded
		// data first. The bound uses allBodies, but all six all* lists always have the same length
		// because they are copied together.
		for (int i = 0; i < allBodies.size(); i++) {

			if (((String) allTitles.get(i)).contains(key) ) {

				titles.add(((String) allTitles.get(i)).toString());
				bodies.add(((String) allBodies.get(i)).toString());
				senders.add(((String) allSenders.get(i)).toString());
				ids.add((Integer) allIds.get(i));
				hearts.add((Integer) allHearts.get(i));
				downloads.add((Integer) allDownloads.get(i));

			}

		}

		list.setAdapter(new DastanListAdapter2(this, getBaseContext()));

	}

	/**
	 * Replaces the six visible lists rather than appending, so calling it twice does not duplicate
	 * rows.
	 */
	public void loadItems() {
		titles = new ArrayList();
		bodies = new ArrayList();
		senders = new ArrayList();
		ids = new ArrayList();
		hearts = new ArrayList();
		downloads = new ArrayList();
		
		SQLiteDatabase db = openOrCreateDatabase(dbName,
				SQLiteDatabase.OPEN_READWRITE, null);
		// Descending id order puts the highest id at index 0 of every list.
		Cursor res = db.rawQuery("SELECT * FROM U1 ORDER BY id DESC ;", null);

		String title;
		String body;
		String sender;
		int id;
		int heart;
		int download;

		while (res.moveToNext()) {

			// Column indices are looked up on every row. A column missing from U1 gives -1, and
			// the getter then throws.
			title = res.getString(res.getColumnIndex("title"));
			body = res.getString(res.getColumnIndex("body"));
			sender = res.getString(res.getColumnIndex("sender"));
			id = res.getInt(res.getColumnIndex("id"));
			heart = res.getInt(res.getColumnIndex("heart"));
			download = res.getInt(res.getColumnIndex("download"));

			titles.add(title);
			bodies.add(body);
			senders.add(sender);
			ids.add(id);
			hearts.add(heart);
			downloads.add(download);

		}

		// The copies are taken after the loop so they hold every row. Later reassignment of titles
		// and the other lists by filterItems leaves them intact.
		allTitles = new ArrayList(titles);
		allBodies = new ArrayList(bodies);
		allSenders = new ArrayList(senders);
		allIds = new ArrayList(ids);
		allHearts = new ArrayList(hearts);
		allDownloads = new ArrayList(downloads);

		res.close();
		db.close();
	}

	
	/**
	 * Sends the row-count request in the background and blocks the screen with a dialog while
	 * UpdateWaitTask polls once a second.
	 */
	public void syncUpdates() {

		// request row count

		new UpdateCheckTask("http://updates.example/count_row.php", rowCount).execute();
		
		
		// wait

		final ProgressDialog prog = new ProgressDialog(this);
		prog.setMessage("حداکثر زمان پاسخگویی به درخواست بروزرسانی ...");

		// With cancelable false, back presses cannot dismiss the dialog; only code holding prog
		// can close it.
		prog.setCancelable(false);
		prog.show();

		final Timer timer = new Timer();
		// The first run comes after 1 ms, then every 1000 ms on the Timer's own background thread.
		// The timer and dialog are passed in so the task can reach both.
		timer.schedule(new UpdateWaitTask(this, prog, timer), 1, 1000);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

		DatabaseCopier copier = new DatabaseCopier(getApplicationContext());
		// Path of database 1, used by every query in this class.
		dbName = copier.getDbPath(1);

		launchIntent = getIntent();

		// May be null when the launching intent has no "title_action" extra. It is shown as the
		// action-bar title below.
		final String title = launchIntent.getStringExtra("title_action");

		// database & setting

		FontSettings fontSettings = new FontSettings(getBaseContext(), dbName);
		// The settings array is read as [0] font id, [1] text color, [2] text size.
		this.settings = fontSettings.loadSettings();
		fontId = this.settings[0];
		textSize= this.settings[2];
		textColor = this.settings[1];
		// Stored in the static field, so it is replaced each time this screen is created.
		typeface=fontSettings.loadTypeface(fontId);
		

		ActionBar action = getSupportActionBar();
		action.setDisplayShowHomeEnabled(false);
		action.setDisplayShowTitleEnabled(false);
		action.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#222222")));

		inflater = LayoutInflater.from(this);
		View customActionBarView = inflater.inflate(
				R.layout.custom_action_bar2, null);
		action.setCustomView(customActionBarView);

		action.setDisplayShowCustomEnabled(true);
		action.setHomeButtonEnabled(true);

		ImageView search = (ImageView) customActionBarView
				.findViewById(R.id.image_search);
		ImageView cancell = (ImageView) customActionBarView
				.findViewById(R.id.cancell_search);
		final EditText edit = (EditText) customActionBarView
				.findViewById(R.id.edit_search);
		final RelativeLayout lay1 = (RelativeLayout) customActionBarView
				.findViewById(R.id.layout1);
		final LinearLayout lay2 = (LinearLayout) customActionBarView
				.findViewById(R.id.layout2);
		TextView titleAction = (TextView) findViewById(R.id.title_text_actionbar);
		titleAction.setTypeface(new FontSettings(getBaseContext()).getDefaultTypeface());
		titleAction.setTextSize(new FontSettings(getBaseContext()).getDefaultSize());
		titleAction.setText(title);

		// update
		ImageView updateIcon = (ImageView) findViewById(R.id.image_icon);

		updateIcon.setOnClickListener(new UpdateClickListener(this));

		edit.getBackground().setColorFilter(
				getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
		// The search icon and cancel icon receive both layouts, so each listener can switch
		// between the title layout and the search layout.
		search.setOnClickListener(new LayoutSwitchListener(this, lay1, lay2));

		cancell.setOnClickListener(new RetryClickListener(this, lay1, lay2));

		edit.setOnEditorActionListener(new SearchEditorActionListener2(this,
				edit));

		list = (ListView) findViewById(R.id.listView1);
		list.setOnItemClickListener(new DastanItemClickListener(this));
		
		
		
	}

	
	
	@Override

	protected void onResume() {
		super.onResume();

		loadItems();
		// A new adapter is built after every reload, so rows changed while the screen was hidden
		// show up on return.
		adapter = new DastanListAdapter2(this, getBaseContext());
		list.setAdapter(adapter);
	
		
	}

}
