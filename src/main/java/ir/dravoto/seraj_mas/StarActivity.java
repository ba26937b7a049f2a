package ir.dravoto.seraj_mas;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows every row marked heart=1 from tables B1 and U1. The four lists run in parallel, so index i
 * in each one describes the same row.
 */
public class StarActivity extends Activity {
	ArrayList<String> titles;
	ArrayList<String> bodies;
	ArrayList<Integer> ids;
	ArrayList<Integer> hearts;

	ListView listView;
	StarAdapter adapter;
	String dbName;
	Typeface typeface;

	String secondDbName;

	int clickedPosition;
	
	
	/**
	 * Appends and never clears, so each call adds to the rows loaded by earlier calls. table 1
	 * reads B1 and any other value reads U1, both from dbName.
	 */
	public void loadHearts(int table) {
		// read from database
		
		SQLiteDatabase db = openOrCreateDatabase(dbName, Context.MODE_PRIVATE,null);
		Cursor c ;
	
		if (table == 1) 
			c = db.rawQuery("SELECT * FROM B1 WHERE heart=1;", null);
	 	else 
	 		c = db.rawQuery("SELECT * FROM U1 WHERE heart=1;", null);
		
		while(c.moveToNext()){
			titles.add(c.getString(c.getColumnIndex("title")));
			bodies.add(c.getString(c.getColumnIndex("body")));
			ids.add(c.getInt(c.getColumnIndex("id")));
			hearts.add(c.getInt(c.getColumnIndex("heart")));			
		} 
		c.close();
		db.close();

	}
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_heart);
		DatabaseCopier db = new DatabaseCopier(getApplicationContext());
		dbName = db.getDbPath(1);
		secondDbName = db.getDbPath(2);

		TextView dastanTitle = (TextView) findViewById(R.id.text_title_dastan);
		dastanTitle.setTextSize(new FontSettings(getBaseContext())
				.getDefaultSize());
		dastanTitle.setTypeface(new FontSettings(getBaseContext())
				.getDefaultTypeface());

		titles = new ArrayList();
		bodies = new ArrayList();
		ids = new ArrayList();
		hearts = new ArrayList();

		// Runs for table 1 and then 2, so the B1 rows come before the U1 rows in the list.
		for (int table = 1; table < 3; table++) {
			loadHearts(table);
		}
		
		// custom list
		listView = (ListView) findViewById(R.id.listView1);
		adapter = new StarAdapter(this, getBaseContext());
		listView.setAdapter(adapter);
		
		// item click listener of the list
		listView.setOnItemClickListener(new StarItemClickListener(this));


	} // end on create

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Setting the adapter again on resume makes the list redraw its rows.
		listView.setAdapter(adapter);
	}
	
	
}
