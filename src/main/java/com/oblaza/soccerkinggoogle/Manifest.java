/*
 * Holds the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.oblaza.soccerkinggoogle;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.oblaza.soccerkinggoogle.permission.C2D_MESSAGE";
    }
}
