/*
 * Declares one entry point that receives a MainActivity so its fields can be injected.
 */
package dev.solverio.guarant_it.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
