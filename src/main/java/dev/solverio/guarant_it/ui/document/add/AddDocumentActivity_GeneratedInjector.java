/*
 * Declares one entry point that receives an AddDocumentActivity so its fields can be injected.
 */
package dev.solverio.guarant_it.ui.document.add;

public interface AddDocumentActivity_GeneratedInjector {
  void injectAddDocumentActivity(AddDocumentActivity addDocumentActivity);
}
