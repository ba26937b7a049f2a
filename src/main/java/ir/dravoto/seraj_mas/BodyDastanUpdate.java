/*
 * Shows a story on the parent search screen's layout and adds the sender line from the intent's
 * "bundle" extra. It also shows a heart toggle and wires the zoom, copy and share images to
 * listener objects that each hold this activity. The heart listener flips the inherited heartFlag
 * and writes it through updateHeart to table U1, keyed by the inherited itemId.
 */
package ir.dravoto.seraj_mas;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Reading screen of a downloaded story: the search result screen with the sender shown and a
 * favourite toggle that marks the story in U1.
 */
public class BodyDastanUpdate extends BodyDastanSearch {

  int bodyLineSpacing = 10;

  TextView bodyView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read only after super.onCreate, so it takes whatever the parent's setup left in textDastan.
    this.bodyView = this.textDastan;

    TextView sender = (TextView) this.findViewById(R.id.text_sender);
    // The launching intent must carry a "bundle" extra; without it getString is called on null and
    // throws a NullPointerException.
    sender.setText(this.getIntent().getBundleExtra("bundle").getString("sender"));

    ImageView imageHeart = (ImageView) this.findViewById(R.id.image_heart);
    this.findViewById(R.id.view1).setVisibility(View.VISIBLE);
    imageHeart.setVisibility(View.VISIBLE);
    // Only a flag of exactly 1 shows the heart selected; any other stored value shows it cleared.
    imageHeart.setSelected(this.heartFlag == 1);
    imageHeart.setOnClickListener(new BodyDastanUpdateHeartListener(this));

    this.findViewById(R.id.image_unzoom).setOnClickListener(new BodyDastanUpdateDecreaseListener(this));
    this.findViewById(R.id.image_zoom).setOnClickListener(new BodyDastanUpdateIncreaseListener(this));
    this.findViewById(R.id.imag_copy).setOnClickListener(new BodyDastanUpdateRefreshListener(this));
    this.findViewById(R.id.image_share).setOnClickListener(new BodyDastanUpdateSaveListener(this));
  }

  /**
   * Delegates to the inherited copyText and returns its result unchanged.
   */
  public boolean copyToClipboard(CharSequence text) {
    return this.copyText(text);
  }

  // heart 1 marks the story as favourite, 0 clears the mark
  public void updateHeart(int id, int heart) {
    SQLiteDatabase database = this.openOrCreateDatabase(this.databaseName, MODE_PRIVATE, null);
    // Values are bound as arguments; if no U1 row has this id, the statement changes nothing.
    database.execSQL("UPDATE U1 SET heart=? WHERE id=?;", new Object[] { heart, id });
    database.close();
  }
}
