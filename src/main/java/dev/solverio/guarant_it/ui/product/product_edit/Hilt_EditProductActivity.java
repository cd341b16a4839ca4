package dev.solverio.guarant_it.ui.product.product_edit;

import dev.solverio.guarant_it.ui.HiltActivity;

/**
 * Base that Hilt's processor makes for the @AndroidEntryPoint EditProductActivity.
 */
public abstract class Hilt_EditProductActivity extends HiltActivity {
  @Override
  protected void inject(Object component) {
    ((EditProductActivity_GeneratedInjector) component).injectEditProductActivity((EditProductActivity) this);
  }
}
