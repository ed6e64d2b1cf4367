/*
 * Binds one Wi-Fi scan result to each item_wifi row. The name goes into tv_item_name, and one
 * status text goes into tv_item_state, picked by the first case in convert that matches.
 */
package com.jallenia.wifi.ui.wifi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csch.flowuniversalkeys.R
import com.jallenia.base.data.model.WifiObj

/** The scan list's rows over [data], the list it keeps: name, and connected, shared password or signal. */
class WifiAdapter(data: ArrayList<WifiObj>) : BaseQuickAdapter<WifiObj, BaseViewHolder>(R.layout.item_wifi, data) {
    override fun convert(holder: BaseViewHolder, item: WifiObj) {
        holder.setText(R.id.tv_item_name, item.name).setText(
            R.id.tv_item_state,
            when {
                // This case is checked first, so a connected network that also has a known
                // password still shows the connected label.
                item.isConnecting -> "已连接"
                item.password.isNotEmpty() -> "有共享密码"
                else -> "信号 ${item.signalStrength} dBm"
            },
        )
    }
}
