/*
 * Layout-only screen on AdBaseActivity: the base binds the layout and a plain BaseViewModel, and
 * no init hook adds behaviour.
 */
package com.jallenia.wifi.ui.other.activity

import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wifi.databinding.ActivityHowOpenLocPermissionBinding

class HowOpenLocPermissionActivity : AdBaseActivity<BaseViewModel<*>, ActivityHowOpenLocPermissionBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_how_open_loc_permission
}
