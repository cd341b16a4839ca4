/*
 * Injects two dependencies into a ProductTabsActivity: a DeleteProduct into deleteProduct and a
 * DeleteDocument into documentDeleter. injectMembers draws one value from each stored provider and
 * routes it through a matching static setter. Callers that already hold the values can use the two
 * setters on their own.
 */
package dev.solverio.guarant_it.ui.product.product_detail;

import dagger.MembersInjector;

import dev.solverio.guarant_it.core.document.application.DeleteDocument;
import dev.solverio.guarant_it.core.product.application.DeleteProduct;

import javax.inject.Provider;

public final class ProductTabsActivity_MembersInjector implements MembersInjector<ProductTabsActivity> {
  private final Provider<DeleteProduct> deleteProductProvider;

  /**
   * Supplies the activity's documentDeleter field with a DeleteDocument.
   */
  private final Provider<DeleteDocument> documentDeleterProvider;

  public ProductTabsActivity_MembersInjector(Provider<DeleteProduct> deleteProductProvider,
      Provider<DeleteDocument> documentDeleterProvider) {
    this.deleteProductProvider = deleteProductProvider;
    this.documentDeleterProvider = documentDeleterProvider;
  }

  public static MembersInjector<ProductTabsActivity> create(
      Provider<DeleteProduct> deleteProductProvider,
      Provider<DeleteDocument> documentDeleterProvider) {
    return new ProductTabsActivity_MembersInjector(deleteProductProvider, documentDeleterProvider);
  }

  @Override
  public void injectMembers(ProductTabsActivity instance) {
    // The fields are set one after the other, so if the first provider throws, documentDeleter is
    // never assigned.
    injectDeleteProduct(instance, deleteProductProvider.get());
    injectDocumentDeleter(instance, documentDeleterProvider.get());
  }

  public static void injectDeleteProduct(ProductTabsActivity instance,
      DeleteProduct deleteProduct) {
    // This direct write from another class means the field cannot be private.
    instance.deleteProduct = deleteProduct;
  }

  public static void injectDocumentDeleter(ProductTabsActivity instance,
      DeleteDocument documentDeleter) {
    instance.documentDeleter = documentDeleter;
  }
}
