package ir.dravoto.seraj_mas;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.a.a_2;
import android.support.v7.a.f;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Searches both B1 and U1, by title or by body, and lists the matching titles.
 */
public class Searching extends f {

	Typeface typeface;
	ListView listView;
	EditText searchEdit;

	ImageView imageSearch;
	String dbName;
	String dataPath;

	int fontId;
	int textSize;
	int textColor;
	int[] settings;

	ArrayList titles;
	ArrayList bodies;
	ArrayList ids;
	ArrayList hearts;
	ArrayList sections;

	int searchField = 1;

	PopupWindow popup;
	Rect anchorRect;

	/**
	 * Returns null for a null view. Before layout, width and height are 0, so the rect collapses
	 * to a single point.
	 */
	public static Rect getViewRect(View v) {
		Rect r = null;
		int[] i = new int[2];
		try {
			if (v != null) {
				v.getLocationOnScreen(i);
				r = new Rect();
				r.left = i[0];
				r.top = i[1];
				r.right = r.left + v.getWidth();
				r.bottom = r.top + v.getHeight();
			}
		} catch (NullPointerException e) {

		}
		return r;
	}

	/**
	 * Appends to the lists without clearing them, so the caller resets them first. Table 1 means
	 * B1 and anything else means U1. searchField 1 searches titles and anything else searches
	 * bodies. The key is bound as a parameter inside %...%, so any % or _ in it act as LIKE
	 * wildcards.
	 */
	public void search(String key, int table) {

		SQLiteDatabase db = openOrCreateDatabase(dbName,
				SQLiteDatabase.OPEN_READWRITE, null);
		Cursor res = null;

		if (searchField == 1) {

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
		int sendaran;

		// Both tables must have a "bakhsh" column, or getColumnIndex returns -1.
		while (res.moveToNext()) {

			title = res.getString(res.getColumnIndex("title"));
			body = res.getString(res.getColumnIndex("body"));
			id = res.getInt(res.getColumnIndex("id"));
			heart = res.getInt(res.getColumnIndex("heart"));
			sendaran = res.getInt(res.getColumnIndex("bakhsh"));

			titles.add(title);
			bodies.add(body);
			ids.add(id);
			hearts.add(heart);
			sections.add(sendaran);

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
		dataPath = new DatabaseCopier(getApplicationContext()).getDbPath(2);

		FontSettings setting = new FontSettings(getBaseContext(), dbName);

		settings = setting.loadSettings();
		fontId = settings[0];
		textColor = settings[1];
		textSize = settings[2];
		typeface = setting.loadTypeface(this.fontId);

		a_2 action = e();
		action.a(false);
		action.c(false);
		action.a(new ColorDrawable(Color.parseColor("#583d12")));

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

		// The rect is taken once, here in onCreate, and is reused for every popup.
		this.anchorRect = getViewRect(help);
		Drawable iii = getResources().getDrawable(R.drawable.warning);

		help.setImageDrawable(iii);

		// help button click

		help.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				showPoup(v);

			}
		});

		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		action.a(customActionBarView);
		action.d(true);

		listView = (ListView) findViewById(R.id.listView_searching);

		RadioGroup group = (RadioGroup) findViewById(R.id.radioGroup1);
		group.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// IDs other than these two radio buttons leave searchField unchanged.
				switch (checkedId) {

				case R.id.radio_mozoo:
					searchField = 1;

					break;

				case R.id.radio_tarkibiiii:
					searchField = 2;
					break;
				}

			}
		});

		// The five lists share indices, so the clicked position selects one row's fields across
		// all of them.
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long rowId) {

				Intent intent = new Intent(Searching.this, ShowDetail.class);
				intent.putExtra("id", (int) ids.get(position));
				intent.putExtra("detail", bodies.get(position).toString());
				intent.putExtra("title", titles.get(position).toString());
				intent.putExtra("heart", (int) hearts.get(position));
				intent.putExtra("bakhsh", (int) sections.get(position));
				intent.putExtra("TableCode", 1);
				intent.putExtra("call", 1);
				startActivity(intent);

			}
		});

		imageSearch = (ImageView) findViewById(R.id.image_searching);
		searchEdit = (EditText) findViewById(R.id.editText_searching);

		imageSearch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Fresh lists on each click keep results from piling up across searches.
				titles = new ArrayList();
				bodies = new ArrayList();
				ids = new ArrayList();
				hearts = new ArrayList();
				sections = new ArrayList();

				// The adapter holds this titles list. The two search calls below fill that same
				// list, with B1 matches first and U1 matches after.
				ArrayAdapter myAdapter = new ArrayAdapter(Searching.this,
						R.layout.simle, titles) {

					public View getView(int position, View convertView,
							ViewGroup parent) {

						if (convertView == null) {

							LayoutInflater inflater = getLayoutInflater();
							convertView = inflater.inflate(R.layout.simle,
									parent, false);

						}

						TextView t = (TextView) convertView
								.findViewById(R.id.text_simple);
						t.setText((String) titles.get(position));

						t.setTextColor(textColor);
						t.setTypeface(typeface);
						t.setTextSize(textSize);
						return convertView;
					}
				};
				listView.setAdapter(myAdapter);

				search(searchEdit.getText().toString(), 1);
				search(searchEdit.getText().toString(), 2);

			}
		});

	}



	/**
	 * Creates a focusable popup under the anchor, offset by anchorRect as captured in onCreate.
	 */
	public void showPoup(View anchor) {

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		View view = inflater
				.inflate(R.layout.screen_popup, (ViewGroup) findViewById(R.id.popup_element));

		popup = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

		// Closes the popup window when touch outside.
		popup.setBackgroundDrawable(new BitmapDrawable(getApplicationContext()
				.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
				
		// This works together with the background drawable set just above.
		popup.setOutsideTouchable(true);

		popup.showAsDropDown(anchor, anchorRect.left, anchorRect.bottom);

	}

}
