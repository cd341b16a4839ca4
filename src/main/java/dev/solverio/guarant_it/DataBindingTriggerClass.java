package dev.solverio.guarant_it;

/**
 * Trigger class that tells data binding to include this module.
 */
public class DataBindingTriggerClass {
}
