package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;

/**
 * Adapter that forwards each call to the platform ActionBar of the activity, held in c.
 */
class t extends a_2 {
  private ArrayList d = new ArrayList();
  final Activity a;
  final ActionBar c;
  final b b;
  
  public t(Activity activity, b callback) {
    this(activity, callback, true);
  }
  
  /**
   * The activity must have a platform action bar, because every method dereferences c. If
   * enableHome is set and home-as-up is already shown, the home button is also made clickable.
   */
  t(Activity activity, b callback, boolean enableHome) {
    this.a = activity;
    this.b = callback;
    this.c = activity.getActionBar();
    // 0x4: home-as-up display option is set
    if (enableHome && (0x4 & a()) != 0)
      e(true); 
  }
  
  @Override
  public int a() {
    return this.c.getDisplayOptions();
  }
  
  @Override
  public void a(Drawable drawable) {
    this.c.setBackgroundDrawable(drawable);
  }
  
  @Override
  public void a(View view) {
    this.c.setCustomView(view);
  }
  
  @Override
  public void a(boolean enabled) {
    this.c.setDisplayShowHomeEnabled(enabled);
  }
  
  @Override
  public Context b() {
    return this.c.getThemedContext();
  }
  
  @Override
  public void b(boolean enabled) {
    this.c.setDisplayHomeAsUpEnabled(enabled);
  }
  
  @Override
  public void c(boolean enabled) {
    this.c.setDisplayShowTitleEnabled(enabled);
  }
  
  @Override
  public void d(boolean enabled) {
    this.c.setDisplayShowCustomEnabled(enabled);
  }
  
  @Override
  public void e(boolean enabled) {
    this.c.setHomeButtonEnabled(enabled);
  }
}
