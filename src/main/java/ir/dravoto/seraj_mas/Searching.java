/*
 * Searches the B1 and U1 tables of the first database by title or body and shows the results in a
 * ListView. addResults appends matches to five parallel lists, so the click listeners wired in
 * onCreate reset those lists before searching. searchType chooses the column and is left for
 * RadioCheckedChangeListener to change. A help icon opens a popup positioned by anchorRect, which
 * is measured once in onCreate.
 */
package ir.dravoto.seraj_mas;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class Searching extends ActionBarActivity {

	Typeface typeface;
	ListView resultList;
	EditText queryInput;

	ImageView imageSearch;
	String dbName;
	String secondDbName;

	int fontId;
	int textSize;
	int textColor;
	int[] settings;

	/**
	 * Parallel result lists: index i in titles, bodies, ids, hearts and sections refers to the
	 * same matched row.
	 */
	ArrayList<String> titles;
	ArrayList<String> bodies;
	ArrayList<Integer> ids;
	ArrayList<Integer> hearts;
	ArrayList<Integer> sections;

	/**
	 * 1 searches titles; any other value searches bodies.
	 */
	int searchType = 1;

	PopupWindow popup;
	Rect anchorRect;

	/**
	 * Builds the view's screen rectangle from its on-screen origin plus its size; for example, a
	 * 48 by 48 view at (100, 40) gives left 100, top 40, right 148, bottom 88. A null view returns
	 * null.
	 */
	public static Rect getViewRect(View v) {
		Rect r = null;
		int[] location = new int[2];
		try {
			if (v != null) {
				v.getLocationOnScreen(location);
				r = new Rect();
				r.left = location[0];
				r.top = location[1];
				r.right = r.left + v.getWidth();
				r.bottom = r.top + v.getHeight();
			}
		} catch (NullPointerException e) {

		}
		return r;
	}

	/**
	 * Appends to the lists without clearing them, so the caller resets them first. Table 1 means
	 * B1 and anything else means U1. searchType 1 searches titles and anything else searches
	 * bodies. The key is bound as a parameter inside %...%, so any % or _ in it act as LIKE
	 * wildcards.
	 */
	public void addResults(String key, int table) {

		SQLiteDatabase db = openOrCreateDatabase(dbName,
				SQLiteDatabase.OPEN_READWRITE, null);
		Cursor res = null;

		if (searchType == 1) {

			if (table == 1) {
				res = db.rawQuery(
						"SELECT * FROM B1 WHERE  title LIKE ?;",
						new String[] { "%" + key + "%" });
			} else {

				res = db.rawQuery(
						"SELECT * FROM U1 WHERE  title LIKE ?;",
						new String[] { "%" + key + "%" });
			}

		} else {

			if (table == 1) {
				res = db.rawQuery(
						"SELECT * FROM B1 WHERE  body LIKE ?;",
						new String[] { "%" + key + "%" });
			} else {

				res = db.rawQuery(
						"SELECT * FROM U1 WHERE  body LIKE ?;",
						new String[] { "%" + key + "%" });

			}
		}

		String title;
		String body;
		int id;
		int heart;
		int section;

		// Both tables must have title, body, id, heart and bakhsh columns; a missing one gives
		// index -1 and the getter throws. The bakhsh value goes into sections.
		while (res.moveToNext()) {

			title = res.getString(res.getColumnIndex("title"));
			body = res.getString(res.getColumnIndex("body"));
			id = res.getInt(res.getColumnIndex("id"));
			heart = res.getInt(res.getColumnIndex("heart"));
			section = res.getInt(res.getColumnIndex("bakhsh"));

			titles.add(title);
			bodies.add(body);
			ids.add(id);
			hearts.add(heart);
			sections.add(section);

		}

		res.close();
		db.close();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searching);

		DatabaseCopier copier = new DatabaseCopier(getApplicationContext());
		dbName = copier.getDbPath(1);
		// Path of database 2; nothing shown in this class queries it.
		secondDbName = new DatabaseCopier(getApplicationContext()).getDbPath(2);

		FontSettings setting = new FontSettings(getBaseContext(), dbName);

		settings = setting.loadSettings();
		fontId = settings[0];
		textColor = settings[1];
		textSize = settings[2];
		typeface = setting.loadTypeface(this.fontId);

		ActionBar action = getSupportActionBar();
		action.setDisplayShowHomeEnabled(false);
		action.setDisplayShowTitleEnabled(false);
		action.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#583d12")));

		LayoutInflater inflater = LayoutInflater.from(this);
		View customActionBarView = inflater.inflate(
				R.layout.custom_action_bar3, null);

		TextView text = (TextView) customActionBarView
				.findViewById(R.id.title_text_actionbar);
		ImageView help = (ImageView) customActionBarView
				.findViewById(R.id.image_back_factory);
		LinearLayout back = (LinearLayout) customActionBarView
				.findViewById(R.id.linear_back);

		text.setTypeface(new FontSettings(getBaseContext()).getDefaultTypeface());
		text.setTextSize(new FontSettings(getBaseContext()).getDefaultSize());
		text.setText(getResources().getString(R.string.title_searhing));

		// Measured once here and reused by every showPopup call, so later moves of the help icon
		// do not change where the popup appears.
		this.anchorRect = getViewRect(help);
		help.setImageDrawable(getResources().getDrawable(R.drawable.warning));

		// help button click

		help.setOnClickListener(new PopupClickListener(this));

		back.setOnClickListener(new FinishClickListener(this));

		action.setCustomView(customActionBarView);
		action.setDisplayShowCustomEnabled(true);

		resultList = (ListView) findViewById(R.id.listView_searching);

		RadioGroup group = (RadioGroup) findViewById(R.id.radioGroup1);
		group.setOnCheckedChangeListener(new RadioCheckedChangeListener(this));

		resultList.setOnItemClickListener(new SearchItemClickListener(this));

		imageSearch = (ImageView) findViewById(R.id.image_searching);
		queryInput = (EditText) findViewById(R.id.editText_searching);

		imageSearch.setOnClickListener(new SearchClickListener(this));

	}



	/**
	 * Each call inflates a new popup and replaces the popup field. The true flag makes the window
	 * focusable.
	 */
	public void showPopup(View anchor) {

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		View view = inflater
				.inflate(R.layout.screen_popup, (ViewGroup) findViewById(R.id.popup_element));

		popup = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

		// Closes the popup window when touch outside.
		popup.setBackgroundDrawable(new BitmapDrawable(getApplicationContext()
				.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
				
		popup.setOutsideTouchable(true);

		// The offsets are added to the anchor's own bottom-left position. With anchorRect left 100
		// and bottom 88, the popup sits 100 px right of and 88 px below the anchor's lower edge.
		popup.showAsDropDown(anchor, anchorRect.left, anchorRect.bottom);

	}

}
