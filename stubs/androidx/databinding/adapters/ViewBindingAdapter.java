// Stand-in for the androidx data binding runtime (not served by the registry): only the members
// that the committed binding classes call, written from those callers.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

/** android:background on View. */
public class ViewBindingAdapter {
  private ViewBindingAdapter() {
  }

  public static void setBackground(View view, @Nullable Drawable drawable) {
    view.setBackground(drawable);
  }
}
