/*
 * Binds the issue list row layout. bind finds five TextViews by id under the root and exposes them
 * as final fields, along with the root ConstraintLayout as both rootView and issueItem. The
 * inflate overloads create the view tree and hand it to bind, so every path yields either a
 * complete binding or a NullPointerException naming the first missing id. Lookups run in a fixed
 * order (issueId, issueTitle, lastUpdate, lastUpdateLabel, lastUpdateTitle), so when several views
 * are absent only the earliest is reported.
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

public final class IssueListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView issueId;

  @NonNull
  public final ConstraintLayout issueItem;

  @NonNull
  public final TextView issueTitle;

  @NonNull
  public final TextView lastUpdate;

  @NonNull
  public final TextView lastUpdateLabel;

  @NonNull
  public final TextView lastUpdateTitle;

  private IssueListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView issueId,
      @NonNull ConstraintLayout issueItem, @NonNull TextView issueTitle,
      @NonNull TextView lastUpdate, @NonNull TextView lastUpdateLabel,
      @NonNull TextView lastUpdateTitle) {
    this.rootView = rootView;
    this.issueId = issueId;
    this.issueItem = issueItem;
    this.issueTitle = issueTitle;
    this.lastUpdate = lastUpdate;
    this.lastUpdateLabel = lastUpdateLabel;
    this.lastUpdateTitle = lastUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no parent-derived layout params from the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.issue_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set to the view just searched; for example,
    // a row lacking lastUpdate reports that id even if lastUpdateTitle is also missing.
    missingId: {
      id = R.id.issueId;
      TextView issueId = rootView.findViewById(id);
      if (issueId == null) {
        break missingId;
      }

      // issueItem is not looked up: it is the root view cast, so it and rootView are the same
      // object.
      ConstraintLayout issueItem = (ConstraintLayout) rootView;

      id = R.id.issueTitle;
      TextView issueTitle = rootView.findViewById(id);
      if (issueTitle == null) {
        break missingId;
      }

      id = R.id.lastUpdate;
      TextView lastUpdate = rootView.findViewById(id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.lastUpdateLabel;
      TextView lastUpdateLabel = rootView.findViewById(id);
      if (lastUpdateLabel == null) {
        break missingId;
      }

      id = R.id.lastUpdateTitle;
      TextView lastUpdateTitle = rootView.findViewById(id);
      if (lastUpdateTitle == null) {
        break missingId;
      }

      return new IssueListItemBinding((ConstraintLayout) rootView, issueId, issueItem, issueTitle,
          lastUpdate, lastUpdateLabel, lastUpdateTitle);
    }
    // getResourceName converts the numeric id into its package:type/name form so the error points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
