/*
 * Permission name strings, kept as compile-time constants in a nested holder class.
 */
package com.torverex.ubest;

public final class Manifest {
  public static final class permission {
    public static final String INTERACT_ACROSS_USERS_FULL="android.permission.INTERACT_ACROSS_USERS_FULL";
    /**
     * Custom permission, namespaced under this package's own name.
     */
    public static final String JPUSH_MESSAGE="com.torverex.ubest.permission.JPUSH_MESSAGE";
  }
}
