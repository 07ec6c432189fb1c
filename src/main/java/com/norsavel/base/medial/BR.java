/*
 * Declares the single variable id, zero, which convertBrIdToString maps to the name _all.
 */
package com.norsavel.base.medial;

public class BR {
  public static final int _all = 0;
}
