/*
 * Declares the hook through which a ListProductActivity receives its injected members.
 */
package dev.solverio.guarant_it.ui.product.product_list;

public interface ListProductActivity_GeneratedInjector {
  void injectListProductActivity(ListProductActivity listProductActivity);
}
