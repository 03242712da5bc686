/*
 * Ids for data-binding variables; each value indexes the matching name in the mapper's name table.
 */
package com.talmeza.prince.pharmadra;

public class BR {
  public static final int _all = 0;
  public static final int Notification = 1;
  public static final int medicine = 2;
  public static final int question = 3;
  public static final int shop = 4;
}
