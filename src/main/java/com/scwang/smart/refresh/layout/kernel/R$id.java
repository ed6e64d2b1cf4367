package com.scwang.smart.refresh.layout.kernel;

/**
 * Shares the name Soc with the other R$id but holds a different value.
 */
public final class R$id {
    public static final int Soc = 2131364841;
}
