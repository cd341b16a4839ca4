/*
 * Declares one entry point that receives a LoginActivity so its fields can be injected.
 */
package dev.solverio.guarant_it.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
