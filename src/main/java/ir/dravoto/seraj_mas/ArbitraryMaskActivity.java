/*
 * Decodes a photo and a mask, composites them so the photo appears only where the mask is opaque,
 * and shows the result in the layout's image view.
 */
package ir.dravoto.seraj_mas;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.widget.ImageView;

public class ArbitraryMaskActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mask_activity);
    ImageView imageView = (ImageView)findViewById(R.id.imag_mask);
    Bitmap photo = BitmapFactory.decodeResource(getResources(), R.drawable.p1);
    Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.mask);
    // The output is fixed at 300 by 300 pixels, so any part of the mask or photo beyond that
    // square is cut off.
    Bitmap result = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);
    // ANTI_ALIAS_FLAG smooths the mask edge.
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // draw the mask, then keep only the photo pixels inside it
    canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
    // SRC_IN scales each photo pixel by the mask's alpha at that spot: alpha 255 keeps it whole,
    // 128 leaves it about half opaque, and 0 makes it transparent.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(photo, 0.0F, 0.0F, paint);
    paint.setXfermode(null);
    imageView.setImageBitmap(result);
  }
}
