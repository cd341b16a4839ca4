/*
 * Binds the documents_fragment layout, a ConstraintLayout root holding a floating add button and
 * the RecyclerView of documents. Callers use inflate, or call bind on an existing root, and then
 * reach both children through the fields without further lookups.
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

public final class DocumentsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addActionButton;

  @NonNull
  public final RecyclerView rvDocuments;

  private DocumentsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addActionButton, @NonNull RecyclerView rvDocuments) {
    this.rootView = rootView;
    this.addActionButton = addActionButton;
    this.rvDocuments = rvDocuments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that root stays the fragment's own view; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.documents_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the code after the block can name whichever view
      // was missing.
      id = R.id.add_action_button;
      FloatingActionButton addActionButton = rootView.findViewById(id);
      if (addActionButton == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = rootView.findViewById(id);
      if (rvDocuments == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new DocumentsFragmentBinding((ConstraintLayout) rootView, addActionButton,
          rvDocuments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
