/*
 * Builds IssueEditViewModel instances from a FindIssue and a SaveIssue. get() resolves both
 * providers on every call and passes the results to newInstance, so each call yields a new view
 * model. create wraps the given providers in a new factory, while newInstance serves callers that
 * already hold both dependencies.
 */
package dev.solverio.guarant_it.ui.issues.edit;

import dagger.internal.Factory;

import dev.solverio.guarant_it.core.issue.application.FindIssue;
import dev.solverio.guarant_it.core.issue.application.SaveIssue;

import javax.inject.Provider;

public final class IssueEditViewModel_Factory implements Factory<IssueEditViewModel> {
  private final Provider<FindIssue> findIssueProvider;

  private final Provider<SaveIssue> saveIssueProvider;

  public IssueEditViewModel_Factory(Provider<FindIssue> findIssueProvider,
      Provider<SaveIssue> saveIssueProvider) {
    this.findIssueProvider = findIssueProvider;
    this.saveIssueProvider = saveIssueProvider;
  }

  @Override
  public IssueEditViewModel get() {
    // Arguments go in constructor order: FindIssue first, then SaveIssue.
    return newInstance(findIssueProvider.get(), saveIssueProvider.get());
  }

  public static IssueEditViewModel_Factory create(Provider<FindIssue> findIssueProvider,
      Provider<SaveIssue> saveIssueProvider) {
    return new IssueEditViewModel_Factory(findIssueProvider, saveIssueProvider);
  }

  public static IssueEditViewModel newInstance(FindIssue findIssue, SaveIssue saveIssue) {
    return new IssueEditViewModel(findIssue, saveIssue);
  }
}
