package dev.solverio.guarant_it.ui.product.product_list;

import dev.solverio.guarant_it.ui.HiltActivity;

/**
 * Base that Hilt's processor makes for the @AndroidEntryPoint ListProductActivity.
 */
public abstract class Hilt_ListProductActivity extends HiltActivity {
  @Override
  protected void inject(Object component) {
    ((ListProductActivity_GeneratedInjector) component).injectListProductActivity((ListProductActivity) this);
  }
}
