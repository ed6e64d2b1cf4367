package com.jallenia.wifi.ui.wifi.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.WifiGuardBean
import com.jallenia.base.util.ViewUtil
import com.jallenia.wifi.databinding.ActivityWifiGuardBinding
import com.jallenia.wifi.ui.wifi.WifiViewModel
import com.google.gson.Gson
import unnamed.DialogHelper
import unnamed.FlowGuardManager
import unnamed.LoadingAnim
import unnamed.buildSpannedText
import unnamed.gone
import unnamed.invisible
import unnamed.visible

class WifiGuardActivity : AdBaseActivity<WifiViewModel, ActivityWifiGuardBinding>() {

    companion object {

        /**
         * 开启防护界面
         */
        fun startActivity(activity: Context, gotoType: Int) {
            // The extra key "GOTO_TYPE" must match the key used when this intent's extras are
            // read.
            val intent = Intent(activity, WifiGuardActivity::class.java)
            intent.putExtra("GOTO_TYPE", gotoType)
            activity.startActivity(intent)
        }
    }

    private var ivBack: ImageView? = null
    private  var tvTitle: TextView? = null
    private  var tvRight: TextView? = null


    private val gson by lazy { Gson() }
    private var cancelDialog: Dialog? = null
    private var guardDialog: Dialog? = null
    private var currentSSID: String? = null
    private var guardBean: WifiGuardBean? = null
    private var guardExpireDays: Int = 3
    private var guardActive = false
    private var isLoadingDone: Boolean = false

    private fun setFirstLoadImage(res: Int) {
        // The animation is stopped before the image is set, and the other per-item setters below
        // follow the same order.
        LoadingAnim.stop(mDataBinding.ivFirstLoad)
        mDataBinding.ivFirstLoad.setImageResource(res)
    }

    private fun setSecondLoadImage(res: Int) {
        LoadingAnim.stop(mDataBinding.ivSecondLoad)
        mDataBinding.ivSecondLoad.setImageResource(res)
    }

    private fun setThirdLoadImage(res: Int) {
        LoadingAnim.stop(mDataBinding.ivThirdLoad)
        mDataBinding.ivThirdLoad.setImageResource(res)
    }

    /**
     * onFinish runs synchronously, after the animation is stopped and the final image is set.
     */
    private fun setFourthLoadImage(res: Int, onFinish: () -> Unit) {
        LoadingAnim.stop(mDataBinding.ivFourthLoad)
        mDataBinding.ivFourthLoad.setImageResource(res)
        onFinish()
    }

    private fun markFirstLoaded() {
        LoadingAnim.stop(mDataBinding.ivFirstLoad)
        mDataBinding.ivFirstLoad.setImageResource( R.drawable.icon_wifi_item_loaded_white)
    }
    private fun markSecondLoaded() {
        LoadingAnim.stop(mDataBinding.ivSecondLoad)
        mDataBinding.ivSecondLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white)
    }

    // 第三项加载结束：停止加载动画，按当前状态显示拦截次数
    private fun updateThirdLoadState() {
        // These defaults hide the icon and show the count. Some branches below reverse them; for
        // example, ShowFlowAnimation and ShowLoadedIcon show the icon again with the loaded image.
        ViewUtil.hide(mDataBinding.ivThirdLoad)
        LoadingAnim.stop(mDataBinding.ivThirdLoad)
        ViewUtil.show(mDataBinding.tvInterceptNum)

        // The flags are checked in order and only the first true one applies. This order decides
        // which state wins when several flags are true at once.
        if (FlowGuardManager.UnlockingText){
            mDataBinding.tvInterceptNum.text = buildSpannedText { }

        }else if (FlowGuardManager.UnlockingTextInfo){
            mDataBinding.tvInterceptNum.text = ""
        }else if (FlowGuardManager.Lockingbeenprogress){
            mDataBinding.tvInterceptNum.text = buildSpannedText { }

        }else if (FlowGuardManager.PreviousSuccess || FlowGuardManager.LoginSuccess || FlowGuardManager.findWifiSuccess){
            mDataBinding.tvInterceptNum.text = "0"
        }else if (FlowGuardManager.DidSwitchNetwork){
            mDataBinding.ivThirdLoad.gone()
        }else if (FlowGuardManager.CurrentProcess){
            mDataBinding.ivThirdLoad.gone()
            mDataBinding.tvInterceptNum.visible()
        }else if (FlowGuardManager.WifiCurrent || FlowGuardManager.FindingWifi){
            mDataBinding.tvInterceptNum.text = "0"
        }else if (FlowGuardManager.ShowFlowAnimation){
            mDataBinding.ivThirdLoad.visible()
            mDataBinding.ivThirdLoad.setImageResource( R.drawable.icon_wifi_item_loaded_white)
        }else if (FlowGuardManager.ShowVideoAndAI){
            mDataBinding.ivThirdLoad.gone()
            mDataBinding.tvInterceptNum.visible()
            mDataBinding.tvInterceptNum.text = "0次"
        }else if (FlowGuardManager.ShowLoadedIcon){
            mDataBinding.ivThirdLoad.visible()
            mDataBinding.ivThirdLoad.setImageResource( R.drawable.icon_wifi_item_loaded_white)
        }else{
            mDataBinding.tvInterceptNum.text ="0次"
        }
    }

    // 第四项加载结束：停止加载动画，按当前状态显示登录状态
    private fun updateFourthLoadState() {
        ViewUtil.hide(mDataBinding.ivFourthLoad)
        LoadingAnim.stop(mDataBinding.ivFourthLoad)
        // This visibility is only a starting value. The chain below can change tvLoginIng again;
        // for example, DidSwitchNetwork makes it invisible even after this showed it.
        if (FlowGuardManager.UnlockingTextInfo){
            ViewUtil.hide(mDataBinding.tvLoginIng)
        }else{
            ViewUtil.show(mDataBinding.tvLoginIng)
        }

        // This check is separate from the chain below. The shape views can therefore appear and
        // the lottie view be hidden alongside any branch there.
        if (FlowGuardManager.DidInterceptResultSuccess || FlowGuardManager.DidLoginFail || FlowGuardManager.Prompt){
            ViewUtil.show(mDataBinding.root.findViewById(R.id.iv_guard_shape))
            ViewUtil.show(mDataBinding.root.findViewById(R.id.iv_guard_shape_cent))
            ViewUtil.invisible(mDataBinding.lottieView)
        }
        // Only the first true flag applies. When none is true, the icon stays hidden as set at the
        // top.
        if (FlowGuardManager.DidSwitchNetwork){
            mDataBinding.ivFourthLoad.gone()
            mDataBinding.tvLoginIng.invisible()
        }else if (FlowGuardManager.CurrentProcess){
            mDataBinding.ivFourthLoad.gone()
            mDataBinding.tvLoginIng.visible()
        }else if (FlowGuardManager.ShowFlowAnimation){
            mDataBinding.ivFourthLoad.visible()
            mDataBinding.ivFourthLoad.setImageResource( R.drawable.icon_wifi_item_loaded_white)
        }else if (FlowGuardManager.ShowVideoAndAI){
            mDataBinding.ivFourthLoad.gone()
            mDataBinding.tvLoginIng.visible()
            mDataBinding.tvLoginIng.text = "进行中"
        }else if (FlowGuardManager.ShowLoadedIcon){
            mDataBinding.ivFourthLoad.visible()
            mDataBinding.ivFourthLoad.setImageResource( R.drawable.icon_wifi_item_loaded_white)
        }
    }


    // 点击事件处理
    private fun onBackClicked(view: View) {
        finish()
    }

    private fun showSpannedDialog(spanned: Spanned) {
        // Dismissing the dialog through its callback also finishes this activity.
        DialogHelper.showContentDialog(this, spanned, null) { finish() }
    }

}
