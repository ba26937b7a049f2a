package android.support.v7.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The action bar that an activity of this package drives; t forwards each call to the platform bar.
 */
public abstract class a_2 {
  public abstract int a();

  public abstract void a(Drawable drawable);

  public abstract void a(View view);

  public abstract void a(boolean enabled);

  public abstract Context b();

  public abstract void b(boolean enabled);

  public abstract void c(boolean enabled);

  public abstract void d(boolean enabled);

  public abstract void e(boolean enabled);
}
