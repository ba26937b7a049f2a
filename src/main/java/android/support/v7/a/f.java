package android.support.v7.a;

import android.app.Activity;

/**
 * Activity base class whose e() gives the activity's action bar, made once over the platform bar.
 */
public class f extends Activity implements b {
  private a_2 d;

  public a_2 e() {
    if (this.d == null)
      this.d = new t(this, this); 
    return this.d;
  }
}
