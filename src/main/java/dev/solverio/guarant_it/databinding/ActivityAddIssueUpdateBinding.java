/*
 * Declares the data-bound view holder for the add-issue-update layout: six widget references plus
 * one bindable IssueUpdate variable. The static inflate and bind factories hand
 * R.layout.activity_add_issue_update to ViewDataBinding, which returns the concrete subclass for
 * that layout. The overloads that take no component fill in DataBindingUtil's default component. A
 * subclass must implement setUpdate to store the value and schedule the views to refresh.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.solverio.guarant_it.R;
import dev.solverio.guarant_it.core.issue.domain.IssueUpdate;

public abstract class ActivityAddIssueUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addIssueDocument;

  @NonNull
  public final EditText date;

  @NonNull
  public final EditText issueUpdateComment;

  @NonNull
  public final EditText issueUpdateTitle;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView tvDateLabel;

  /**
   * Holds the object whose fields the screen shows and edits. It is written only through setUpdate
   * in a subclass, so getUpdate returns null until setUpdate has been called.
   */
  @Bindable
  protected IssueUpdate mUpdate;

  /**
   * _localFieldCount tells the base class how many observable fields it must track for this
   * layout.
   */
  protected ActivityAddIssueUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addIssueDocument, EditText date, EditText issueUpdateComment,
      EditText issueUpdateTitle, Button save, TextView tvDateLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIssueDocument = addIssueDocument;
    this.date = date;
    this.issueUpdateComment = issueUpdateComment;
    this.issueUpdateTitle = issueUpdateTitle;
    this.save = save;
    this.tvDateLabel = tvDateLabel;
  }

  public abstract void setUpdate(@Nullable IssueUpdate update);

  @Nullable
  public IssueUpdate getUpdate() {
    return mUpdate;
  }

  @NonNull
  public static ActivityAddIssueUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument form with the default component, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddIssueUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; with attachToRoot false, root
    // only supplies layout params.
    return ViewDataBinding.<ActivityAddIssueUpdateBinding>inflateInternal(inflater, R.layout.activity_add_issue_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddIssueUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddIssueUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddIssueUpdateBinding>inflateInternal(inflater, R.layout.activity_add_issue_update, null, false, component);
  }

  @NonNull
  public static ActivityAddIssueUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddIssueUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind works on any layout id; the cast narrows its result to this layout's binding
    // type.
    return (ActivityAddIssueUpdateBinding)bind(component, view, R.layout.activity_add_issue_update);
  }
}
