// Stand-in for the androidx data binding runtime (not served by the registry): only the members
// that the committed binding classes call, written from those callers.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/** Conversions that binding expressions apply between a value and a view attribute. */
public class Converters {
  private Converters() {
  }

  /** A color int where a Drawable is expected, such as android:background. */
  public static ColorDrawable convertColorToDrawable(int color) {
    return new ColorDrawable(color);
  }
}
