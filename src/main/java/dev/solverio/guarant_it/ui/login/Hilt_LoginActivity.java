package dev.solverio.guarant_it.ui.login;

import dev.solverio.guarant_it.ui.HiltActivity;

/**
 * Base that Hilt's processor makes for the @AndroidEntryPoint LoginActivity.
 */
public abstract class Hilt_LoginActivity extends HiltActivity {
  @Override
  protected void inject(Object component) {
    ((LoginActivity_GeneratedInjector) component).injectLoginActivity((LoginActivity) this);
  }
}
