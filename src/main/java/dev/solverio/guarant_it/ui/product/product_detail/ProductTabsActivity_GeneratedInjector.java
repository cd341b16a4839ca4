/*
 * Declares one entry point that receives a ProductTabsActivity so its fields can be injected.
 */
package dev.solverio.guarant_it.ui.product.product_detail;

public interface ProductTabsActivity_GeneratedInjector {
  void injectProductTabsActivity(ProductTabsActivity productTabsActivity);
}
