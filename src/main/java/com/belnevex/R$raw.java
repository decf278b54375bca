/*
 * Non-instantiable holder of a single integer constant named keep.
 */
package com.belnevex;

public final class R$raw {

  private R$raw() {}

  public static final int keep = 2131558402;
}
