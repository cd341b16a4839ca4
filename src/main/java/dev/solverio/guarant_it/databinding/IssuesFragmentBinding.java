/*
 * Binds the issues screen layout, giving typed access to its floating add button and the
 * RecyclerView that lists issues. inflate creates the tree, optionally adds it to a parent, and
 * delegates to bind. bind finds the button first and then the list, stopping at the first missing
 * view with a NullPointerException that names its id.
 */
package dev.solverio.guarant_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dev.solverio.guarant_it.R;

public final class IssuesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addActionButton;

  @NonNull
  public final RecyclerView rvIssues;

  private IssuesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addActionButton, @NonNull RecyclerView rvIssues) {
    this.rootView = rootView;
    this.addActionButton = addActionButton;
    this.rvIssues = rvIssues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssuesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssuesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the inflater size the root for
    // it, and the explicit addView below attaches only when requested.
    View root = inflater.inflate(R.layout.issues_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssuesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_action_button;
      // If this lookup fails, id keeps the button's id, so the message below names the button even
      // if the list is also missing.
      FloatingActionButton addActionButton = rootView.findViewById(id);
      if (addActionButton == null) {
        break missingId;
      }

      id = R.id.rvIssues;
      RecyclerView rvIssues = rootView.findViewById(id);
      if (rvIssues == null) {
        break missingId;
      }

      // Both lookups succeeded at this point; the cast throws ClassCastException if the layout's
      // top element is not a ConstraintLayout.
      return new IssuesFragmentBinding((ConstraintLayout) rootView, addActionButton, rvIssues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
