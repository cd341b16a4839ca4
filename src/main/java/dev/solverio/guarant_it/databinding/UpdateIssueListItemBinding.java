/*
 * Binds one row of an issue's update list, exposing its date, description and title TextViews and
 * the root ConstraintLayout. inflate builds the tree and passes it to bind. bind searches for
 * updateDate, updateDescription and updateTitle in that order and throws a NullPointerException
 * naming the first one it cannot find. On success every field is non-null, so callers can set
 * texts without checks.
 */
package dev.solverio.guarant_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dev.solverio.guarant_it.R;

public final class UpdateIssueListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView updateDate;

  @NonNull
  public final TextView updateDescription;

  @NonNull
  public final TextView updateTitle;

  private UpdateIssueListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView updateDate, @NonNull TextView updateDescription,
      @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.updateDate = updateDate;
    this.updateDescription = updateDescription;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateIssueListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateIssueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches by itself; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.update_issue_list_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so the view is added exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateIssueListItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor and lands at the exception code with id set to
    // that view.
    missingId: {
      id = R.id.updateDate;
      TextView updateDate = rootView.findViewById(id);
      if (updateDate == null) {
        break missingId;
      }

      id = R.id.updateDescription;
      TextView updateDescription = rootView.findViewById(id);
      if (updateDescription == null) {
        break missingId;
      }

      id = R.id.updateTitle;
      TextView updateTitle = rootView.findViewById(id);
      if (updateTitle == null) {
        break missingId;
      }

      return new UpdateIssueListItemBinding((ConstraintLayout) rootView, updateDate,
          updateDescription, updateTitle);
    }
    // id still holds the lookup that failed, so the message names that specific view in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
