/*
 * Detail screen whose title comes from the extra that startActivity sets.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.content.Context
import android.content.Intent
import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wifi.databinding.ActivityDeviceDetailsBinding

class DeviceDetailsActivity : AdBaseActivity<BaseViewModel<*>, ActivityDeviceDetailsBinding>() {

    companion object {
        fun startActivity(context: Context, title: String) {
            context.startActivity(Intent(context, DeviceDetailsActivity::class.java).putExtra("title", title))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_device_details

    override fun initView() {
        // Without the extra, the text is null and the title shows empty.
        mDataBinding.tvTitle.text = intent.getStringExtra("title")
    }
}
