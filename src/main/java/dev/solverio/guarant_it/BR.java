/*
 * Fixed integer ids that data binding uses to name bindable variables.
 */
package dev.solverio.guarant_it;

public class BR {
  public static final int _all = 0;

  public static final int issue = 1;

  public static final int product = 2;

  public static final int update = 3;
}
