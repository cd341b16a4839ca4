/*
 * Builds typed references to the views of the add-document layout so callers can reach each widget
 * without looking it up again. The inflate overloads create the view tree from
 * R.layout.activity_add_document, optionally attach it to a parent, and pass the root to bind.
 * bind finds each required child by id and either builds an instance or throws, naming the first
 * id it could not find. Every field is final and set once in the private constructor, so an
 * instance always describes the tree it was built from.
 */
package dev.solverio.guarant_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import dev.solverio.guarant_it.R;

public final class ActivityAddDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton addDocument;

  @NonNull
  public final TextView filename;

  @NonNull
  public final Button saveDocument;

  @NonNull
  public final EditText tags;

  @NonNull
  public final TextView tagsLabel;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView url;

  private ActivityAddDocumentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton addDocument, @NonNull TextView filename,
      @NonNull Button saveDocument, @NonNull EditText tags, @NonNull TextView tagsLabel,
      @NonNull EditText title, @NonNull TextView titleLabel, @NonNull TextView url) {
    this.rootView = rootView;
    this.addDocument = addDocument;
    this.filename = filename;
    this.saveDocument = saveDocument;
    this.tags = tags;
    this.tagsLabel = tagsLabel;
    this.title = title;
    this.titleLabel = titleLabel;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the new tree is left detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false so that it returns the inflated layout itself,
    // which bind needs as its root; passing true would return the parent instead. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before calling findViewById, so a break leaves id holding the
    // first lookup that returned null. For example, if filename is absent, the lookups stop there
    // and id equals R.id.filename.
    missingId: {
      id = R.id.addDocument;
      ImageButton addDocument = rootView.findViewById(id);
      if (addDocument == null) {
        break missingId;
      }

      id = R.id.filename;
      TextView filename = rootView.findViewById(id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.saveDocument;
      Button saveDocument = rootView.findViewById(id);
      if (saveDocument == null) {
        break missingId;
      }

      id = R.id.tags;
      EditText tags = rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tagsLabel;
      TextView tagsLabel = rootView.findViewById(id);
      if (tagsLabel == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws a
      // ClassCastException.
      return new ActivityAddDocumentBinding((LinearLayoutCompat) rootView, addDocument, filename,
          saveDocument, tags, tagsLabel, title, titleLabel, url);
    }
    // Turns the numeric id into its resource name so the error message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
