/*
 * Builds ProductEditViewModel from a GetProduct and a SaveProduct, each obtained from its own
 * Provider. The factory stores only the two providers, and every get() asks both for a value.
 * Whether those values are shared between view models therefore depends on how the providers are
 * scoped, not on this class.
 */
package dev.solverio.guarant_it.ui.product.product_edit;

import dagger.internal.Factory;

import dev.solverio.guarant_it.core.product.application.GetProduct;
import dev.solverio.guarant_it.core.product.application.SaveProduct;

import javax.inject.Provider;

public final class ProductEditViewModel_Factory implements Factory<ProductEditViewModel> {
  private final Provider<GetProduct> getProductProvider;

  private final Provider<SaveProduct> saveProductProvider;

  public ProductEditViewModel_Factory(Provider<GetProduct> getProductProvider,
      Provider<SaveProduct> saveProductProvider) {
    this.getProductProvider = getProductProvider;
    this.saveProductProvider = saveProductProvider;
  }

  /**
   * Calls getProductProvider first, then saveProductProvider, matching the constructor's parameter
   * order.
   */
  @Override
  public ProductEditViewModel get() {
    return newInstance(getProductProvider.get(), saveProductProvider.get());
  }

  public static ProductEditViewModel_Factory create(Provider<GetProduct> getProductProvider,
      Provider<SaveProduct> saveProductProvider) {
    return new ProductEditViewModel_Factory(getProductProvider, saveProductProvider);
  }

  /**
   * Constructs directly from ready dependencies, bypassing the providers; this is useful where the
   * caller already holds both use cases.
   */
  public static ProductEditViewModel newInstance(GetProduct getProduct, SaveProduct saveProduct) {
    return new ProductEditViewModel(getProduct, saveProduct);
  }
}
