/*
 * Keeps the edit-product form and a Product in step in both directions. setProduct or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind, and executeBindings then reads the
 * product's fields and its two Periods into the text fields and spinners. The one-time 0x2 pass
 * also installs a listener on every editable view except the purchase date. Each listener writes
 * the view's current text or spinner position back into the product. Those writes do not trigger a
 * rebind, because no observable field is registered, so only setProduct or invalidateAll pushes
 * product data back into the views.
 */
package dev.solverio.guarant_it.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dev.solverio.guarant_it.R;
import dev.solverio.guarant_it.core.product.domain.Product;
import dev.solverio.guarant_it.core.product.domain.value_objects.Period;

public class ActivityEditProductBindingImpl extends ActivityEditProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of the five views with no binding expressions to their slots, 12 to
        // 16, in the 17-slot array that mapBindings fills. The root and the eleven bound views
        // fill slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_save_button, 12);
        sViewsWithIds.put(R.id.mainImage, 13);
        sViewsWithIds.put(R.id.tlGuarantyPeriod, 14);
        sViewsWithIds.put(R.id.tlReturnPeriod, 15);
        sViewsWithIds.put(R.id.tlPeyment, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvItemBrandandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the brand text into the product. If no product is bound, the typed text is kept
        // only in the view.
        @Override
        public void onChange() {
            // inverse of product.brand
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvItemBrand);
            // Reads mProduct once into a local variable, so the null check and the write use the
            // same reference even if setProduct runs in between.
            Product product = mProduct;
            if (product != null) {
                product.setBrand(callbackArg_0);
            }
        }
    };
    /**
     * Writes the guaranty amount text into the product's guaranty Period as its string value. The
     * write is skipped when either the product or that Period is null.
     */
    private InverseBindingListener tvItemGuarantyAmountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of product.guarantyPeriod.stringValue
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvItemGuarantyAmount);
            Product product = mProduct;
            if (product != null) {
                Period productGuarantyPeriod = product.getGuarantyPeriod();
                if (productGuarantyPeriod != null) {
                    productGuarantyPeriod.setStringValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Stores the selected spinner position as the guaranty Period's unit index. The position goes
     * straight to setPeriodUnitIndex with no conversion, so spinner entries and unit indexes must
     * share the same order.
     */
    private InverseBindingListener tvItemGuarantyAmountTypeandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of product.guarantyPeriod.periodUnitIndex
            int callbackArg_0 = tvItemGuarantyAmountType.getSelectedItemPosition();
            Product product = mProduct;
            if (product != null) {
                Period productGuarantyPeriod = product.getGuarantyPeriod();
                if (productGuarantyPeriod != null) {
                    productGuarantyPeriod.setPeriodUnitIndex(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the model text into the product when one is bound.
     */
    private InverseBindingListener tvItemModelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of product.model
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvItemModel);
            Product product = mProduct;
            if (product != null) {
                product.setModel(callbackArg_0);
            }
        }
    };
    /**
     * Copies the notes text into the product when one is bound.
     */
    private InverseBindingListener tvItemNotesandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of product.notes
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvItemNotes);
            Product product = mProduct;
            if (product != null) {
                product.setNotes(callbackArg_0);
            }
        }
    };
    /**
     * Stores the payment spinner's position directly as the product's payment method, so the order
     * of the spinner entries defines the meaning of each stored int.
     */
    private InverseBindingListener tvItemPaymentMethodandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of product.paymentMethod
            int callbackArg_0 = tvItemPaymentMethod.getSelectedItemPosition();
            Product product = mProduct;
            if (product != null) {
                product.setPaymentMethod(callbackArg_0);
            }
        }
    };
    /**
     * Copies the purchase place text into the product when one is bound.
     */
    private InverseBindingListener tvItemPurchasePlaceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of product.purchasePlace
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvItemPurchasePlace);
            Product product = mProduct;
            if (product != null) {
                product.setPurchasePlace(callbackArg_0);
            }
        }
    };
    /**
     * Mirrors the guaranty amount listener, but targets the returnable Period. It is skipped when
     * the product or that Period is null.
     */
    private InverseBindingListener tvItemRemainingReturnAmountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of product.returnablePeriod.stringValue
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvItemRemainingReturnAmount);
            Product product = mProduct;
            if (product != null) {
                Period productReturnablePeriod = product.getReturnablePeriod();
                if (productReturnablePeriod != null) {
                    productReturnablePeriod.setStringValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Stores the return-period spinner position as the returnable Period's unit index, under the
     * same null guards as the listener above.
     */
    private InverseBindingListener tvItemRemainingReturnAmountTypeandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of product.returnablePeriod.periodUnitIndex
            int callbackArg_0 = tvItemRemainingReturnAmountType.getSelectedItemPosition();
            Product product = mProduct;
            if (product != null) {
                Period productReturnablePeriod = product.getReturnablePeriod();
                if (productReturnablePeriod != null) {
                    productReturnablePeriod.setPeriodUnitIndex(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the title text into the product when one is bound.
     */
    private InverseBindingListener tvItemTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of product.title
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvItemTitle);
            Product product = mProduct;
            if (product != null) {
                product.setTitle(callbackArg_0);
            }
        }
    };

    public ActivityEditProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root and its tagged or id-mapped descendants into a 17-element array. The
        // private constructor takes its views from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityEditProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0, which matches onFieldChange always returning false. The
        // slot indices used here follow the layout's binding tags: title is 1, brand 2, model 3,
        // purchase date 4, purchase place 5, guaranty amount 6 and its unit 7, return amount 8 and
        // its unit 9, payment 10 and notes 11.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.EditText) bindings[1]
            );
        // Slot 0 is the LinearLayout root of the layout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the bound views, so the views carry no
        // leftover tags. Views found through sViewsWithIds had no binding tag and are left alone.
        this.mboundView0.setTag(null);
        this.tvItemBrand.setTag(null);
        this.tvItemGuarantyAmount.setTag(null);
        this.tvItemGuarantyAmountType.setTag(null);
        this.tvItemModel.setTag(null);
        this.tvItemNotes.setTag(null);
        this.tvItemPaymentMethod.setTag(null);
        this.tvItemPurchaseDate.setTag(null);
        this.tvItemPurchasePlace.setTag(null);
        this.tvItemRemainingReturnAmount.setTag(null);
        this.tvItemRemainingReturnAmountType.setTag(null);
        this.tvItemTitle.setTag(null);
        // Records this binding on the root view so later bind calls for the same view can find it.
        setRootTag(root);
        // Schedules the first full pass, which fills the views and installs the write-back
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it, which replaces the all-ones initial value of
                // mDirtyFlags. That value is set by its field initializer before this body runs.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it inline, so several changes made before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the 0x1 bit left by a setProduct
            // call that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id 2 is the same one setProduct sends to notifyPropertyChanged. Any other id leaves
        // the binding untouched and returns false.
        if (2 == variableId) {
            setProduct((dev.solverio.guarant_it.core.product.domain.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable dev.solverio.guarant_it.core.product.domain.Product Product) {
        // Stores the new product before raising the flag, so a pass triggered by the flag reads
        // this product.
        this.mProduct = Product;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll. Without it, a setProduct issued
            // before the first pass would drop the listener installation.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding for variable 2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so direct changes to the Product's fields do not refresh the views
        // until setProduct or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A setProduct that runs
        // during this pass then sets a fresh bit and causes one more pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the product or a Period is null: text views get null and spinners
        // get position 0.
        int productGuarantyPeriodPeriodUnitIndex = 0;
        java.lang.String productGuarantyPeriodStringValue = null;
        java.lang.String productBrand = null;
        java.lang.String productPurchaseDateAsString = null;
        java.lang.String productModel = null;
        java.lang.String productReturnablePeriodStringValue = null;
        dev.solverio.guarant_it.core.product.domain.value_objects.Period productReturnablePeriod = null;
        java.lang.String productTitle = null;
        java.lang.String productPurchasePlace = null;
        dev.solverio.guarant_it.core.product.domain.value_objects.Period productGuarantyPeriod = null;
        dev.solverio.guarant_it.core.product.domain.Product product = mProduct;
        int productReturnablePeriodPeriodUnitIndex = 0;
        int productPaymentMethod = 0;
        java.lang.String productNotes = null;

        // Both bits require the product's values to be read. For example, the first pass has flags
        // 0x2, and 0x2 & 0x3 = 0x2 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no product bound, every local keeps its default and both Periods stay null,
                // so the Period blocks below are skipped.
                if (product != null) {
                    // read product.guarantyPeriod
                    productGuarantyPeriod = product.getGuarantyPeriod();
                    // read product.paymentMethod
                    productPaymentMethod = product.getPaymentMethod();
                    // read product.model
                    productModel = product.getModel();
                    // read product.title
                    productTitle = product.getTitle();
                    // read product.brand
                    productBrand = product.getBrand();
                    // read product.purchaseDateAsString
                    productPurchaseDateAsString = product.getPurchaseDateAsString();
                    // read product.returnablePeriod
                    productReturnablePeriod = product.getReturnablePeriod();
                    // read product.purchasePlace
                    productPurchasePlace = product.getPurchasePlace();
                    // read product.notes
                    productNotes = product.getNotes();
                }


                // A missing guaranty Period leaves its amount text null and its unit spinner at
                // position 0, even when the product exists.
                if (productGuarantyPeriod != null) {
                    // read product.guarantyPeriod.periodUnitIndex
                    productGuarantyPeriodPeriodUnitIndex = productGuarantyPeriod.getPeriodUnitIndex();
                    // read product.guarantyPeriod.stringValue
                    productGuarantyPeriodStringValue = productGuarantyPeriod.getStringValue();
                }


                // The returnable Period is handled the same way as the guaranty Period.
                if (productReturnablePeriod != null) {
                    // read product.returnablePeriod.stringValue
                    productReturnablePeriodStringValue = productReturnablePeriod.getStringValue();
                    // read product.returnablePeriod.periodUnitIndex
                    productReturnablePeriodPeriodUnitIndex = productReturnablePeriod.getPeriodUnitIndex();
                }
        }
        // Pushes the values read above into all eleven bound views. This happens for setProduct
        // (0x1) and for a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemBrand, productBrand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemGuarantyAmount, productGuarantyPeriodStringValue);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.tvItemGuarantyAmountType, productGuarantyPeriodPeriodUnitIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemModel, productModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNotes, productNotes);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.tvItemPaymentMethod, productPaymentMethod);
            // The purchase date is filled only from getPurchaseDateAsString. No listener is
            // installed on this view, so its edits never reach the product.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemPurchaseDate, productPurchaseDateAsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemPurchasePlace, productPurchasePlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemRemainingReturnAmount, productReturnablePeriodStringValue);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.tvItemRemainingReturnAmountType, productReturnablePeriodPeriodUnitIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, productTitle);
        }
        // Only the 0x2 bit installs listeners. After setProduct sets flags to 0x1, 0x1 & 0x2 is 0,
        // so the listeners from the first pass stay in place and are not added again.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvItemBrand, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvItemBrandandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvItemGuarantyAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvItemGuarantyAmountandroidTextAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.tvItemGuarantyAmountType, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, tvItemGuarantyAmountTypeandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvItemModel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvItemModelandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvItemNotes, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvItemNotesandroidTextAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.tvItemPaymentMethod, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, tvItemPaymentMethodandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvItemPurchasePlace, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvItemPurchasePlaceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvItemRemainingReturnAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvItemRemainingReturnAmountandroidTextAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.tvItemRemainingReturnAmountType, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, tvItemRemainingReturnAmountTypeandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvItemTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvItemTitleandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
