/*
 * Exposes the package-scoped permission name as a compile-time string constant.
 */
package com.solvator.banigurugranthsahib;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.solvator.banigurugranthsahib.permission.C2D_MESSAGE";
    }
}
