/*
 * Binds the views of the activity_edit_product layout to a Product. The views are exposed as final
 * fields, and the Product is held in mProduct. Concrete instances come only from the static
 * inflate and bind factories, which pass the layout id to ViewDataBinding. setProduct is abstract,
 * and ActivityEditProductBindingImpl implements it by marking the binding dirty so the views
 * refresh on the next binding pass.
 */
package dev.solverio.guarant_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.solverio.guarant_it.R;
import dev.solverio.guarant_it.core.product.domain.Product;

public abstract class ActivityEditProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final Button productSaveButton;

  @NonNull
  public final TextView tlGuarantyPeriod;

  @NonNull
  public final TextView tlPeyment;

  @NonNull
  public final TextView tlReturnPeriod;

  @NonNull
  public final EditText tvItemBrand;

  @NonNull
  public final EditText tvItemGuarantyAmount;

  @NonNull
  public final Spinner tvItemGuarantyAmountType;

  @NonNull
  public final EditText tvItemModel;

  @NonNull
  public final EditText tvItemNotes;

  @NonNull
  public final Spinner tvItemPaymentMethod;

  @NonNull
  public final EditText tvItemPurchaseDate;

  @NonNull
  public final EditText tvItemPurchasePlace;

  @NonNull
  public final EditText tvItemRemainingReturnAmount;

  @NonNull
  public final Spinner tvItemRemainingReturnAmountType;

  @NonNull
  public final EditText tvItemTitle;

  /**
   * Holds the bound Product, which may be null. It is read by getProduct and by the subclass's
   * binding pass and write-back listeners, and it changes only through setProduct.
   */
  @Bindable
  protected Product mProduct;

  protected ActivityEditProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mainImage, Button productSaveButton, TextView tlGuarantyPeriod,
      TextView tlPeyment, TextView tlReturnPeriod, EditText tvItemBrand, EditText tvItemGuarantyAmount,
      Spinner tvItemGuarantyAmountType, EditText tvItemModel, EditText tvItemNotes,
      Spinner tvItemPaymentMethod, EditText tvItemPurchaseDate, EditText tvItemPurchasePlace,
      EditText tvItemRemainingReturnAmount, Spinner tvItemRemainingReturnAmountType,
      EditText tvItemTitle) {
    // The subclass passes 0 as the local field count, so the base class watches no observable
    // fields of this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainImage = mainImage;
    this.productSaveButton = productSaveButton;
    this.tlGuarantyPeriod = tlGuarantyPeriod;
    this.tlPeyment = tlPeyment;
    this.tlReturnPeriod = tlReturnPeriod;
    this.tvItemBrand = tvItemBrand;
    this.tvItemGuarantyAmount = tvItemGuarantyAmount;
    this.tvItemGuarantyAmountType = tvItemGuarantyAmountType;
    this.tvItemModel = tvItemModel;
    this.tvItemNotes = tvItemNotes;
    this.tvItemPaymentMethod = tvItemPaymentMethod;
    this.tvItemPurchaseDate = tvItemPurchaseDate;
    this.tvItemPurchasePlace = tvItemPurchasePlace;
    this.tvItemRemainingReturnAmount = tvItemRemainingReturnAmount;
    this.tvItemRemainingReturnAmountType = tvItemRemainingReturnAmountType;
    this.tvItemTitle = tvItemTitle;
  }

  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  @NonNull
  public static ActivityEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload. When
    // attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_edit_product and builds its binding in one step. The cast is expected to
    // hold because this layout id is mapped to this binding type.
    return ViewDataBinding.<ActivityEditProductBinding>inflateInternal(inflater, R.layout.activity_edit_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any ViewGroup until
    // the caller adds it.
    return ViewDataBinding.<ActivityEditProductBinding>inflateInternal(inflater, R.layout.activity_edit_product, null, false, component);
  }

  public static ActivityEditProductBinding bind(@NonNull View view) {
    // Binds a layout that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view by the layout id. The view must come from
    // activity_edit_product for the cast to succeed.
    return (ActivityEditProductBinding)bind(component, view, R.layout.activity_edit_product);
  }
}
