package com.jallenia.wifi.ui.wifi.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.WifiGuardBean
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.base.util.ViewUtil
import com.jallenia.wifi.databinding.ActivityWifiGuardBinding
import com.jallenia.wifi.ui.wifi.WifiViewModel
import com.google.gson.Gson

import java.util.Date
import unnamed.AnimationHelper
import unnamed.FeatureFlags
import unnamed.ToastHelper
import unnamed.DialogHelper
import unnamed.WifiNameHolder

/**
 * WiFi卫士功能
 */
class WifiGuardActivity : AdBaseActivity<WifiViewModel,ActivityWifiGuardBinding>() {

    //当前WiFi名称
    private lateinit var currentSSID: String
    //WiFi卫士数据
    private lateinit var wifiGuardBean: WifiGuardBean
    private var guardActive = false
    //保护期
    private var guardExpireDays = 3
    //是否展示激励视频
    private var isLoadingDone: Boolean = false
    private var ivBack: ImageView? = null
    private var cancelDialog: Dialog? = null
    private var guardDialog: Dialog? = null
    private val gson: Gson by lazy { Gson() }

    //请求激励视频
    private fun requestRewardAd() {
        // The load step is refreshed only when the reward callback fires.
        loadRewardAd(onReward = { refreshLoadStep() })
    }

    private fun updateGuardUi(){
        ViewUtil.show(mDataBinding.clGuard)


        if (FeatureFlags.isRotatingIconStyle()){
            mDataBinding.ivGuard.setImageResource(R.drawable.bg_guard_rotate)
            AnimationHelper.startRotation(mDataBinding.ivGuard)
        }else{
            mDataBinding.ivGuard.QzF()

            if (FeatureFlags.isGuardBgStyle() || FeatureFlags.isGuardBgShapeStyle()){
                mDataBinding.viewGuardBg.setBackgroundResource(R.drawable.wifi_guard_bg_shape)
            }
        }

        val currentTime=System.currentTimeMillis()
        val startTime=wifiGuardBean.createTime
        // Whole elapsed days plus one, so the day the guard was created counts as day 1. For
        // example, a createTime 30 hours ago gives 30/24 = 1, plus 1, so day 2.
        val protectedDays=(currentTime-startTime)/(24*60*60*1000)+1

        // Only the first matching flag applies. The close-button and button-days styles change the
        // switch instead of the days text.
        if (FeatureFlags.isForYouTextStyle() || FeatureFlags.isForYouLabelStyle()
            || FeatureFlags.isWeeklyLoginStyle() || FeatureFlags.isForYouCaptionStyle()){
            mDataBinding.tvGuardDays.setText("已为您开启保护"+protectedDays+"天")
        }else if (FeatureFlags.isNetworkSafetyStyle()){
            mDataBinding.tvGuardDays.setText("为您开启保护"+protectedDays+"天")
        }else if (FeatureFlags.isCloseButtonStyle()){
            mDataBinding.ivGuard.setImageResource(R.drawable.bg_guard_open)
            mDataBinding.tvGuardSwitch.setText("关闭WiFi卫士")
        }else if (FeatureFlags.isWifiNameStyle() || FeatureFlags.isWifiNameLabelStyle() || FeatureFlags.isWifiNameCaptionStyle()){
            mDataBinding.tvGuardDays.setText("已保护"+protectedDays+"天")
            mDataBinding.root.findViewById<TextView>(R.id.tv_wifi_name).text = WifiNameHolder.getCurrentSsid()
        }else if (FeatureFlags.isOpenedDaysStyle()){
            mDataBinding.tvGuardDays.setText("已开启保护"+protectedDays+"天")
        }else if (FeatureFlags.isSsidDaysStyle()){
            // This shows the SSID stored in the guard data, not currentSSID.
            mDataBinding.tvGuardDays.setText("【 "+wifiGuardBean.sSID+"】已保护"+protectedDays+"天")
        }else if (FeatureFlags.isDayCountStyle() || FeatureFlags.isDayCountSsidStyle()){
            mDataBinding.tvGuardDays.setText("已开启保护第"+protectedDays+"天")
        }else if (FeatureFlags.isButtonDaysStyle()){
            mDataBinding.tvGuardSwitch.setText("已开启保护"+protectedDays+"天")
            // The switch is disabled in this style, so it cannot be tapped to cancel.
            mDataBinding.btnGuardSwitch.isEnabled = false
        }else{ mDataBinding.tvGuardDays.setText("已保护"+protectedDays+"天") }

        // The seven-day styles and the weekly-login style always show a date 7 days ahead. Other
        // styles use guardExpireDays instead.
        val millis=if (FeatureFlags.isSevenDayStyle()||
            FeatureFlags.isSevenDayDateStyle() ||
            FeatureFlags.isSevenDayExpiryStyle()){
            System.currentTimeMillis()+ 7*24*3600*1000
        }else{
            if (!FeatureFlags.isWeeklyLoginStyle()){
                // This product is Int arithmetic. The default of 3 days gives 259,200,000 ms, and
                // the value stays below Int.MAX_VALUE only up to 24 days.
                System.currentTimeMillis()+ guardExpireDays*24*3600*1000
            }else{
                System.currentTimeMillis()+ 7*24*3600*1000
            }
        }
        //下次登录时间提示
        val mills = Date(millis)
        val text = TimeUtil.date2String(
            mills, if (FeatureFlags.isSevenDayStyle() ||
                FeatureFlags.isSevenDayDateStyle() ||FeatureFlags.isWeeklyLoginStyle()|| FeatureFlags.isChineseDateStyle()||FeatureFlags.isGuardCancelStyle()||
                FeatureFlags.isWifiNameCaptionStyle() || FeatureFlags.isDayCountStyle() || FeatureFlags.isMonthDayStyle() || FeatureFlags.isWifiNameLabelStyle()) "MM月dd日" else "MM/dd"
        )
        // Outside the listed styles, the login-limit string resource is the format, and it
        // receives the formatted date.
        val format = String.format(
            if (FeatureFlags.isSevenDayStyle() || FeatureFlags.isWeeklyLoginStyle() || FeatureFlags.isLoginTipStyle()) "下次登录时间：%1s前\n为验证你是WiFi主人，若超过7天未登录将取消保护" else getText(
                R.string.wifi_guard_text_login_limit
            ).toString(), text)
        mDataBinding.tvLoginTip.text = format

        AnimationHelper.animateView(mDataBinding.ivStepFirst, 800)
        AnimationHelper.animateView(mDataBinding.ivStepSecond, 800)
        AnimationHelper.animateView(mDataBinding.ivStepThird, 800)
        AnimationHelper.animateView(mDataBinding.ivStepFourth, 800)

        // Steps are marked 1.5 s apart in order, first to fourth. They run after the step icons
        // start animating.
        mHandler.postDelayed({ markFirstLoaded() }, 1500)
        mHandler.postDelayed({ markSecondLoaded() }, 3000)
        mHandler.postDelayed({ updateThirdLoadState() }, 4500)
        mHandler.postDelayed({ updateFourthLoadState() }, 6000)

        //网络安全保障提示
        if (FeatureFlags.isNetworkSafetyStyle()){
            val spToHtml = Html.fromHtml("<font color='#3662EC'>网络安全保障已开启</font>")
            // Posted at 7.5 s, so the dialog appears 1.5 s after the fourth step is updated at 6
            // s.
            mHandler.postDelayed({ showSpannedDialog(spToHtml) }, 7500)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_guard
    }

    override fun initVar() {
        // Read once here. The cancel messages use this value later.
        currentSSID = WifiNameHolder.getCurrentSsid()
        // Defaults to false when the caller omits the "showRewardVideo" extra.
        isLoadingDone = intent.getBooleanExtra("showRewardVideo", false)
    }

    override  fun initDataObserver() {}

    /**
     * 展示取消保护弹窗
     */
    private fun showCancelDialog(){
        val cancelMsg=if (FeatureFlags.isGuardCancelStyle() || FeatureFlags.isSsidDaysStyle()){
            "取消WiFi卫士你的WiFi将不再受到安全保护，确认退出吗？"
        }else if (FeatureFlags.isSsidCancelStyle() || FeatureFlags.isDayCountSsidStyle()){
            "是否取消对$currentSSID"+"的保护"
        }else if (FeatureFlags.isButtonDaysStyle()){
            "是否取消对$currentSSID"+"的保护\n（取消WiFi保镖后你的WiFi将不再收到安全保护，确认退出吗）"
        }else{
            "取消WiFi保镖你的WiFi将不再受到安全保护，确认退出吗？"
        }
        if (FeatureFlags.isSsidDialogStyle()){
            // This style keeps its dialog in guardDialog. The other styles use cancelDialog.
            guardDialog = DialogHelper.showSsidCancelDialog(this, currentSSID, 1) {
                // Cancelling always removes the stored guard data before closing the page. Every
                // dialog branch does the same.
                MMKVUtil.delete("wifi_guard_data")
                ToastHelper.show("已取消保护")
                finish()
            }
        }else if (FeatureFlags.isWifiNameStyle()){
            cancelDialog = DialogHelper.showCancelConfirmDialog(this,  cancelMsg){
                MMKVUtil.delete("wifi_guard_data")
                ToastHelper.show("已取消保护")
                finish()
            }
        }else{
            cancelDialog = DialogHelper.showCancelTipDialog(this,  cancelMsg){
                MMKVUtil.delete("wifi_guard_data")
                if (FeatureFlags.isSsidDaysStyle() || FeatureFlags.isWifiNameCaptionStyle()
                    || FeatureFlags.isSsidCancelStyle() || FeatureFlags.isDayCountSsidStyle()) {
                    ToastHelper.show("取消保护成功！")
                }else{
                    ToastHelper.show("已取消保护")
                }
                finish()
            }
        }
    }


    companion object{

        /**
         * 打开页面
         */
        fun startActivity(activity: Context, gotoType:Int) {
            val intent = Intent(activity, WifiGuardActivity::class.java)
            intent.putExtra("GOTO_TYPE",gotoType)
            activity.startActivity(intent)
        }
    }

}
