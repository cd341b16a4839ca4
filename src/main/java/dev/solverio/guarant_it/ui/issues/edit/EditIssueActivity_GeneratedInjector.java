/*
 * Declares one entry point that receives an EditIssueActivity so its fields can be injected.
 */
package dev.solverio.guarant_it.ui.issues.edit;

public interface EditIssueActivity_GeneratedInjector {
  void injectEditIssueActivity(EditIssueActivity editIssueActivity);
}
