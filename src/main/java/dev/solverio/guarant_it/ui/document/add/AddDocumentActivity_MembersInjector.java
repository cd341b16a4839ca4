/*
 * Gives an AddDocumentActivity its SaveDocument. injectMembers takes a value from the held
 * provider and assigns it through the static injectSaveDocument, which writes the activity's field
 * directly.
 */
package dev.solverio.guarant_it.ui.document.add;

import dagger.MembersInjector;

import dev.solverio.guarant_it.core.document.application.SaveDocument;

import javax.inject.Provider;

public final class AddDocumentActivity_MembersInjector implements MembersInjector<AddDocumentActivity> {
  private final Provider<SaveDocument> saveDocumentProvider;

  public AddDocumentActivity_MembersInjector(Provider<SaveDocument> saveDocumentProvider) {
    this.saveDocumentProvider = saveDocumentProvider;
  }

  public static MembersInjector<AddDocumentActivity> create(
      Provider<SaveDocument> saveDocumentProvider) {
    return new AddDocumentActivity_MembersInjector(saveDocumentProvider);
  }

  @Override
  public void injectMembers(AddDocumentActivity instance) {
    // The provider is read at injection time, not in the constructor, so building this injector
    // creates no SaveDocument.
    injectSaveDocument(instance, saveDocumentProvider.get());
  }

  public static void injectSaveDocument(AddDocumentActivity instance, SaveDocument saveDocument) {
    // This class assigns the field from outside, so the field cannot be private.
    instance.saveDocument = saveDocument;
  }
}
