/*
 * Copies the fields of the current Product into the details views and colours the two
 * remaining-time views green or orange, depending on whether each value exists. Construction maps
 * the inflated views into a 22-slot array, hands them to the parent class and calls invalidateAll,
 * so the first binding pass runs even before any product is set. After that, setProduct and
 * invalidateAll only set bits in mDirtyFlags and ask for a rebind. The library later calls
 * executeBindings, which takes and clears those bits under the object lock and rewrites all bound
 * views in one pass.
 */
package dev.solverio.guarant_it.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dev.solverio.guarant_it.R;
import dev.solverio.guarant_it.core.product.domain.Product;

public class DetailsFragmentBindingImpl extends DetailsFragmentBinding {

    /**
     * details_fragment has no included layouts, so the mapping step receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have an id but no binding
        // expression, filling slots 11 to 21; slot 0 is the root and slots 1 to 10 are the text
        // views that get bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainImage, 11);
        sViewsWithIds.put(R.id.titleLabel, 12);
        sViewsWithIds.put(R.id.txLabelBrand, 13);
        sViewsWithIds.put(R.id.txLabelModel, 14);
        sViewsWithIds.put(R.id.txLabelPurchaseDate, 15);
        sViewsWithIds.put(R.id.txLabelPurchasePlace, 16);
        sViewsWithIds.put(R.id.txLabelGuarantyDate, 17);
        sViewsWithIds.put(R.id.txLabelRemainingGuaranty, 18);
        sViewsWithIds.put(R.id.txLabelRemainingReturn, 19);
        sViewsWithIds.put(R.id.txLabelPaymentMethod, 20);
        sViewsWithIds.put(R.id.txLabelNotes, 21);
    }
    /**
     * Root of the layout, taken from slot 0 and kept so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 is set by setProduct and 0x2 by invalidateAll; either one makes executeBindings
     * rewrite every bound view.
     */
    private long mDirtyFlags = -1L;
    public DetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, covering slots 0 to 21 as indexed below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the layout used to mark bound views, now that each view sits in its
        // field.
        this.rootLayout.setTag(null);
        this.tvItemBrand.setTag(null);
        this.tvItemGuarantyDate.setTag(null);
        this.tvItemModel.setTag(null);
        this.tvItemNotes.setTag(null);
        this.tvItemPaymentMethod.setTag(null);
        this.tvItemPurchaseDate.setTag(null);
        this.tvItemPurchasePlace.setTag(null);
        this.tvItemRemainingGuaranty.setTag(null);
        this.tvItemRemainingReturn.setTag(null);
        this.tvItemTitle.setTag(null);
        // Stores this binding on the root, so that the library's bind and getBinding calls on that
        // view find it.
        setRootTag(root);
        // Schedules the first pass; until then the value views show only what the layout itself
        // sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is absorbed; 0x2 alone already forces
                // every view to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by setProduct or invalidateAll counts, so this is true from a change
            // until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so the caller can tell that the variable is not part of
        // this layout.
        boolean variableSet = true;
        // 2 is the id of the "product" variable
        if (2 == variableId) {
            // The cast throws ClassCastException if the value is not a Product; null passes and
            // clears the product.
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable Product Product) {
        // Assigned before the dirty bit is set, so a pass triggered by that bit reads the new
        // product.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Only schedules the pass; the views are rewritten later by the library, or at once if
        // executePendingBindings is called.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setProduct arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvItemGuarantyDateGetGuarantyDateAndSolarStatus = null;
        int tvItemRemainingReturnAndroidColorHoloGreenLightTvItemRemainingReturnAndroidColorHoloOrangeLight = 0;
        java.lang.String productRemainingGuarantyAndroidIntToStringProductRemainingGuaranty = null;
        java.lang.String tvItemRemainingReturnSetText = null;
        java.lang.String productRemainingReturnable = null;
        java.lang.String productModel = null;
        java.lang.String productTitle = null;
        // Read once into a local, so the whole pass uses one product even if setProduct runs
        // meanwhile.
        Product product = mProduct;
        java.lang.String productRemainingGuaranty = null;
        int tvItemRemainingGuarantyAndroidColorHoloOrangeLightTvItemRemainingGuarantyAndroidColorHoloGreenLight = 0;
        boolean productRemainingReturnableNull = false;
        java.lang.String productBrand = null;
        boolean productRemainingGuarantyNull = false;
        java.lang.String tvItemPurchaseDateGetPurchaseDateAndSolarStatus = null;
        java.lang.String productPurchasePlace = null;
        java.lang.String productPayment = null;
        java.lang.String productNotes = null;

        // Entered whenever either flag is set; with a null product every string stays null and
        // both null checks come out true.
        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.getGuarantyDateAsString()
                    tvItemGuarantyDateGetGuarantyDateAndSolarStatus = product.getGuarantyDateAsString();
                    // read product.getRemainingReturnable()
                    productRemainingReturnable = product.getRemainingReturnable();
                    // read product.getModel()
                    productModel = product.getModel();
                    // read product.getTitle()
                    productTitle = product.getTitle();
                    // read product.getRemainingGuaranty()
                    productRemainingGuaranty = product.getRemainingGuaranty();
                    // read product.getBrand()
                    productBrand = product.getBrand();
                    // read product.getPurchaseDateAsString()
                    tvItemPurchaseDateGetPurchaseDateAndSolarStatus = product.getPurchaseDateAsString();
                    // read product.getPurchasePlace()
                    productPurchasePlace = product.getPurchasePlace();
                    // read product.getPayment()
                    productPayment = product.getPayment();
                    // read product.getNotes()
                    productNotes = product.getNotes();
                }


                // read product.getRemainingReturnable() == null
                productRemainingReturnableNull = (productRemainingReturnable) == (null);
                // read product.getRemainingGuaranty() == null
                productRemainingGuarantyNull = (productRemainingGuaranty) == (null);
            // Records in the local copy of the flags which branch each null check took; these bits
            // never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(productRemainingReturnableNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(productRemainingGuarantyNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read product.getRemainingReturnable() == null ? @android:color/holo_orange_light : @android:color/holo_green_light
                tvItemRemainingReturnAndroidColorHoloGreenLightTvItemRemainingReturnAndroidColorHoloOrangeLight = ((productRemainingReturnableNull) ? (getColorFromResource(tvItemRemainingReturn, android.R.color.holo_orange_light)) : (getColorFromResource(tvItemRemainingReturn, android.R.color.holo_green_light)));
                // read product.getRemainingGuaranty() == null ? @android:color/holo_orange_light : @android:color/holo_green_light
                tvItemRemainingGuarantyAndroidColorHoloOrangeLightTvItemRemainingGuarantyAndroidColorHoloGreenLight = ((productRemainingGuarantyNull) ? (getColorFromResource(tvItemRemainingGuaranty, android.R.color.holo_orange_light)) : (getColorFromResource(tvItemRemainingGuaranty, android.R.color.holo_green_light)));
        }

        // The fallback texts differ: a missing remaining guaranty shows just "0", while a missing
        // remaining return shows "0 " followed by the days string resource. With no product at
        // all, both views show their fallback on an orange background.
        if ((dirtyFlags & 0x3L) != 0) {

                // read product.getRemainingGuaranty() == null ? "0" : product.getRemainingGuaranty()
                productRemainingGuarantyAndroidIntToStringProductRemainingGuaranty = ((productRemainingGuarantyNull) ? ("0") : (productRemainingGuaranty));

                // read product.getRemainingReturnable() == null ? "0 " + tvItemRemainingReturn.getResources().getString(R.string.days) : product.getRemainingReturnable()
                tvItemRemainingReturnSetText = ((productRemainingReturnableNull) ? ("0 " + tvItemRemainingReturn.getResources().getString(R.string.days)) : (productRemainingReturnable));
        }
        // All bound views are written on each pass, whichever flag caused it; a null string leaves
        // a TextView empty.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemBrand, productBrand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemGuarantyDate, tvItemGuarantyDateGetGuarantyDateAndSolarStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemModel, productModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNotes, productNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemPaymentMethod, productPayment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemPurchaseDate, tvItemPurchaseDateGetPurchaseDateAndSolarStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemPurchasePlace, productPurchasePlace);
            // The colour was resolved through the view's own resources and is wrapped in a
            // ColorDrawable, replacing any background the layout gave the view.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvItemRemainingGuaranty, androidx.databinding.adapters.Converters.convertColorToDrawable(tvItemRemainingGuarantyAndroidColorHoloOrangeLightTvItemRemainingGuarantyAndroidColorHoloGreenLight));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemRemainingGuaranty, productRemainingGuarantyAndroidIntToStringProductRemainingGuaranty);
            // A non-null but empty remaining-return string still counts as present, so the
            // background turns green and the text is empty.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvItemRemainingReturn, androidx.databinding.adapters.Converters.convertColorToDrawable(tvItemRemainingReturnAndroidColorHoloGreenLightTvItemRemainingReturnAndroidColorHoloOrangeLight));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemRemainingReturn, tvItemRemainingReturnSetText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, productTitle);
        }
    }
}
