package com.gyf.immersionbar;

/**
 * Callers inline these constants, so any change needs every user recompiled.
 */
public final class R$id {
    public static final int q047vVy = 2131362511;
    public static final int ggIj = 2131362512;
    public static final int Soc = 2131361871;
    public static final int oU6OoAbpx = 2131362510;
    public static final int immersion_fits_layout_overlap = com.csch.flowuniversalkeys.R.id.immersion_fits_layout_overlap;
    public static final int immersion_navigation_bar_view = com.csch.flowuniversalkeys.R.id.immersion_navigation_bar_view;
    public static final int immersion_status_bar_view = com.csch.flowuniversalkeys.R.id.immersion_status_bar_view;
    public static final int action_bar_container = com.csch.flowuniversalkeys.R.id.action_bar_container;
}
