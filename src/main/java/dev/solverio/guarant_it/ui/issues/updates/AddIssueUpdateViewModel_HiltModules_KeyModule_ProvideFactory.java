/*
 * Wraps KeyModule's view-model name in a Factory. get delegates to the static provide, and create
 * returns one lazily built shared instance from InstanceHolder.
 */
package dev.solverio.guarant_it.ui.issues.updates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddIssueUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddIssueUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so null never reaches the
    // key set.
    return Preconditions.checkNotNullFromProvides(AddIssueUpdateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddIssueUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddIssueUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
