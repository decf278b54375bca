/*
 * Holds one static switch shared across the process, false until some code sets it.
 */
package com.vallelia.barrage.d;

public class BarrageFlags {
    public static boolean enabled = false;
}
