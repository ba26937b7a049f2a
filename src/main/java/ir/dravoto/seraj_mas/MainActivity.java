/*
 * Home screen: on creation it copies the bundled databases, starts a rotating selection image and
 * fills a Gallery with seven menu images whose header text comes from the titles_holder string
 * array. Gallery taps and selections are handed to MainMenuItemClickListener and
 * GalleryItemSelectedListener. go_menu routes the rate, comment, developer and setting icons,
 * which likely reach it through layout onClick attributes. The buy icon hides whenever the
 * "buy_app" preference equals 1, checked again on every resume.
 */
package ir.dravoto.seraj_mas;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity {

	int centerX;
	int centerY;
	ImageView selectionImage;
	Animation rotateAnimation;
	LinearLayout galleryLayout;
	ImageView buyImage;
	int buyState;
	
	String dbName;
	/**
	 * Reloads the rotate animation on each call. It needs selectionImage set first, which is why
	 * onCreate finds the view before calling this.
	 */
	private void startRotation() {
		rotateAnimation = AnimationUtils.loadAnimation(this,
				R.anim.rotate);
		selectionImage.startAnimation(rotateAnimation);
		
		
	}
	
	/**
	 * Mode 0 is MODE_PRIVATE. It returns 0 when "buy_app" has never been stored, so the buy icon
	 * shows by default.
	 */
	private int getBuyState() {
		
		SharedPreferences sb=getSharedPreferences("PREF_NAME", 0);
		
		return sb.getInt("buy_app", 0);
		 
	}
	

	
	/**
	 * Halves the measured size with integer division, so a 101 by 60 pixel image gives centerX 50
	 * and centerY 30.
	 */
	public void measureCenter(ImageView imageView) {

		imageView.measure(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		this.centerX = imageView.getMeasuredWidth() / 2;
		this.centerY = imageView.getMeasuredHeight() / 2;

	}

	Typeface typeface;

	public void go_menu(View view) {
		switch (view.getId()) {
		// The rate action launches an external app by URI. If no activity can handle it,
		// startActivity throws and a toast is shown instead of crashing.
		case R.id.imag_rate:

			try {
				Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse("http://cafebazaar.ir/app/ir.dravoto.seraj_mas/?l=fa"));
				startActivity(intent);
			} catch (Exception e) {
				Toast toast = Toast.makeText(
						getApplicationContext(),
						"لطفا نرم افزار بازار را نصب کنید....",
						Toast.LENGTH_LONG);
				toast.show();
			}
			break;

		case R.id.imag_comment:

			Intent comment = new Intent(MainActivity.this,
					ContactActivity.class);
			startActivity(comment);

			break;

		case R.id.imag_developer:
			Intent about = new Intent(MainActivity.this,
					Developer.class);
			startActivity(about);
			break;

		case R.id.imag_setting:

			Intent setting = new Intent(MainActivity.this,
					SettingActivity.class);
			startActivity(setting);
			break;
		}
	}

	/**
	 * Order matters: gallery position n shows the nth drawable, so setSelection(2) in onCreate
	 * starts on the third image.
	 */
	Integer[] galleryImages = { R.drawable.masjed, R.drawable.namaz,
			R.drawable.keramat, R.drawable.udas, R.drawable.sending,
			R.drawable.book_serch, R.drawable.favoriate };

	int selectionCount = 0;
	Animation slideInAnimation;
	Animation fadeInAnimation;

	/**
	 * Only indices 1 to 6 load a font; any other index leaves typeface as it was, which is null
	 * before the first successful call. Each call creates a new Typeface from assets.
	 */
	public void setFontByIndex(int index) {
		
		
		switch (index) {

		case 1:
			typeface = Typeface.createFromAsset(getAssets(),
					"fonts/Al Qalam New.ttf");
			break;

		case 2:
			typeface = Typeface.createFromAsset(getAssets(),
					"fonts/AlQalamQuran.ttf");
			break;

		case 3:
			typeface = Typeface.createFromAsset(getAssets(),
					"fonts/BBadr.ttf");
			break;

		case 4:
			typeface = Typeface.createFromAsset(getAssets(),
					"fonts/Entezar.TTF");
			break;

		case 5:
			typeface = Typeface.createFromAsset(getAssets(),
					"fonts/ZAR NEW.ttf");
			break;

		case 6:
			typeface = Typeface.createFromAsset(getAssets(),
					"fonts/KOODAK.TTF");
			break;

		}

	}


	String[] holderTitles;

	View selectedView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainl);


		DatabaseCopier copier = new DatabaseCopier(
				getApplicationContext());
		// Runs before getDbPath is used below and before any other screen opens the databases, so
		// the copies exist by the time they are read.
		copier.copyDatabases();
		
		
		buyState=getBuyState();
		selectionImage = (ImageView) findViewById(R.id.selection);
		buyImage = (ImageView) findViewById(R.id.imag_buy);
		buyImage.setOnClickListener(new BuyClickListener(this));
		
		
		startRotation();

		DatabaseCopier datab = new DatabaseCopier(getApplicationContext());
		dbName = datab.getDbPath(1);

		galleryLayout=(LinearLayout)findViewById(R.id.linear_gallery);

		Gallery mGallery = (Gallery) findViewById(R.id.gallery1);

		slideInAnimation = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.abc_slide_in_bottom);

		fadeInAnimation = AnimationUtils.makeInAnimation(
				getApplicationContext(), true);

		TextView headerView = (TextView) findViewById(R.id.text_holder);
		holderTitles = getResources().getStringArray(R.array.titles_holder);

		mGallery.setAdapter(new ImageAdapter(this, MainActivity.this));
		mGallery.setSelection(2);

		mGallery.setOnItemClickListener(new MainMenuItemClickListener(this));

		mGallery.setOnItemSelectedListener(new GalleryItemSelectedListener(
				this, headerView));

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Reads the preference again rather than using buyState from onCreate, so a purchase
		// finished on another screen hides the icon on return.
		if(getBuyState()==1)
			buyImage.setVisibility(View.INVISIBLE);
		else
			buyImage.setVisibility(View.VISIBLE);
		
	}

	int savedWidth;

	int savedHeight;

}
