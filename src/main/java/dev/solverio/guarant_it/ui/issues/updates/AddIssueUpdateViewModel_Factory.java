/*
 * Creates AddIssueUpdateViewModel objects, which take no dependencies. create returns one shared
 * stateless factory held in InstanceHolder, while get builds a new view model on every call.
 */
package dev.solverio.guarant_it.ui.issues.updates;

import dagger.internal.Factory;

public final class AddIssueUpdateViewModel_Factory implements Factory<AddIssueUpdateViewModel> {
  @Override
  public AddIssueUpdateViewModel get() {
    return newInstance();
  }

  public static AddIssueUpdateViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddIssueUpdateViewModel newInstance() {
    return new AddIssueUpdateViewModel();
  }

  private static final class InstanceHolder {
    private static final AddIssueUpdateViewModel_Factory INSTANCE = new AddIssueUpdateViewModel_Factory();
  }
}
