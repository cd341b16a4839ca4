/*
 * Wraps KeyModule.provide as a Factory<String> so the key string can be supplied like any other
 * dependency.
 */
package dev.solverio.guarant_it.ui.product.product_edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if the module method ever returns null, so the key set never receives a null entry.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductEditViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The lazy holder keeps one shared factory instance, created on first use.
   */
  private static final class InstanceHolder {
    private static final ProductEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
