/*
 * Displays a story opened from search results, reusing the story reader layout but with the heart
 * button and view1 hidden. Font id, colour and size come from FontSettings instead of being
 * queried here. The title and body come from the intent bundle, and the zoom, copy and share
 * buttons each get a listener bound to this activity. Unlike BodyDastan, it does no read counting,
 * keeps no preference state and builds no title image.
 */
package ir.dravoto.seraj_mas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class BodyDastanSearch extends Activity {
  String body;
  
  String title;
  
  String databaseName;
  
  int heartFlag;
  
  int itemId;
  
  int fontId;
  
  int textColor;
  
  int textSize;
  
  int readCount = 0;
  
  int lineSpacing = 10;
  
  int[] settings;
  
  int upperLimit = 20;
  
  TextView textDastan,titleView;
  
  Typeface typeface;
  
  @Override
  protected void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_javab_update);
    this.databaseName = new DatabaseCopier(this.getApplicationContext()).getDbPath(1);
    // The typeface is resolved from the font id only after the settings array has been filled.
    FontSettings fontSettings = new FontSettings(this.getBaseContext(),this.databaseName);
    // settings holds the font id, colour and size, in that order.
    this.settings = fontSettings.loadSettings();
    this.fontId = this.settings[0];
    this.textColor = this.settings[1];
    this.textSize = this.settings[2];
    this.typeface = fontSettings.loadTypeface(this.fontId);

    Intent intent = this.getIntent();
    // All values come from the Bundle stored under key "bundle"; missing ints read as 0.
    Bundle extras = intent.getBundleExtra("bundle");

    this.body = extras.getString("body");
    this.title = extras.getString("title");
    this.itemId = extras.getInt("id");
    this.heartFlag = extras.getInt("heart");

    this.textDastan = (TextView)this.findViewById(R.id.text_dastan);

    this.titleView = (TextView)this.findViewById(R.id.text_title_dastan);
    ImageView imagCopy = (ImageView)this.findViewById(R.id.imag_copy);
    ImageView imageShare = (ImageView)this.findViewById(R.id.image_share);
    ImageView imageZoom = (ImageView)this.findViewById(R.id.image_zoom);
    ImageView imageUnzoom = (ImageView)this.findViewById(R.id.image_unzoom);
    ImageView imageHeart = (ImageView)this.findViewById(R.id.image_heart);
    // Hiding the heart means the heart extra read above never shows up on screen.
    this.findViewById(R.id.view1).setVisibility(View.GONE);
    imageHeart.setVisibility(View.GONE);

    this.titleView.setText(this.title);
    this.textDastan.setTextColor(this.textColor);
    this.textDastan.setTextSize(this.textSize);
    this.textDastan.setTypeface(this.typeface);
    this.textDastan.setText(this.body);

    // Each listener receives this activity, so it can reach the text view and the copy and share
    // helpers.
    imageUnzoom.setOnClickListener(new BodyDastanSearchDecreaseListener(this));
    imageZoom.setOnClickListener(new BodyDastanSearchIncreaseListener(this));
    imagCopy.setOnClickListener(new BodyDastanSearchRefreshListener(this));
    imageShare.setOnClickListener(new BodyDastanSearchSaveListener(this));
  }
  
  /**
   * Sets the text through the legacy clipboard below Honeycomb, otherwise as a plain-text ClipData
   * with a toast. It returns false only when an exception interrupts the copy.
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
   * Wraps the title and body in paragraphs under a fixed heading, separated by asterisks, converts
   * them to styled text, and offers them to any app that handles ACTION_SEND.
   */
  void shareText(String title, String body) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/html");
    intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<p>  \u062f\u0627\u0633\u062a\u0627\u0646</p><p>" + title + "" + "</p>*************<p>" + body + "</p>"));
    this.startActivity(Intent.createChooser(intent, "Share using"));
  }
}
