// Stand-in for the androidx data binding runtime (not served by the registry): only the members
// that the committed binding classes call, written from those callers.
package androidx.databinding.adapters;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/** android:selectedItemPosition on AdapterView (Spinner), one way and two way. */
public class AdapterViewBindingAdapter {
  private AdapterViewBindingAdapter() {
  }

  /** Selects position unless it is already the selection. */
  public static void setSelectedItemPosition(AdapterView<?> view, int position) {
    if (view.getSelectedItemPosition() != position) {
      view.setSelection(position);
    }
  }

  /**
   * Replaces the view's OnItemSelectedListener with one that forwards to the given callbacks and
   * then calls attrChanged, so the new selection reaches the bound object. With every argument
   * null the listener is removed.
   */
  public static void setOnItemSelectedListener(AdapterView<?> view,
      @Nullable final OnItemSelected selected, @Nullable final OnNothingSelected nothingSelected,
      @Nullable final InverseBindingListener attrChanged) {
    if (selected == null && nothingSelected == null && attrChanged == null) {
      view.setOnItemSelectedListener(null);
      return;
    }
    view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        if (selected != null) {
          selected.onItemSelected(parent, itemView, position, id);
        }
        if (attrChanged != null) {
          attrChanged.onChange();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        if (nothingSelected != null) {
          nothingSelected.onNothingSelected(parent);
        }
        if (attrChanged != null) {
          attrChanged.onChange();
        }
      }
    });
  }

  public interface OnItemSelected {
    void onItemSelected(AdapterView<?> parent, View view, int position, long id);
  }

  public interface OnNothingSelected {
    void onNothingSelected(AdapterView<?> parent);
  }
}
