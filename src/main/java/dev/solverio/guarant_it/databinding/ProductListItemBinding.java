/*
 * Declares the data-binding contract for a product list row. It holds six view fields, a bindable
 * product variable read through getProduct, and an abstract setProduct that the concrete subclass
 * implements to push product text into the views. All inflate and bind factories route through
 * ViewDataBinding with this row's layout id. They use DataBindingUtil's default component unless a
 * component is passed to the deprecated overloads. The returned object is built by the
 * data-binding runtime and cast to this type.
 */
package dev.solverio.guarant_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.solverio.guarant_it.R;
import dev.solverio.guarant_it.core.product.domain.Product;

public abstract class ProductListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ConstraintLayout productItem;

  @NonNull
  public final TextView remaining;

  @NonNull
  public final TextView remainingLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Backs getProduct; it stays null until a subclass stores a value in setProduct, and may be set
   * back to null.
   */
  @Bindable
  protected Product mProduct;

  protected ProductListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivItemImage, @NonNull ConstraintLayout productItem,
      @NonNull TextView remaining, @NonNull TextView remainingLabel, @NonNull TextView tvDate,
      @NonNull TextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemImage = ivItemImage;
    this.productItem = productItem;
    this.remaining = remaining;
    this.remainingLabel = remainingLabel;
    this.tvDate = tvDate;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * Implementations must store the product in mProduct and schedule a rebind so the row's texts
   * refresh.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so a caller needing a custom one must use the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductListItemBinding>inflateInternal(inflater, R.layout.product_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductListItemBinding>inflateInternal(inflater, R.layout.product_list_item, null, false, component);
  }

  @NonNull
  public static ProductListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the row layout id, which selects the binding class
    // tied to that layout.
    return (ProductListItemBinding)bind(component, view, R.layout.product_list_item);
  }
}
