/*
 * Shows one record from table B5 of the app's database. onCreate reads a row position and an image
 * resource id from the launching intent. loadRecords copies the biu1, biu2 and name columns of
 * every row into three parallel lists that share row order, so one index selects a matching title
 * and pair of texts.
 */
package ir.dravoto.seraj_mas;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Biu extends Activity {
  String databaseName;
  
  int itemIndex;
  
  int photoResId;
  
  TextView textBiu1;
  
  TextView textBiu2;
  
  TextView textTitle;
  
  ArrayList texts1;
  
  ArrayList texts2;
  
  ImageView photoView;
  
  ArrayList titles;
  
  /**
   * Rebuilds the lists from empty on each call; the cursor and database are closed only once the
   * cursor runs out of rows.
   */
  public void loadRecords() {
    this.texts1 = new ArrayList();
    this.texts2 = new ArrayList();
    this.titles = new ArrayList();
    SQLiteDatabase database = openOrCreateDatabase(this.databaseName, MODE_PRIVATE, null);
    Cursor cursor = database.rawQuery("SELECT * FROM B5 ;", null);
    while (true) {
      if (!cursor.moveToNext()) {
        cursor.close();
        database.close();
        return;
      } 
      this.texts1.add(cursor.getString(cursor.getColumnIndex("biu1")));
      this.texts2.add(cursor.getString(cursor.getColumnIndex("biu2")));
      this.titles.add(cursor.getString(cursor.getColumnIndex("name")));
    } 
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.biu_activity);
    this.textBiu1 = (TextView)findViewById(R.id.textView_biu1);
    this.textBiu2 = (TextView)findViewById(R.id.textView_biu2);
    this.textTitle = (TextView)findViewById(R.id.textView_title_biu);
    this.photoView = (ImageView)findViewById(R.id.imag_photo);
    this.databaseName = (new DatabaseCopier(getApplicationContext())).getDbPath(1);
    Intent intent = getIntent();
    // Defaults to 0 when the extra is absent; a position past the last row makes the list lookups
    // below throw IndexOutOfBoundsException.
    this.itemIndex = intent.getIntExtra("number_biu", 0);
    this.photoResId = intent.getIntExtra("photo", 0);
    loadRecords();
    this.photoView.setImageResource(this.photoResId);
    // Column biu1 goes to the textView_biu2 view and biu2 to textView_biu1.
    this.textBiu2.setText(this.texts1.get(this.itemIndex).toString());
    this.textBiu1.setText(this.texts2.get(this.itemIndex).toString());
    this.textTitle.setText(this.titles.get(this.itemIndex).toString());
  }
}
