package dev.solverio.guarant_it.ui.document.add;

import dev.solverio.guarant_it.ui.HiltActivity;

/**
 * Base that Hilt's processor makes for the @AndroidEntryPoint AddDocumentActivity.
 */
public abstract class Hilt_AddDocumentActivity extends HiltActivity {
  @Override
  protected void inject(Object component) {
    ((AddDocumentActivity_GeneratedInjector) component).injectAddDocumentActivity((AddDocumentActivity) this);
  }
}
