/*
 * Concrete binding for a product row that copies a Product's title, purchase date and remaining
 * guaranty into three TextViews. Changes are tracked in a dirty-flag word guarded by this object's
 * lock. setProduct and invalidateAll set bits and request a rebind; executeBindings later
 * snapshots and clears the bits, then reads the product and updates the views. The constructor
 * maps the view tree into six slots and starts with a full invalidation, so the first pass always
 * writes every text.
 */
package dev.solverio.guarant_it.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dev.solverio.guarant_it.R;

public class ProductListItemBindingImpl extends ProductListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions (the image and the remaining label) go into slots
        // 4 and 5, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivItemImage, 4);
        sViewsWithIds.put(R.id.remainingLabel, 5);
    }

    public ProductListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings has already placed these views in the array, so their tags are cleared to
        // null.
        this.productItem.setTag(null);
        this.remaining.setTag(null);
        this.tvDate.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing pending bits with the full-refresh bit, which
                // the 0x3 mask in executeBindings still accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id accepted for the product, the same id passed to
        // notifyPropertyChanged in setProduct; any other id returns false and changes nothing.
        if (2 == variableId) {
            setProduct((dev.solverio.guarant_it.core.product.domain.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable dev.solverio.guarant_it.core.product.domain.Product Product) {
        // The field is written before the flag is set, so the next executeBindings, which reads
        // mProduct after taking the flags, sees the new value.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setProduct that lands during this
        // pass sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productTitle = null;
        java.lang.String productRemainingGuaranty = null;
        dev.solverio.guarant_it.core.product.domain.Product product = mProduct;
        java.lang.String productPurchaseDateAsString = null;

        // Example: after setProduct the flags are 0x1, and 0x1 & 0x3 is nonzero, so the product is
        // read; a null product leaves all three strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.title
                    productTitle = product.getTitle();
                    // read product.remainingGuaranty
                    productRemainingGuaranty = product.getRemainingGuaranty();
                    // read product.purchaseDateAsString
                    productPurchaseDateAsString = product.getPurchaseDateAsString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remaining, productRemainingGuaranty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, productPurchaseDateAsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, productTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
