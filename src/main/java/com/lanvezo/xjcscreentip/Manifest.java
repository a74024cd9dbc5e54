/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.lanvezo.xjcscreentip;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN="com.lanvezo.xjcscreentip.openadsdk.permission.TT_PANGOLIN";
    }
}
