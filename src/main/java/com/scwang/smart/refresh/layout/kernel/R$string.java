/*
 * Holds one string resource ID constant, whose value differs from R$id.Soc.
 */
package com.scwang.smart.refresh.layout.kernel;

public final class R$string {
    public static final int Soc = 2131821335;
}
