/*
 * Keeps the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.briletia.mirror;

public final class Manifest {

    public final static class permission {

        public static final String C2D_MESSAGE =
                                   "com.briletia.mirror.permission.C2D_MESSAGE";
    }
}
