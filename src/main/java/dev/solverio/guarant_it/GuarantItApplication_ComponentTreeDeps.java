package dev.solverio.guarant_it;

/**
 * Marker class for the Hilt component tree of the application.
 */
public final class GuarantItApplication_ComponentTreeDeps {
}
