package dev.solverio.guarant_it.ui;

/**
 * Base that Hilt's processor makes for the @AndroidEntryPoint MainActivity.
 */
public abstract class Hilt_MainActivity extends HiltActivity {
  @Override
  protected void inject(Object component) {
    ((MainActivity_GeneratedInjector) component).injectMainActivity((MainActivity) this);
  }
}
