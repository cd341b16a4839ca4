/*
 * Lets the root component inject fields into the application object; SingletonC implements it.
 */
package dev.solverio.guarant_it;

public interface GuarantItApplication_GeneratedInjector {
  void injectGuarantItApplication(GuarantItApplication guarantItApplication);
}
