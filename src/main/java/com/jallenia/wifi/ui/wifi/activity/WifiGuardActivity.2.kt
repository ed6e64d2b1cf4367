package com.jallenia.wifi.ui.wifi.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.constants.CacheKey
import com.jallenia.base.data.bean.WifiGuardBean
import com.jallenia.base.enums.LayoutEnum
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.SizeUtil
import com.jallenia.base.util.ViewUtil
import com.jallenia.tools.extension.dp
import com.jallenia.wifi.databinding.ActivityWifiGuardBinding
import com.jallenia.wifi.ui.wifi.WifiViewModel
import unnamed.FeatureFlags
import unnamed.WifiNameHolder
import unnamed.gone
import unnamed.invisible
import unnamed.visible

/**
 * Shows the WiFi guard screen in one of two states. It is guarded when "wifi_guard_data" holds a
 * non-empty value and not opened otherwise. FeatureFlags picks one of many styles, and each style
 * touches a different set of views.
 */
class WifiGuardActivity : AdBaseActivity<WifiViewModel, ActivityWifiGuardBinding>() {

    /**
     * tvTitle, ivBack and tvRight are lateinit. They must be assigned before updateGuardState
     * runs, or it throws.
     */
    lateinit var tvTitle: TextView
    lateinit var ivBack: ImageView
    /**
     * This counts whole days. The guard resets when more than this many whole days pass since the
     * last visit, so with 3 it resets from 4 days on.
     */
    var guardExpireDays = 3//保镖cache时长
    lateinit var wifiGuardBean: WifiGuardBean
    lateinit var tvRight: TextView
    /**
     * Gates checkLocationAndStart in the not-opened branch. While it is false, updateGuardState
     * only draws.
     */
    var isLoadingDone = false

    // 根据是否已开启保镖及各应用样式刷新页面
    fun updateGuardState() {
        // A non-empty string here is what marks the guard as on.
        val cache = MMKVUtil.get("wifi_guard_data").toString()
        if (FeatureFlags.isBlackOpenStyle() || FeatureFlags.isWifiNameStyle() || FeatureFlags.isWifiNameCancelStyle()|| FeatureFlags.isWifiNameGuardStyle() || FeatureFlags.isMustOpenWifiNameStyle()) {
            // The safe call is needed because only some layouts contain tv_wifi_name. The name is
            // set in both states.
            findViewById<TextView>(R.id.tv_wifi_name)?.text = WifiNameHolder.getWifiName()
        }
        if (cache.isNotEmpty()) {
            // 0L means no time was ever saved. The cast throws if the stored value is not a Long.
            val lastEnterWifiGuardTime =
                MMKVUtil.get(CacheKey.lastEnterWifiGuardTime, 0L) as Long
            //存过时间
            if (lastEnterWifiGuardTime > 0) {
                val currentTimeMillis = System.currentTimeMillis()
                val difference =
                    currentTimeMillis - lastEnterWifiGuardTime // 获取时间差值（毫秒）
                // Integer division truncates to whole days. For example, 4.5 days is 388,800,000
                // ms, which gives 388800000 / 86400 = 4500, then / 1000 = 4. A clock set back
                // gives a negative difference, so the guard does not expire.
                val days = difference / 86400 / 1000 // 转换为天数

                // The test is strictly greater. With guardExpireDays = 3, a gap of 3 days 23 hours
                // still counts as 3 and keeps the guard, so a reset needs 4 whole days.
                if (days > guardExpireDays) {
                    // 超过保镖有效天数 重置
                    MMKVUtil.delete("wifi_guard_data")
                    MMKVUtil.delete(CacheKey.lastEnterWifiGuardTime)
                    // The recursive call re-reads the deleted cache and draws the not-opened
                    // state. The return stops the guarded layout below from being drawn over it.
                    updateGuardState()
                    return
                }
            }
            // This is refreshed on every guarded visit, so expiry counts from the last visit
            // rather than from when the guard was turned on. Each visit inside the window extends
            // it.
            MMKVUtil.save(CacheKey.lastEnterWifiGuardTime, System.currentTimeMillis())
            // This is the only place wifiGuardBean is assigned. It stays uninitialized until a
            // guarded-state call, and reading it before then throws.
            wifiGuardBean = gson.fromJson(cache, WifiGuardBean::class.java)
            // This is the first pass for the guarded state. It picks where the cancel action lives
            // (in-page tvCancelGuard, the must-open views, or tvRight in the title bar) and which
            // icon it carries. The chain below may overwrite the same views.
            if (FeatureFlags.isStartOnlyStyle() || FeatureFlags.isTipsStyle() || FeatureFlags.isTestBgStyle() || FeatureFlags.isNetworkGuardStyle() || FeatureFlags.isDoubleBgStyle() || FeatureFlags.isCancelVideoStyle() || FeatureFlags.isPaddedVideoStyle() || FeatureFlags.isUpperTitleStyle() || FeatureFlags.isBlackVideoStyle() || FeatureFlags.isLottieCenterStyle() || FeatureFlags.isToggledBgStyle() || FeatureFlags.isSecondCenterStyle() || FeatureFlags.isCancelTitleStyle() || FeatureFlags.isHyphenTitleStyle() || FeatureFlags.isWifiNameCancelStyle() ||FeatureFlags.isSmartGuardStyle() || FeatureFlags.isMustOpenWifiNameStyle() || FeatureFlags.isMustOpenStyle()) {
                if (FeatureFlags.isCancelVideoStyle() || FeatureFlags.isCancelTitleStyle() || FeatureFlags.isHyphenTitleStyle() || FeatureFlags.isNetworkGuardStyle() || FeatureFlags.isWifiNameCancelStyle()) {
                    ViewUtil.show(mDataBinding.tvCancelGuard)//显示取消保镖
                } else if (FeatureFlags.isMustOpenWifiNameStyle() || FeatureFlags.isMustOpenStyle()) {
                    // These views exist only in must-open layouts, so each lookup uses a safe call
                    // and a missing view is skipped.
                    mDataBinding.root.findViewById<View>(R.id.must_close_any)?.visibility = View.GONE
                    mDataBinding.root.findViewById<View>(R.id.must_open_any)?.visibility = View.VISIBLE
                    mDataBinding.root.findViewById<View>(R.id.tv_cancel_guard)?.visibility = View.VISIBLE
                    mDataBinding.root.findViewById<View>(R.id.iv_wifi_guard_bg_top)?.visibility = View.VISIBLE
                } else {
                    tvRight.visibility = View.VISIBLE
                    tvRight.text = "取消保护"
                    ViewUtil.hide(mDataBinding.tvCancelGuard)
                    ViewUtil.hide(mDataBinding.llCancelGuard)
                }
                if (FeatureFlags.isTipsStyle()||FeatureFlags.isDoubleBgStyle()){
                    tvRight.textSize = 14f
                    tvRight.setPadding(0, 0, SizeUtil.dp2px(12f), 0)
                }
                if (FeatureFlags.isStartOnlyStyle() || FeatureFlags.isTipsStyle() || FeatureFlags.isTestBgStyle() || FeatureFlags.isDoubleBgStyle() || FeatureFlags.isCancelTitleStyle() || FeatureFlags.isUpperTitleStyle() || FeatureFlags.isHyphenTitleStyle() || FeatureFlags.isCancelVideoStyle() || FeatureFlags.isNetworkGuardStyle() || FeatureFlags.isWifiNameCancelStyle()) {
                    // setCompoundDrawables draws with the drawable's own bounds, which start
                    // empty, so setBounds to its minimum size is needed for the icon to show. A
                    // null drawable leaves tvRight without a left icon.
                    val drawable = ContextCompat.getDrawable(this, R.drawable.icon_see_video_white)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                    tvRight.setCompoundDrawables(drawable, null, null, null)
                } else if (FeatureFlags.isPaddedVideoStyle()) {
                    val drawable = ContextCompat.getDrawable(this, R.drawable.icon_see_video_white)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                    tvRight.setCompoundDrawables(drawable, null, null, null)
                    // 5.dp converts to pixels for the gap between the video icon and the text.
                    tvRight.compoundDrawablePadding = 5.dp
                } else if (FeatureFlags.isBlackVideoStyle()) {
                    val drawable = ContextCompat.getDrawable(this, R.drawable.icon_see_video_black)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                    tvRight.setCompoundDrawables(drawable, null, null, null)
                }
            }
            // The not-opened controls are hidden before the style chain so that branches needing
            // them (home bg, guarding lottie, splash lottie) can show them again. Moving these
            // hides after the chain would undo that.
            ViewUtil.hide(mDataBinding.llStart)
            ViewUtil.hide(mDataBinding.llOpen)
            ViewUtil.hide(mDataBinding.ivOpen)
            findViewById<ConstraintLayout>(R.id.clWifiGuardTips)?.visibility =
                View.GONE
            ViewUtil.hide(mDataBinding.tvOpen)
            // Cancel row styles never show llCancelGuard while guarded, whatever the block above
            // did.
            if (FeatureFlags.isCancelRowStyle() || FeatureFlags.isOpenCancelRowStyle()) {
                ViewUtil.hide(mDataBinding.llCancelGuard)
            }
            // The chain below can replace this title. For example, the hyphen title style starts
            // with the ssid here and ends as "Wi-Fi卫士".
            if (FeatureFlags.isToggledBgStyle() || FeatureFlags.isMustOpenWifiNameStyle() || FeatureFlags.isMustOpenStyle()) {
                tvTitle.text = "WiFi保镖"
            } else {
                tvTitle.text = wifiGuardBean.ssid
            }
            // The first match wins in this chain, so a style listed earlier shadows any later
            // branch it also fits. These styles keep only what the block above set.
            if (FeatureFlags.isBlackVideoStyle() || FeatureFlags.isCancelRowStyle() || FeatureFlags.isOpenCancelRowStyle() || FeatureFlags.isCancelVideoStyle() || FeatureFlags.isStartOnlyStyle() || FeatureFlags.isTipsStyle()) {
                //暂无
            } else if (FeatureFlags.isWifiNameStyle() || FeatureFlags.isWifiNameGuardStyle()) {
                ViewUtil.show(mDataBinding.tvCancelGuard) //显示取消保镖
                tvTitle.text = "WiFi保镖"
            } else if (FeatureFlags.isGuardImageBgStyle()) {
                ViewUtil.show(mDataBinding.tvCancelGuard)
                tvTitle.text = "WiFi保镖"
                mDataBinding.llRoot.setBackgroundResource(R.drawable.shape_wifi_guard_bg)
            } else if (FeatureFlags.isPackageBgStyle() || FeatureFlags.isLayoutBgStyle()) {
                ViewUtil.show(mDataBinding.tvCancelGuard)
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                mDataBinding.llRoot.setBackgroundResource(R.drawable.wifi_guard_bg_shape)
            } else if (FeatureFlags.isSplashBgStyle()) {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                mDataBinding.llRoot.setBackgroundResource(R.drawable.shape_open_wifi_bg_ready)
            } else if (FeatureFlags.isSafetyProtectStyle()) {
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
                mDataBinding.clGuard.setBackgroundResource(R.drawable.gradient_wifi_bg)
            } else if (FeatureFlags.isDoubleBgStyle()) {
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
                mDataBinding.clGuard.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
            } else if (FeatureFlags.isTestBgStyle()) {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                mDataBinding.llRoot.setBackgroundResource(R.drawable.shape_wifi_test_bg)
            } else if (FeatureFlags.isUpperTitleStyle()) {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                mDataBinding.llRoot.setBackgroundResource(R.drawable.wifi_guard_bg_shape)
            } else if (FeatureFlags.isToggledBgStyle()) {
                // Toggled bg swaps the static center image for the lottie view and hides iv_bg,
                // which its not-opened branch shows again.
                ViewUtil.hide(findViewById<View>(R.id.iv_guard_center))
                ViewUtil.show(mDataBinding.lottieView)
                findViewById<View>(com.jallenia.base.R.id.iv_bg).visibility = View.GONE
            } else if (FeatureFlags.isLottieCenterStyle()) {
                ViewUtil.hide(findViewById<View>(R.id.iv_guard_center))
                ViewUtil.show(mDataBinding.lottieView)
            } else if (FeatureFlags.isSecondCenterStyle()) {
                findViewById<ImageView>(R.id.iv_guard_center).setImageResource(R.drawable.ic_guard_center_bg2)
            } else if (FeatureFlags.isBlackOpenStyle()) {
                tvTitle.text = "WiFi保镖"
            } else if (FeatureFlags.isCancelTitleStyle() || FeatureFlags.isWifiNameCancelStyle()) {
                tvTitle.text = "WiFi保镖"
            } else if (FeatureFlags.isHomeBgStyle()) {
                tvTitle.text = "WiFi卫士"
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.show(mDataBinding.tvOpen)
            } else if (FeatureFlags.isHyphenTitleStyle()) {
                tvTitle.text = "Wi-Fi卫士"
            } else if (FeatureFlags.isNetworkGuardStyle() || FeatureFlags.isWhiteNetworkGuardStyle()) {
                tvTitle.text = "网络保镖"
            } else if (FeatureFlags.isWhiteGuardStyle()) {
                tvTitle.text = "WiFi保镖"
            } else if (FeatureFlags.isCancelShownStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvCancelGuard)
            } else if (FeatureFlags.isHiddenOpenIconStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvCancelGuard)
                mDataBinding.ivOpen.visibility = View.GONE
            } else if (FeatureFlags.isSafetyScanStyle()) {
                ViewUtil.show(mDataBinding.lottieView)
                tvTitle.text = "安全扫描"
            } else if (FeatureFlags.isSmartGuardStyle()) {
                tvTitle.text = "智能保镖"
            } else if (FeatureFlags.isExceptionLoadingStyle()) {
                mDataBinding.lottieView.gone()
                findViewById<View>(R.id.ll_guard_finish).visible()
                tvRight.visible()
                mDataBinding.tvLoginLimit.visible()
            } else if (FeatureFlags.isGuardLogoStyle()) {
                tvTitle.text = "WiFi卫士"
                mDataBinding.clGuard.visible()
                findViewById<View>(R.id.tv_cancel_guard)?.gone()
                findViewById<View>(R.id.lottie_guard_logo)?.gone()
                findViewById<View>(R.id.ll_guard_finish)?.visible()
                findViewById<View>(R.id.ll_open)?.gone()
                findViewById<View>(R.id.cl_wifi_guard_before_open_container)?.gone()
                findViewById<View>(R.id.cl_center)?.visible()
            } else if (FeatureFlags.isMustOpenWifiNameStyle() || FeatureFlags.isMustOpenStyle()) {
                // 已在上方处理
            } else if (FeatureFlags.isGuardingLottieStyle()) {
                // setAnimation with a string loads the animation from the app's assets folder,
                // here json/lottie_guarding.json.
                mDataBinding.lottieView.setAnimation("json/lottie_guarding.json")
                // The guarded state reuses the open button as the cancel button by relabeling
                // tvOpen.
                mDataBinding.tvOpen.text = "取消保护"
                mDataBinding.llOpen.visible()
                mDataBinding.tvOpen.visible()
                tvTitle.text = "WiFi保镖"
            } else if (FeatureFlags.isGuardDaysStyle()) {
                mDataBinding.tvOpen.text = "取消保护"
                mDataBinding.clGuard.visible()
                mDataBinding.tvLoginLimit.gone()
                mDataBinding.llOpen.visible()
                mDataBinding.tvOpen.visible()
                mDataBinding.tvGuardDays.visible()
                tvTitle.text = "WiFi保镖"
            } else if (FeatureFlags.isSplashLottieStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.show(mDataBinding.tvCancelGuard)//显示取消保镖
                ViewUtil.show(mDataBinding.llCancelGuard)
                mDataBinding.tvOpen.visible()
                mDataBinding.lottieView.setAnimation("json/wifi_guard.json")
            } else if (FeatureFlags.isMustCloseStyle()) {
                tvTitle.text = "WiFi保镖"
                tvRight.visible()
                // Must-close uses the same swap as must-open, with tvRight shown here and hidden
                // again in the not-opened branch.
                mDataBinding.root.findViewById<View>(R.id.must_close_any)?.gone()
                mDataBinding.root.findViewById<View>(R.id.must_open_any)?.visible()
            } else if (FeatureFlags.isPaddedVideoStyle()) {
                tvRight.visibility = View.VISIBLE
                tvRight.text = "取消保护"
                ViewUtil.hide(mDataBinding.tvCancelGuard)
                ViewUtil.hide(mDataBinding.llCancelGuard)
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_black)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.base.R.color.color_333333))
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
            } else {
                ViewUtil.show(mDataBinding.tvCancelGuard)//显示取消保镖
                ViewUtil.show(mDataBinding.llCancelGuard)
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_black)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.base.R.color.color_333333))
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
            }
            // This runs last in the guarded branch, after every style change above.
            updateGuardUi()
        } else {
            // Not-opened state. Most styles draw the start screen and call checkLocationAndStart
            // only once isLoadingDone is true, so a call before loading finishes only renders.
            // Home bg, hidden open icon, smart guard, exception loading, guarding lottie, guard
            // logo, must open, splash lottie, guard days and must close never start from here.
            if (FeatureFlags.isUpperTitleStyle()) {
                tvTitle.text = "WIFI保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isPaddedVideoStyle()) {
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llOpen)
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isBlackVideoStyle()) {
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_black)
                mDataBinding.ivOpen.setImageResource(R.drawable.ic_guard_center)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.base.R.color.color_333333))
                ViewUtil.show(mDataBinding.ivOpen)
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isSplashBgStyle()) {
                mDataBinding.contentLayout.setBackgroundResource(R.drawable.img_splash_bg)
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_black)
                mDataBinding.ivOpen.setImageResource(R.drawable.ic_wifi_guard)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.base.R.color.color_333333))
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isTestBgStyle()) {
                mDataBinding.ivOpen.setImageResource(R.drawable.ic_wifi_guard)
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isStartOnlyStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isTipsStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(findViewById<View>(R.id.clWifiGuardTips))
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isSafetyProtectStyle()) {
                tvTitle.text = "WiFi安全防护"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
                mDataBinding.clGuard.setBackgroundResource(R.drawable.gradient_wifi_bg)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isDoubleBgStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
                mDataBinding.clGuard.setBackgroundResource(R.drawable.gradient_wifi_bg)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isCancelVideoStyle() || FeatureFlags.isCancelTitleStyle() || FeatureFlags.isWifiNameStyle() || FeatureFlags.isWifiNameCancelStyle() || FeatureFlags.isCancelShownStyle()|| FeatureFlags.isWifiNameGuardStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
                // tv_cancel_guard is hidden here because these styles show it only once the guard
                // is on.
                findViewById<View>(R.id.tv_cancel_guard)?.visibility =
                    View.GONE
            } else if (FeatureFlags.isGuardImageBgStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
                findViewById<View>(R.id.tv_cancel_guard)?.visibility =
                    View.GONE
                mDataBinding.llRoot.setBackgroundResource(R.drawable.img_wifi_guard_bg)
            } else if (FeatureFlags.isHyphenTitleStyle()) {
                tvTitle.text = "Wi-Fi卫士"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
                findViewById<View>(R.id.tv_cancel_guard)?.visibility =
                    View.GONE
            } else if (FeatureFlags.isCancelRowStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.show(mDataBinding.llCancelGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isOpenCancelRowStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.show(mDataBinding.llCancelGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isPackageBgStyle() || FeatureFlags.isLayoutBgStyle()) {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
                findViewById<View>(R.id.tv_cancel_guard)?.visibility =
                    View.GONE
                // The background is chosen per packageName, so each app package can show its own
                // image.
                mDataBinding.llRoot.setBackgroundResource(LayoutEnum.getWifiGuardLlRootImg(packageName))
            } else if (FeatureFlags.isLottieCenterStyle() || FeatureFlags.isSecondCenterStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isToggledBgStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                findViewById<View>(com.jallenia.base.R.id.iv_bg)?.visibility = View.VISIBLE
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isBlackOpenStyle()) {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_black)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.base.R.color.color_333333))
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
            } else if (FeatureFlags.isHomeBgStyle()) {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                findViewById<View>(R.id.tv_cancel_guard)?.visibility =View.GONE
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.show(mDataBinding.tvOpen)
                mDataBinding.tvOpen.text = "开启WiFi卫士"
                mDataBinding.lottieView.setImageResource(R.drawable.ic_wifi_guard)
                tvTitle.text = "WiFi卫士"
                mDataBinding.llRoot.setBackgroundResource(R.drawable.bg_home)
            } else if (FeatureFlags.isNetworkGuardStyle()) {
                tvTitle.text = "网络保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
                findViewById<View>(R.id.tv_cancel_guard)?.visibility =
                    View.GONE
            } else if (FeatureFlags.isWhiteNetworkGuardStyle()) {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                mDataBinding.ivOpen.setImageResource(R.drawable.ic_wifi_guard)
                findViewById<View>(R.id.tv_cancel_guard)?.visibility =
                    View.GONE
                tvTitle.text = "网络保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isWhiteGuardStyle()) {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                mDataBinding.ivOpen.setImageResource(R.drawable.ic_wifi_guard)
                findViewById<View>(R.id.tv_cancel_guard)?.visibility =
                    View.GONE
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isHiddenOpenIconStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
            } else if (FeatureFlags.isSmartGuardStyle()) {
                tvTitle.text = "智能保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
            } else if (FeatureFlags.isExceptionLoadingStyle()) {
                mDataBinding.clGuard.visible()
                mDataBinding.tvLoginLimit.gone()
                // These styles start a loading animation right away with an empty callback,
                // without waiting for isLoadingDone.
                startLoadingAnimation(R.drawable.ic_exception) {}
            } else if (FeatureFlags.isGuardingLottieStyle()) {
                mDataBinding.clGuard.visible()
                mDataBinding.tvLoginLimit.gone()
                startLoadingAnimation(R.drawable.ic_exception) {}
            } else if (FeatureFlags.isGuardLogoStyle()) {
                tvTitle.text = "WiFi卫士"
                mDataBinding.clGuard.visible()
                findViewById<View>(R.id.tv_cancel_guard)?.gone()
                findViewById<View>(R.id.lottie_guard_logo)?.gone()
                findViewById<View>(R.id.ll_guard_finish)?.gone()
                findViewById<View>(R.id.ll_open)?.visible()
                findViewById<View>(R.id.cl_wifi_guard_before_open_container)?.visible()
                findViewById<View>(R.id.cl_center)?.gone()
            } else if (FeatureFlags.isMustOpenWifiNameStyle() || FeatureFlags.isMustOpenStyle()) {
                // Must-open styles swap must_close_any and must_open_any here, and the guarded
                // branch does the reverse. Both blocks must change together.
                mDataBinding.root.findViewById<View>(R.id.must_close_any)?.visibility = View.VISIBLE
                mDataBinding.root.findViewById<View>(R.id.must_open_any)?.visibility = View.GONE
                mDataBinding.root.findViewById<View>(R.id.tv_cancel_guard)?.visibility = View.GONE
                mDataBinding.root.findViewById<View>(R.id.iv_wifi_guard_bg_top)?.visibility = View.GONE
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                tvTitle.text = "WiFi保镖"
            } else if (FeatureFlags.isSplashLottieStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.llStart)
                mDataBinding.tvCancelGuard.gone()
                mDataBinding.clGuard.gone()
                mDataBinding.tvLoginLimit.gone()
                startLoadingAnimation(R.drawable.ic_exception) {}
                mDataBinding.lottieView.setAnimation("json/wifi_guard_splash.json")
                mDataBinding.lottieView.QzF()
            } else if (FeatureFlags.isGuardDaysStyle()) {
                mDataBinding.clGuard.visible()
                mDataBinding.tvLoginLimit.gone()
                mDataBinding.llOpen.visible()
                mDataBinding.tvOpen.visible()
                // invisible keeps tvGuardDays' layout space, unlike gone, so nearby views stay put
                // when the guarded state makes it visible.
                mDataBinding.tvGuardDays.invisible()
                startLoadingAnimation(R.drawable.ic_exception) {}
            } else if (FeatureFlags.isMustCloseStyle()) {
                tvTitle.text = "WiFi保镖"
                tvRight.gone()
                mDataBinding.root.findViewById<View>(R.id.must_close_any)?.visible()
                mDataBinding.root.findViewById<View>(R.id.must_open_any)?.gone()
            } else {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_black)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.base.R.color.color_333333))
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (isLoadingDone) {
                    checkLocationAndStart()
                }
                mDataBinding.llRoot.setBackgroundResource(LayoutEnum.getWifiGuardLlRootImg(packageName))
            }
        }
    }
}
