/*
 * Connects an Issue to the edit-issue screen in both directions. executeBindings copies the
 * issue's incident id, place, title and income date into four text fields. Three inverse listeners
 * write edits made in the incident id, place and title fields back into the current Issue; the
 * date field is filled but never read back. mDirtyFlags records what must be refreshed: setIssue
 * sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings clears the flags under the instance
 * lock, and it attaches the text watchers only on a 0x2 pass.
 */
package dev.solverio.guarant_it.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityEditIssueBindingImpl extends ActivityEditIssueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding slots for views that have an id but no binding expression:
        // slots 5 to 8 hold the save button, date label, add-update button and updates container.
        // Slots 0 to 4 hold the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dev.solverio.guarant_it.R.id.issue_save_button, 5);
        sViewsWithIds.put(dev.solverio.guarant_it.R.id.issueDateLabel, 6);
        sViewsWithIds.put(dev.solverio.guarant_it.R.id.addUpdate, 7);
        sViewsWithIds.put(dev.solverio.guarant_it.R.id.issueUpdates, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener issueIdandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the issueId field's text and stores it as the issue's incident id. If no issue has
        // been set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of issue.incidentId
            //         is issue.setIncidentId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(issueId);
            // issue
            dev.solverio.guarant_it.core.issue.domain.Issue issue = mIssue;
            // issue != null
            boolean issueJavaLangObjectNull = false;



            // mIssue is read once into a local, so the null check and the write both use the same
            // object even if setIssue runs in between.
            issueJavaLangObjectNull = (issue) != (null);
            if (issueJavaLangObjectNull) {




                issue.setIncidentId(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener issuePlaceandroidTextAttrChanged = new InverseBindingListener() {
        // Does the same for the place field, writing through setPlace.
        @Override
        public void onChange() {
            // Inverse of issue.place
            //         is issue.setPlace((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(issuePlace);
            // issue
            dev.solverio.guarant_it.core.issue.domain.Issue issue = mIssue;
            // issue != null
            boolean issueJavaLangObjectNull = false;



            issueJavaLangObjectNull = (issue) != (null);
            if (issueJavaLangObjectNull) {




                issue.setPlace(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener titleandroidTextAttrChanged = new InverseBindingListener() {
        // Does the same for the title field, writing through setTitle.
        @Override
        public void onChange() {
            // Inverse of issue.title
            //         is issue.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(title);
            // issue
            dev.solverio.guarant_it.core.issue.domain.Issue issue = mIssue;
            // issue != null
            boolean issueJavaLangObjectNull = false;



            issueJavaLangObjectNull = (issue) != (null);
            if (issueJavaLangObjectNull) {




                issue.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Dirty flags of pending bindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's tree into an array of 9 slots, indexes 0 to 8; the private
     * constructor then casts each slot to its widget type.
     */
    public ActivityEditIssueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEditIssueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[1]
            );
        // Tags on the bound views are cleared once they have been mapped, and setRootTag ties the
        // root view to this binding.
        this.date.setTag(null);
        this.issueId.setTag(null);
        this.issuePlace.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the fields get their text and the watchers are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the initial all-ones value. With
                // the flags at 0x2, both the text test (mask 0x3) and the watcher test (mask 0x2)
                // pass on the first run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this class routes to setIssue. Any other id returns false, so
        // the caller knows the variable does not belong here.
        if (1 == variableId) {
            setIssue((dev.solverio.guarant_it.core.issue.domain.Issue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIssue(@Nullable dev.solverio.guarant_it.core.issue.domain.Issue Issue) {
        this.mIssue = Issue;
        synchronized(this) {
            // For example, after a completed pass leaves the flags at 0, setIssue makes them 0x1.
            // The next pass resets all four texts, because 0x1 & 0x3 is nonzero, but skips the
            // watchers, because 0x1 & 0x2 is zero.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(1) tells observers of this binding that the issue variable
        // changed; requestRebind then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits made directly on an Issue appear on screen
        // only after another setIssue or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a flag set during this
            // pass leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // issue != null
        boolean issueJavaLangObjectNull = false;
        // issue.place
        java.lang.String issuePlace = null;
        // issue
        dev.solverio.guarant_it.core.issue.domain.Issue issue = mIssue;
        // issue.title
        java.lang.String issueTitle = null;
        // issue.incidentId
        java.lang.String issueIncidentId = null;
        // issue.incomeStringDate
        java.lang.String issueIncomeStringDate = null;

        // When issue is null, all four strings stay null and the fields are set to null text.
        if ((dirtyFlags & 0x3L) != 0) {



                // issue != null
                issueJavaLangObjectNull = (issue) != (null);
                if (issueJavaLangObjectNull) {


                    issuePlace = issue.getPlace();
                    issueTitle = issue.getTitle();
                    issueIncidentId = issue.getIncidentId();
                    issueIncomeStringDate = issue.getIncomeStringDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writing text here fires the watchers attached on an earlier pass, so the values just
            // read are written back into the same issue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, issueIncomeStringDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueId, issueIncidentId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issuePlace, issuePlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, issueTitle);
        }
        // The watchers are attached only on a full invalidation, which keeps repeated setIssue
        // calls from adding them again.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.issueId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, issueIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.issuePlace, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, issuePlaceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.title, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleandroidTextAttrChanged);
        }
    }
}
