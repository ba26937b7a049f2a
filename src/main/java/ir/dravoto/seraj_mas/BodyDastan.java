/*
 * Displays one story passed in through an intent bundle, styled with the font, colour and size
 * stored in table S1. For most sections a title image is built by clipping one of 50 drawables to
 * a mask shape. On opening, it counts this section's read rows in table B1 and saves that count
 * with the current title to shared preferences. Its helpers update the favourite flag in B1, copy
 * text to the clipboard and share text through a chooser. The onCreate order matters: the database
 * path comes first, then the font settings, then the typeface.
 */
package ir.dravoto.seraj_mas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class BodyDastan extends Activity {
  String body;
  
  String databaseName;
  
  int heartFlag;
  
  int lineSpacing = 10;

  /**
   * Position into maskResources; the value 43 hides the title image instead.
   */
  int index;

  int[] maskResources;

  /**
   * Starts at 0 and is raised once per matching row by countReadItems.
   */
  int readCount = 0;

  String title;

  TextView textDastan;

  int upperLimit = 20;

  ImageView titleMask;

  /**
   * Section number, read from extra "fasle"; it selects which B1 rows are counted and which
   * preference keys are written.
   */
  int section;

  Typeface typeface;

  int textSize;

  int itemId;

  /**
   * Read from column foont of S1; values 1 to 6 choose a typeface in loadTypeface.
   */
  int fontId;

  int textColor;

  @Override
  protected void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_javab);
    this.databaseName = new DatabaseCopier(getApplicationContext()).getDbPath(1);
    // Font settings load first because loadTypeface branches on the fontId they set.
    this.loadFontSettings();
    this.loadTypeface();

    Intent intent = this.getIntent();
    // Every value comes from the single Bundle under key "bundle"; a missing int reads as 0.
    Bundle extras = intent.getBundleExtra("bundle");

    this.body = extras.getString("body");
    this.title = extras.getString("title");
    this.section = extras.getInt("fasle");
    this.itemId = extras.getInt("id");
    this.heartFlag = extras.getInt("heart");
    this.index = extras.getInt("number_biu");

    this.textDastan = (TextView)this.findViewById(R.id.text_dastan);

    TextView title = (TextView)this.findViewById(R.id.text_title_dastan);
    this.titleMask = (ImageView)this.findViewById(R.id.imag_title_mask);
    ImageView imagCopy = (ImageView)this.findViewById(R.id.imag_copy);
    ImageView imageShare = (ImageView)this.findViewById(R.id.image_share);
    ImageView imageZoom = (ImageView)this.findViewById(R.id.image_zoom);
    ImageView imageUnzoom = (ImageView)this.findViewById(R.id.image_unzoom);
    ImageView imageHeart = (ImageView)this.findViewById(R.id.image_heart);

    // Example: section 2 with index 5 composites p6 into the title image, while section 1 or 3, or
    // index 43 in any section, hides the image.
    if (this.section == 1 || this.section == 3) {
      this.titleMask.setVisibility(ImageView.GONE);
    } else if (this.index == 43) {
      this.titleMask.setVisibility(ImageView.GONE);
    } else {
      this.applyTitleMask(this.titleMask);
    }

    title.setText(this.title);
    this.textDastan.setTextColor(this.textColor);
    this.textDastan.setTextSize(this.textSize);
    this.textDastan.setTypeface(this.typeface);
    this.textDastan.setText(this.body);

    // Only a heart value of exactly 1 shows the heart as selected.
    if (this.heartFlag == 1) {
      imageHeart.setSelected(true);
    } else {
      imageHeart.setSelected(false);
    }

    imageShare.setOnClickListener(new BodyDastanClickListener(this));
    imageHeart.setOnClickListener(new HeartClickListener(this));
    this.titleMask.setOnClickListener(new BodyDastanBiuListener(this));
    imageUnzoom.setOnClickListener(new BodyDastanDecreaseSizeListener(this));
    imageZoom.setOnClickListener(new BodyDastanIncreaseSizeListener(this));
    // Counting has to run before saveReadState so that the stored count includes this section's
    // read rows.
    this.countReadItems();
    this.saveReadState();
    imagCopy.setOnClickListener(new BodyDastanRefreshListener(this));
  }

  /**
   * Id 1 gives SANS_SERIF and ids 2 to 6 load an asset font; any other id leaves typeface as it
   * was, which is null on first use.
   */
  public void loadTypeface() {
    if (this.fontId == 1) {
      this.typeface = Typeface.SANS_SERIF;
    } else {
      if (this.fontId == 2) {
        this.typeface = Typeface.createFromAsset(this.getAssets(), "fonts/font1.ttf");
      }

      if (this.fontId == 3) {
        this.typeface = Typeface.createFromAsset(this.getAssets(), "fonts/font2.ttf");
      }

      if (this.fontId == 4) {
        this.typeface = Typeface.createFromAsset(this.getAssets(), "fonts/font3.ttf");
      }

      if (this.fontId == 5) {
        this.typeface = Typeface.createFromAsset(this.getAssets(), "fonts/font4.ttf");
      }

      if (this.fontId == 6) {
        this.typeface = Typeface.createFromAsset(this.getAssets(), "fonts/font5.ttf");
      }

    }
  }

  /**
   * Walks every row of S1; if there are several, the last row's values win, and if there are none,
   * the three fields stay 0.
   */
  public void loadFontSettings() {
    SQLiteDatabase database = this.openOrCreateDatabase(this.databaseName, MODE_PRIVATE, null);
    Cursor cursor = database.rawQuery("SELECT size,color,foont FROM S1;", null);

    while (cursor.moveToNext()){
      this.fontId = cursor.getInt(cursor.getColumnIndex("foont"));
      this.textColor = cursor.getInt(cursor.getColumnIndex("color"));
      this.textSize = cursor.getInt(cursor.getColumnIndex("size"));
    }

    cursor.close();
    database.close();
  }

  /**
   * Writes the title and readCount as a string under keys suffixed with the section. For example,
   * section 4 with readCount 7 stores end_read4 = title and NumberRead4 = "7". A section outside 1
   * to 13 writes no keys; commit saves synchronously.
   */
  public void saveReadState() {
    SharedPreferences.Editor editor = this.getSharedPreferences("PREF_NAME", MODE_PRIVATE).edit();

    if (this.section == 1){
      editor.putString("end_read1", this.title);
      editor.putString("NumberRead1", this.readCount + "");
    } else if (this.section == 2){
      editor.putString("end_read2", this.title);
      editor.putString("NumberRead2", this.readCount + "");
    } else if (this.section == 3){
      editor.putString("end_read3", this.title);
      editor.putString("NumberRead3", this.readCount + "");
    } else if (this.section == 4){
      editor.putString("end_read4", this.title);
      editor.putString("NumberRead4", this.readCount + "");
    } else if (this.section == 5){
      editor.putString("end_read5", this.title);
      editor.putString("NumberRead5", this.readCount + "");
    } else if (this.section == 6){
      editor.putString("end_read6", this.title);
      editor.putString("NumberRead6", this.readCount + "");
    } else if (this.section == 7){
      editor.putString("end_read7", this.title);
      editor.putString("NumberRead7", this.readCount + "");
    } else if (this.section == 8){
      editor.putString("end_read8", this.title);
      editor.putString("NumberRead8", this.readCount + "");
    } else if (this.section == 9){
      editor.putString("end_read9", this.title);
      editor.putString("NumberRead9", this.readCount + "");
    } else if (this.section == 10){
      editor.putString("end_read10", this.title);
      editor.putString("NumberRead10", this.readCount + "");
    } else if (this.section == 11){
      editor.putString("end_read11", this.title);
      editor.putString("NumberRead11", this.readCount + "");
    } else if (this.section == 12){
      editor.putString("end_read12", this.title);
      editor.putString("NumberRead12", this.readCount + "");
    } else if (this.section == 13){
      editor.putString("end_read13", this.title);
      editor.putString("NumberRead13", this.readCount + "");
    }

    editor.commit();
  }

  /**
   * Counts B1 rows with read=1 in this section by stepping through the cursor one row at a time,
   * adding to whatever readCount already holds.
   */
  public void countReadItems() {
    SQLiteDatabase database = this.openOrCreateDatabase(this.databaseName, MODE_PRIVATE, null);
    Cursor cursor = database.rawQuery("SELECT title FROM B1 WHERE read=1 AND bakhsh=" + this.section + ";", null);

    while (cursor.moveToNext()){
      ++this.readCount;
    }

    cursor.close();
    database.close();
  }

  // state 1 marks the story as favourite, state 2 clears the mark
  public void updateHeart(int id, int state) {
    // Opened for this one update and closed right after; a state other than 1 or 2 runs no
    // statement.
    SQLiteDatabase database = this.openOrCreateDatabase(this.databaseName, MODE_PRIVATE, null);
    if (state == 1) {
      database.execSQL("UPDATE B1 SET heart=1  WHERE id=" + id + ";");
    } else if (state == 2) {
      database.execSQL("UPDATE B1 SET heart=0  WHERE id=" + id + ";");
    }
    database.close();
  }

  /**
   * Below Honeycomb this uses the legacy text clipboard, otherwise a plain-text ClipData, and only
   * the second path shows a toast. Returns true once the text is set, or false if any exception is
   * thrown.
   */
  @SuppressLint({"NewApi"})
  public boolean copyText(CharSequence text) {
    boolean copied = false;

    try {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
        ((ClipboardManager)this.getSystemService(CLIPBOARD_SERVICE)).setText(text);
      } else {
        ((android.content.ClipboardManager)this.getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("body_text", text));
        Toast.makeText(this.getBaseContext(), "کپی شد...", Toast.LENGTH_SHORT).show();
      }

      copied = true;
    } catch (Exception ignored) { }

    return copied;
  }

  /**
   * Chooses the photo by index from the 50-entry array, so index must be 0 to 49. The output
   * bitmap takes the mask's size, which clips the photo to the mask's bounds.
   */
  public void applyTitleMask(ImageView imageView) {
    this.maskResources = new int[]{R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5,
        R.drawable.p6, R.drawable.p8, R.drawable.p9, R.drawable.p10, R.drawable.p4, R.drawable.p12,
        R.drawable.p13, R.drawable.p14, R.drawable.p15, R.drawable.p16, R.drawable.p17, R.drawable.p18,
        R.drawable.p19, R.drawable.p20, R.drawable.p21, R.drawable.p22, R.drawable.p23, R.drawable.p24,
        R.drawable.p25, R.drawable.p2, R.drawable.p27, R.drawable.p28, R.drawable.p29, R.drawable.p30,
        R.drawable.p31, R.drawable.p32, R.drawable.p33, R.drawable.p34, R.drawable.p35, R.drawable.p36,
        R.drawable.p37, R.drawable.p38, R.drawable.p39, R.drawable.p40, R.drawable.p41, R.drawable.p42,
        R.drawable.p43, R.drawable.p1, R.drawable.p1, R.drawable.p46, R.drawable.p47, R.drawable.p48,
        R.drawable.p49, R.drawable.p50, R.drawable.p51};
    Bitmap photo = BitmapFactory.decodeResource(this.getResources(), this.maskResources[this.index]);
    Bitmap mask = BitmapFactory.decodeResource(this.getResources(), R.drawable.mask);
    Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // draw the mask, then keep only the photo pixels inside it
    canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(photo, 0.0F, 0.0F, paint);
    paint.setXfermode(null);
    imageView.setImageBitmap(result);
  }

  /**
   * Builds HTML with a fixed heading paragraph, the title, a row of asterisks and the body.
   * Html.fromHtml turns this into styled text for EXTRA_TEXT, and the chooser lets the user pick
   * the receiving app.
   */
  void shareText(String title, String body) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/html");
    intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<p>  \u062f\u0627\u0633\u062a\u0627\u0646</p><p>" + title + "" + "</p>*************<p>" + body + "</p>"));
    startActivity(Intent.createChooser(intent, "Share using"));
  }
}
