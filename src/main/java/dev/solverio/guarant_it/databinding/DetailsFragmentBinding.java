/*
 * Declares the view fields and the bound Product of the details_fragment data-binding layout, and
 * leaves the copying of product values into the views to the subclass that implements setProduct.
 * The tvItem views receive product values, while the txLabel views, mainImage and titleLabel are
 * only held so callers can reach them; nothing in the binding writes to them. Every static inflate
 * and bind method ends in the data binding library. The non-deprecated forms pass the library's
 * default component, and the deprecated forms let the caller supply one.
 */
package dev.solverio.guarant_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.solverio.guarant_it.R;
import dev.solverio.guarant_it.core.product.domain.Product;

public abstract class DetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView tvItemBrand;

  @NonNull
  public final TextView tvItemGuarantyDate;

  @NonNull
  public final TextView tvItemModel;

  @NonNull
  public final TextView tvItemNotes;

  @NonNull
  public final TextView tvItemPaymentMethod;

  @NonNull
  public final TextView tvItemPurchaseDate;

  @NonNull
  public final TextView tvItemPurchasePlace;

  @NonNull
  public final TextView tvItemRemainingGuaranty;

  @NonNull
  public final TextView tvItemRemainingReturn;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView txLabelBrand;

  @NonNull
  public final TextView txLabelGuarantyDate;

  @NonNull
  public final TextView txLabelModel;

  @NonNull
  public final TextView txLabelNotes;

  @NonNull
  public final TextView txLabelPaymentMethod;

  @NonNull
  public final TextView txLabelPurchaseDate;

  @NonNull
  public final TextView txLabelPurchasePlace;

  @NonNull
  public final TextView txLabelRemainingGuaranty;

  @NonNull
  public final TextView txLabelRemainingReturn;

  @Bindable
  protected Product mProduct;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; the views
   * arrive already looked up, in the same order as the field declarations.
   */
  protected DetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mainImage, TextView titleLabel, TextView tvItemBrand, TextView tvItemGuarantyDate,
      TextView tvItemModel, TextView tvItemNotes, TextView tvItemPaymentMethod,
      TextView tvItemPurchaseDate, TextView tvItemPurchasePlace, TextView tvItemRemainingGuaranty,
      TextView tvItemRemainingReturn, TextView tvItemTitle, TextView txLabelBrand,
      TextView txLabelGuarantyDate, TextView txLabelModel, TextView txLabelNotes,
      TextView txLabelPaymentMethod, TextView txLabelPurchaseDate, TextView txLabelPurchasePlace,
      TextView txLabelRemainingGuaranty, TextView txLabelRemainingReturn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainImage = mainImage;
    this.titleLabel = titleLabel;
    this.tvItemBrand = tvItemBrand;
    this.tvItemGuarantyDate = tvItemGuarantyDate;
    this.tvItemModel = tvItemModel;
    this.tvItemNotes = tvItemNotes;
    this.tvItemPaymentMethod = tvItemPaymentMethod;
    this.tvItemPurchaseDate = tvItemPurchaseDate;
    this.tvItemPurchasePlace = tvItemPurchasePlace;
    this.tvItemRemainingGuaranty = tvItemRemainingGuaranty;
    this.tvItemRemainingReturn = tvItemRemainingReturn;
    this.tvItemTitle = tvItemTitle;
    this.txLabelBrand = txLabelBrand;
    this.txLabelGuarantyDate = txLabelGuarantyDate;
    this.txLabelModel = txLabelModel;
    this.txLabelNotes = txLabelNotes;
    this.txLabelPaymentMethod = txLabelPaymentMethod;
    this.txLabelPurchaseDate = txLabelPurchaseDate;
    this.txLabelPurchasePlace = txLabelPurchasePlace;
    this.txLabelRemainingGuaranty = txLabelRemainingGuaranty;
    this.txLabelRemainingReturn = txLabelRemainingReturn;
  }

  /**
   * The implementing subclass stores the product, marks the binding dirty and requests a rebind,
   * so the views change when bindings next execute rather than during this call.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    // Returns the stored reference and reads nothing back from the views.
    return mProduct;
  }

  @NonNull
  public static DetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, which is null unless the app has set one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates details_fragment and returns the binding tied to its root;
    // attachToRoot follows the usual LayoutInflater rule, so the new view is added to root only
    // when it is true.
    return ViewDataBinding.<DetailsFragmentBinding>inflateInternal(inflater, R.layout.details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return ViewDataBinding.<DetailsFragmentBinding>inflateInternal(inflater, R.layout.details_fragment, null, false, component);
  }

  public static DetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view against the details_fragment layout, and the cast assumes the
    // binding it returns is of this type.
    return (DetailsFragmentBinding)bind(component, view, R.layout.details_fragment);
  }
}
