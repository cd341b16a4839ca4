/*
 * Declares the hook through which an EditProductActivity receives its injected members.
 */
package dev.solverio.guarant_it.ui.product.product_edit;

public interface EditProductActivity_GeneratedInjector {
  void injectEditProductActivity(EditProductActivity editProductActivity);
}
