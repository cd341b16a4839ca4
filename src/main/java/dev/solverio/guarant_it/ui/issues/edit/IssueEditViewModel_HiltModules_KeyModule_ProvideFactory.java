/*
 * Exposes KeyModule's view-model name as a Factory. Both get and the static provide return that
 * string after a non-null check. create returns one shared instance, which InstanceHolder creates
 * lazily.
 */
package dev.solverio.guarant_it.ui.issues.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IssueEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IssueEditViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IssueEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IssueEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
