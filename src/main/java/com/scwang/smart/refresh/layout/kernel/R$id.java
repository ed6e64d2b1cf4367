package com.scwang.smart.refresh.layout.kernel;

/**
 * Soc here is separate from R$string.Soc, so qualify it by class.
 */
public final class R$id {
    public static final int Soc = 2131364841;
}
