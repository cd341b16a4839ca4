/*
 * Gives typed access to the three child views of activity_list_product. inflate builds the view
 * tree and can add it to a parent, then bind looks up each child by id. bind either returns a
 * complete instance or throws if a view is missing.
 */
package dev.solverio.guarant_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dev.solverio.guarant_it.R;

/**
 * A view binding class for the layout file {@code activity_list_product.xml}.
 */
public final class ActivityListProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton addActionButton;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final Toolbar searchBar;

  private ActivityListProductBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton addActionButton, @NonNull RecyclerView rvProducts,
      @NonNull Toolbar searchBar) {
    this.rootView = rootView;
    this.addActionButton = addActionButton;
    this.rvProducts = rvProducts;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and adds the root to the parent separately when
    // requested. In both cases the unattached root is what gets passed to bind.
    View root = inflater.inflate(R.layout.activity_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListProductBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.add_action_button;
      FloatingActionButton addActionButton = rootView.findViewById(id);
      if (addActionButton == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.searchBar;
      Toolbar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the root of the passed view to be that type. Otherwise
      // the cast throws ClassCastException.
      return new ActivityListProductBinding((LinearLayout) rootView, addActionButton, rvProducts,
          searchBar);
    }
    // Turns the missing id into its resource name, so the exception message names the view that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
