/*
 * Declares the data-bound view holder for the edit-issue layout: eight widget references plus one
 * bindable Issue variable. The static inflate and bind factories hand R.layout.activity_edit_issue
 * to ViewDataBinding, which returns the concrete subclass for that layout. The overloads that take
 * no component fill in DataBindingUtil's default component. A subclass must implement setIssue to
 * store the value and schedule the views to refresh.
 */
package dev.solverio.guarant_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.solverio.guarant_it.R;
import dev.solverio.guarant_it.core.issue.domain.Issue;

public abstract class ActivityEditIssueBinding extends ViewDataBinding {
  @NonNull
  public final Button addUpdate;

  @NonNull
  public final EditText date;

  @NonNull
  public final TextView issueDateLabel;

  @NonNull
  public final EditText issueId;

  @NonNull
  public final EditText issuePlace;

  @NonNull
  public final Button issueSaveButton;

  @NonNull
  public final LinearLayout issueUpdates;

  @NonNull
  public final EditText title;

  /**
   * Holds the issue whose fields the screen shows and edits. It is written only through setIssue
   * in a subclass, so getIssue returns null until setIssue has been called.
   */
  @Bindable
  protected Issue mIssue;

  /**
   * _localFieldCount tells the base class how many observable fields it must track for this
   * layout.
   */
  protected ActivityEditIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addUpdate, EditText date, TextView issueDateLabel, EditText issueId,
      EditText issuePlace, Button issueSaveButton, LinearLayout issueUpdates, EditText title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addUpdate = addUpdate;
    this.date = date;
    this.issueDateLabel = issueDateLabel;
    this.issueId = issueId;
    this.issuePlace = issuePlace;
    this.issueSaveButton = issueSaveButton;
    this.issueUpdates = issueUpdates;
    this.title = title;
  }

  public abstract void setIssue(@Nullable Issue issue);

  @Nullable
  public Issue getIssue() {
    return mIssue;
  }

  @NonNull
  public static ActivityEditIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument form with the default component, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; with attachToRoot false, root
    // only supplies layout params.
    return ViewDataBinding.<ActivityEditIssueBinding>inflateInternal(inflater, R.layout.activity_edit_issue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditIssueBinding>inflateInternal(inflater, R.layout.activity_edit_issue, null, false, component);
  }

  @NonNull
  public static ActivityEditIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works on any layout id; the cast narrows its result to this layout's binding
    // type.
    return (ActivityEditIssueBinding)bind(component, view, R.layout.activity_edit_issue);
  }
}
