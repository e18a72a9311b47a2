/*
 * Holds the package-scoped C2D_MESSAGE permission name as a constant.
 */
package jp.co.velsavex.FingerGod;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="jp.co.velsavex.FingerGod.permission.C2D_MESSAGE";
    }
}
