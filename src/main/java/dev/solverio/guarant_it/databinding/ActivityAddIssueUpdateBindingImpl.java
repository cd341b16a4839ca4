/*
 * Connects an IssueUpdate to the add-issue-update screen in both directions. executeBindings
 * copies the update's date, comment and title into the text fields, and shows or hides one label
 * depending on whether documentId is null. Two inverse listeners write edits made in the comment
 * and title fields back into the current IssueUpdate. mDirtyFlags records what must be refreshed:
 * setUpdate sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings clears the flags under
 * the instance lock before it works, and it attaches the text watchers only on a 0x2 pass, so a
 * plain setUpdate does not attach them again.
 */
package dev.solverio.guarant_it.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityAddIssueUpdateBindingImpl extends ActivityAddIssueUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array for views that have an id but no binding
        // expression: slots 5 to 7 hold save, tvDateLabel and addIssueDocument. Slots 0 to 4 hold
        // the views that carry expressions, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dev.solverio.guarant_it.R.id.save, 5);
        sViewsWithIds.put(dev.solverio.guarant_it.R.id.tvDateLabel, 6);
        sViewsWithIds.put(dev.solverio.guarant_it.R.id.addIssueDocument, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private InverseBindingListener issueUpdateCommentandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the comment field's current text and stores it through setComment. If no update
        // has been set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of update.comment
            //         is update.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(issueUpdateComment);
            // update != null
            boolean updateJavaLangObjectNull = false;
            // update
            dev.solverio.guarant_it.core.issue.domain.IssueUpdate update = mUpdate;

            // mUpdate is read once into a local, so the null check and the write both use the same
            // object even if setUpdate runs in between.
            updateJavaLangObjectNull = (update) != (null);
            if (updateJavaLangObjectNull) {




                update.setComment(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Mirrors the comment listener for the title field, writing through setTitle. The date field
     * has no such listener, so edits to the date are never written back.
     */
    private InverseBindingListener issueUpdateTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of update.title
            //         is update.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(issueUpdateTitle);
            // update != null
            boolean updateJavaLangObjectNull = false;
            // update
            dev.solverio.guarant_it.core.issue.domain.IssueUpdate update = mUpdate;

            updateJavaLangObjectNull = (update) != (null);
            if (updateJavaLangObjectNull) {




                update.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Dirty flags of pending bindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's tree into an array of 8 slots, indexes 0 to 7; the private
     * constructor then casts each slot to its widget type.
     */
    public ActivityAddIssueUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddIssueUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Tags on the bound views are cleared once they have been mapped, and setRootTag ties the
        // root view to this binding.
        this.date.setTag(null);
        this.issueUpdateComment.setTag(null);
        this.issueUpdateTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the fields get their text and the watchers are attached
        // before the screen is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the initial all-ones value. With
                // the flags at 0x2, the test 0x2 & 0x3 is nonzero, so the text is set, and 0x2 &
                // 0x2 is nonzero, so the watchers are attached.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value before
            // invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this class routes to setUpdate. Any other id returns false,
        // which tells the caller the variable does not belong to this layout.
        if (3 == variableId) {
            setUpdate((dev.solverio.guarant_it.core.issue.domain.IssueUpdate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdate(@Nullable dev.solverio.guarant_it.core.issue.domain.IssueUpdate Update) {
        this.mUpdate = Update;
        synchronized(this) {
            // For example, after a completed pass leaves the flags at 0, setUpdate makes them 0x1.
            // The next pass refreshes the text, because 0x1 & 0x3 is nonzero, but does not
            // reattach the watchers, because 0x1 & 0x2 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0. Changes made inside
        // an IssueUpdate therefore reach the views only after another setUpdate or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a flag set while this
            // pass runs schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // update != null
        boolean updateJavaLangObjectNull = false;
        // update.documentId == null
        boolean updateDocumentJavaLangObjectNull = false;
        // update.comment
        java.lang.String updateComment = null;
        // update.title
        java.lang.String updateTitle = null;
        // update.stringDate
        java.lang.String updateStringDate = null;
        // update
        dev.solverio.guarant_it.core.issue.domain.IssueUpdate update = mUpdate;
        // update.documentId
        org.bson.types.ObjectId updateDocumentId = null;
        // update.documentId == null ? View.INVISIBLE : View.VISIBLE
        int updateDocumentJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;

        // When update is null, every string stays null and documentId is treated as null. The text
        // fields are then set to null text and the label becomes INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                // update != null
                updateJavaLangObjectNull = (update) != (null);
                if (updateJavaLangObjectNull) {


                    updateDocumentId = update.getDocumentId();
                    updateComment = update.getComment();
                    updateTitle = update.getTitle();
                    updateStringDate = update.getStringDate();
                }


                // update.documentId == null
                updateDocumentJavaLangObjectNull = (updateDocumentId) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (updateDocumentJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // update.documentId == null ? View.INVISIBLE : View.VISIBLE
                updateDocumentJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((updateDocumentJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, updateStringDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueUpdateComment, updateComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueUpdateTitle, updateTitle);
            // INVISIBLE rather than GONE keeps the label's space in the layout when the update has
            // no document id.
            this.mboundView4.setVisibility(updateDocumentJavaLangObjectNullViewINVISIBLEViewVISIBLE);
        }
        // The watchers are attached only on a full invalidation, which keeps repeated setUpdate
        // calls from adding them again.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.issueUpdateComment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, issueUpdateCommentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.issueUpdateTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, issueUpdateTitleandroidTextAttrChanged);
        }
    }
}
