/*
 * Data-binding property ids: 0 stands for all properties, and 1 for fragment.
 */
package com.telronor.ethiopian.lib;

public class BR {
  public static final int _all = 0;

  public static final int fragment = 1;
}
