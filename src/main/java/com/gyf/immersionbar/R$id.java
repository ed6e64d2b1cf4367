/*
 * Integer resource ID constants, so other code can refer to these ids by name instead of number.
 */
package com.gyf.immersionbar;

public final class R$id {
    public static final int immersion_navigation_bar_view = 2131362511;
    public static final int immersion_status_bar_view = 2131362512;
    public static final int action_bar_container = 2131361871;
    public static final int immersion_fits_layout_overlap = 2131362510;
}
