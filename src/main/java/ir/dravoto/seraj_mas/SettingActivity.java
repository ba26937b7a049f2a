/*
 * Lets the user edit the reading font, text size and text color kept in table S1 of the first
 * database (columns foont, size and color). onCreate calls loadSettings and then applyFont before
 * building the preview text, so the preview starts from the stored values. A font chosen in
 * another screen returns through onActivityResult and changes only the preview. saveSettings
 * writes the three values back to the row with id 1.
 */
package ir.dravoto.seraj_mas;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SettingActivity extends ActionBarActivity 
 {

	/**
	 * Set to the activity itself in the constructor so listeners and dialogs can use it as a
	 * Context.
	 */
	Context context;
	ContentValues cv;
	/**
	 * Request code that onActivityResult matches a font-picker result against.
	 */
	int requestCode = 1;
	TextView text;
	String dbName;

	int fontId;

	int textSize;
	int textColor;
	int tempFlag;

	/**
	 * The chosen color is reported to a TextColorListener built with this activity.
	 */
	final void showColorPicker() {
		
		TextColorListener listener = new TextColorListener(this);
		
		ColorPickerDialog dlg = new ColorPickerDialog(this,-1, listener);
		 dlg.show();
		 
	}

	

	Button colorButton;

	public SettingActivity() {
		context = this;

	}

	void saveSettings(int font, int size, int color) {

		cv = new ContentValues();
		cv.put("foont", font);
		cv.put("color", color);
		cv.put("size", size);
		
		// Only the row with id 1 is updated; if S1 has no such row, update changes 0 rows and
		// nothing is saved.
		String[] arg = { "1" };

		SQLiteDatabase db = openOrCreateDatabase(dbName,
				SQLiteDatabase.OPEN_READWRITE, null);

		db.rawQuery("SELECT size,color,foont FROM S1;", null).close();

		db.update("S1", cv, "id=?", arg);

		db.close();

	}

	/**
	 * If S1 holds several rows, the last one read wins. If it is empty, the three fields keep
	 * their previous values, which are 0 on a fresh instance.
	 */
	public void loadSettings() {
		SQLiteDatabase db = openOrCreateDatabase(dbName,
				SQLiteDatabase.OPEN_READWRITE, null);
		Cursor res = db.rawQuery("SELECT size,color,foont FROM S1;", null);

		while (res.moveToNext()) {

			fontId = res.getInt(res.getColumnIndex("foont"));
			textSize = res.getInt(res.getColumnIndex("size"));
			textColor = res.getInt(res.getColumnIndex("color"));

		}

		res.close();
		db.close();

	}

	Typeface typeface;

	public void applyFont() {

		// Id 1 is the system sans-serif and ids 2 to 6 load asset fonts. Any other id leaves
		// typeface unchanged, which can still be null.
		switch (fontId) {

		case 1:
			typeface = Typeface.SANS_SERIF;
			break;

		case 2:
			typeface = Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
			break;

		case 3:
			typeface = Typeface.createFromAsset(getAssets(), "fonts/font2.ttf");
			break;

		case 4:
			typeface = Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
			break;

		case 5:
			typeface = Typeface.createFromAsset(getAssets(), "fonts/font4.ttf");
			break;

		case 6:
			typeface = Typeface.createFromAsset(getAssets(), "fonts/font5.ttf");
			break;

		}

	}

	ImageView fontImage;

	/**
	 * Starting a new instance and then finishing this one makes onCreate re-read the stored
	 * settings.
	 */
	public  void restartActivity() {

		Intent refresh = new Intent(this,	SettingActivity.class);
		startActivity(refresh);// Start the same Activity
		
		finish();

	}

	@Override
	protected void onActivityResult(int requestCode_typeface, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode_typeface, resultCode, data);
		if (requestCode_typeface == requestCode) {
			if (resultCode == RESULT_OK) {

				// When the picker returns no "font" extra, the id defaults to 1, the sans-serif
				// case. The choice is not stored until saveSettings runs.
				this.fontId = data.getIntExtra("font", 1);

				applyFont();
				
				text.setTypeface(typeface);

			}
		}
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
	

	}


	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		Intent intent = getIntent();		
		// Defaults to 1 when the launching intent has no "tmp" extra.
		tempFlag=intent.getIntExtra("tmp",1);

		DatabaseCopier copier = new DatabaseCopier(getBaseContext());
		dbName = copier.getDbPath(1);

		loadSettings();
		applyFont();

		ActionBar action = getSupportActionBar();
		action.setDisplayShowHomeEnabled(false);
		action.setDisplayShowTitleEnabled(false);
		action.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#583d12")));

		LayoutInflater inflater = LayoutInflater.from(this);
		View customActionBarView = inflater.inflate(
				R.layout.custom_action_bar3, null);

		TextView title = (TextView) customActionBarView
				.findViewById(R.id.title_text_actionbar);
		ImageView resetImage = (ImageView) customActionBarView
				.findViewById(R.id.image_back_factory);

		LinearLayout back = (LinearLayout) customActionBarView
				.findViewById(R.id.linear_back);

		back.setOnClickListener(new SettingFinishListener(this));

		resetImage.setOnClickListener(new SettingBackClickListener(this));

		title.setTypeface(new FontSettings(getBaseContext()).getDefaultTypeface());
		title.setTextSize(new FontSettings(getBaseContext()).getDefaultSize());
		title.setText(getResources().getString(R.string.title_setting));

		action.setCustomView(customActionBarView
				);
		action.setDisplayShowCustomEnabled(true);

		final Button okButton = (Button) findViewById(R.id.button_ok);

		text = (TextView) findViewById(R.id.text_nemone);
		text.setTextSize(textSize);

		text.setTextColor(textColor);
		text.setTypeface(typeface);

		okButton.setOnClickListener(new SettingSaveListener(this));

		SeekBar bar = (SeekBar) findViewById(R.id.seekBar1);

		// The bar's range 0 to 18 maps to sizes 12 to 30, so size 20 shows as progress 8. A stored
		// size under 12 gives a negative value, which SeekBar clamps to 0.
		bar.setMax(18);
		bar.setProgress(textSize - 12);

		TextView sizeText = (TextView) findViewById(R.id.text_size);
		sizeText.setText(String.valueOf(textSize));

		bar.setOnSeekBarChangeListener(new FontSizeSeekListener(this,sizeText));

		// text color

		colorButton = (Button) findViewById(R.id.button_color);
		// The button's background shows the stored color so the current choice is visible before
		// the picker opens.
		colorButton.setBackgroundColor(textColor);

		fontImage = (ImageView) findViewById(R.id.imag_font);
		fontImage.setOnClickListener(new FontPickClickListener(this));

		// color click
		colorButton.setOnClickListener(new SettingActionListener(this));
			
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}



	
}
