package dev.solverio.guarant_it.ui.product.product_detail;

import dev.solverio.guarant_it.ui.HiltActivity;

/**
 * Base that Hilt's processor makes for the @AndroidEntryPoint ProductTabsActivity.
 */
public abstract class Hilt_ProductTabsActivity extends HiltActivity {
  @Override
  protected void inject(Object component) {
    ((ProductTabsActivity_GeneratedInjector) component).injectProductTabsActivity((ProductTabsActivity) this);
  }
}
