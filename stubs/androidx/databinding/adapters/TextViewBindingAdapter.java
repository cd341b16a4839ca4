// Stand-in for the androidx data binding runtime (not served by the registry): only the members
// that the committed binding classes call, written from those callers.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import java.util.Map;
import java.util.WeakHashMap;

/** android:text on TextView, one way and two way. */
public class TextViewBindingAdapter {
  /** The watcher setTextWatcher installed on each view, so a later call replaces it. */
  private static final Map<TextView, TextWatcher> WATCHERS = new WeakHashMap<>();

  private TextViewBindingAdapter() {
  }

  /**
   * Sets the text only when it differs from what the view shows, so an unchanged value keeps the
   * cursor and does not wake the text watchers. Null counts as empty.
   */
  public static void setText(TextView view, @Nullable CharSequence text) {
    CharSequence oldText = view.getText();
    if (text == oldText) {
      return;
    }
    if (text == null || text.length() == 0) {
      if (oldText == null || oldText.length() == 0) {
        return;
      }
    } else if (text instanceof Spanned) {
      // Styled text differs when its spans do, even with the same characters.
      if (text.equals(oldText)) {
        return;
      }
    } else if (oldText != null && sameCharacters(text, oldText)) {
      return;
    }
    view.setText(text);
  }

  private static boolean sameCharacters(CharSequence a, CharSequence b) {
    int length = a.length();
    if (length != b.length()) {
      return false;
    }
    for (int i = 0; i < length; i++) {
      if (a.charAt(i) != b.charAt(i)) {
        return false;
      }
    }
    return true;
  }

  public static String getTextString(TextView view) {
    return view.getText().toString();
  }

  /**
   * Installs one TextWatcher on the view, in place of the one an earlier call installed. It
   * forwards to the given callbacks and calls textAttrChanged after each change of the text, so
   * the new text reaches the bound object. With every argument null the view is left without one.
   */
  public static void setTextWatcher(TextView view, @Nullable final BeforeTextChanged before,
      @Nullable final OnTextChanged on, @Nullable final AfterTextChanged after,
      @Nullable final InverseBindingListener textAttrChanged) {
    TextWatcher newWatcher = null;
    if (before != null || on != null || after != null || textAttrChanged != null) {
      newWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
          if (before != null) {
            before.beforeTextChanged(s, start, count, afterCount);
          }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
          if (on != null) {
            on.onTextChanged(s, start, beforeCount, count);
          }
          if (textAttrChanged != null) {
            textAttrChanged.onChange();
          }
        }

        @Override
        public void afterTextChanged(Editable s) {
          if (after != null) {
            after.afterTextChanged(s);
          }
        }
      };
    }
    TextWatcher oldWatcher;
    synchronized (WATCHERS) {
      oldWatcher = newWatcher == null ? WATCHERS.remove(view) : WATCHERS.put(view, newWatcher);
    }
    if (oldWatcher != null) {
      view.removeTextChangedListener(oldWatcher);
    }
    if (newWatcher != null) {
      view.addTextChangedListener(newWatcher);
    }
  }

  public interface BeforeTextChanged {
    void beforeTextChanged(CharSequence s, int start, int count, int after);
  }

  public interface OnTextChanged {
    void onTextChanged(CharSequence s, int start, int before, int count);
  }

  public interface AfterTextChanged {
    void afterTextChanged(Editable s);
  }
}
