/*
 * Gives direct access to the views of one document_list_item row: the extension, menu, date, file
 * and title text views and a LinearLayout that holds tags. The root ConstraintLayout is itself the
 * documentItem field, so both references point to the same object. Rows are created either through
 * inflate, which calls bind, or by calling bind on a view that is already inflated.
 */
package dev.solverio.guarant_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dev.solverio.guarant_it.R;

public final class DocumentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout documentItem;

  @NonNull
  public final TextView extension;

  @NonNull
  public final TextView menu;

  @NonNull
  public final LinearLayout tagsGroup;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvItemTitle;

  private DocumentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout documentItem, @NonNull TextView extension, @NonNull TextView menu,
      @NonNull LinearLayout tagsGroup, @NonNull TextView tvDate, @NonNull TextView tvFile,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.documentItem = documentItem;
    this.extension = extension;
    this.menu = menu;
    this.tagsGroup = tagsGroup;
    this.tvDate = tvDate;
    this.tvFile = tvFile;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's XML layout parameters are not applied; the three-argument
    // form with a parent and false keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so that root is the row itself; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.document_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // Cast without any id lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout documentItem = (ConstraintLayout) rootView;

      id = R.id.extension;
      TextView extension = rootView.findViewById(id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.tags_group;
      LinearLayout tagsGroup = rootView.findViewById(id);
      if (tagsGroup == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFile;
      TextView tvFile = rootView.findViewById(id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new DocumentListItemBinding((ConstraintLayout) rootView, documentItem, extension,
          menu, tagsGroup, tvDate, tvFile, tvItemTitle);
    }
    // The first missing id in search order is reported; if extension and menu were both absent,
    // only extension would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
