/*
 * Declares data binding variable ids for this package; only _all, equal to zero, exists here.
 */
package com.norsavel.components.store;

public class BR {
  public static final int _all = 0;
}
