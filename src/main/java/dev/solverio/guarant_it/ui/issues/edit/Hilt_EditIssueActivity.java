package dev.solverio.guarant_it.ui.issues.edit;

import dev.solverio.guarant_it.ui.HiltActivity;

/**
 * Base that Hilt's processor makes for the @AndroidEntryPoint EditIssueActivity.
 */
public abstract class Hilt_EditIssueActivity extends HiltActivity {
  @Override
  protected void inject(Object component) {
    ((EditIssueActivity_GeneratedInjector) component).injectEditIssueActivity((EditIssueActivity) this);
  }
}
