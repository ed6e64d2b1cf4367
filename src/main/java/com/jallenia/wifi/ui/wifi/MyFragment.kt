/*
 * Wires clicks for the tab's entries and tracks a once-per-day sign-in earned by watching a
 * rewarded ad. The sign-in and network entries act only after MainActivity.loadRewardAd calls
 * back. A sign-in saves the current time under last_sign_in_time, which onResume reads to show or
 * hide the entry, while a posted SignInSuccessEvent hides it at once. The host is cast to
 * MainActivity in several places, so the fragment must only be attached there.
 */
package com.jallenia.wifi.ui.wifi

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.csch.flowuniversalkeys.R
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.BarUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ViewUtil
import com.jallenia.tools.activity.WebViewLibActivity
import com.jallenia.wifi.databinding.FragmentMyBinding
import com.jallenia.wifi.ui.main.MainActivity
import com.jallenia.wifi.ui.other.activity.AboutActivity
import com.jallenia.wifi.ui.other.activity.FeedbackActivity
import com.jallenia.wifi.ui.wifi.activity.CaptureActivity
import com.jallenia.wifi.ui.wifi.activity.DeviceDetailsActivity
import com.jallenia.wifi.ui.wifi.activity.NetWorkActivity
import com.jallenia.wifi.util.DrawableImageSaver
import com.didichuxing.doraemonkit.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.ThreadMode
import unnamed.ChannelHelper
import unnamed.DialogHelper
import org.greenrobot.eventbus.EventBus
import unnamed.PermissionRequester
import unnamed.RouteHelper
import unnamed.SignInSuccessEvent
import org.greenrobot.eventbus.Subscribe
import unnamed.TimeHelper
import unnamed.ToastUtil

class MyFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMyBinding>() {

    companion object {
        /**
         * The arguments Bundle is empty, so the new fragment takes no parameters.
         */
        fun newInstance(): MyFragment{
            val args = Bundle()
            val fragment = MyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val delayMillis = 30000
    private val statusBarHeight: Int by lazy {
        BarUtil.getStatusBarHeight();
    }

    override fun regEvent(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(mDataBinding.topBar)
            .init()

        initListener()
    }

    fun initListener() {

        // 打卡：看完激励视频后记录打卡时间
        mDataBinding.llSetting.setOnClickListener {
            (requireActivity() as MainActivity).loadRewardAd {
                ToastUtil.showToast("打卡成功~")
                // onResume checks this epoch-millis value with TimeUtils.isToday, so the entry
                // stays hidden for the rest of the calendar day.
                MMKVUtil.save("last_sign_in_time", System.currentTimeMillis())
                DialogHelper.showSignInSuccess(requireActivity())
                // Lets onSignInSuccessEvent hide the entry at once instead of waiting for the
                // next onResume.
                EventBus.getDefault().post(SignInSuccessEvent())
            }
        }
        

        mDataBinding.itemAbout.setOnClickListener {
            startActivity(Intent(requireActivity(), AboutActivity::class.java))
        }
        

        mDataBinding.itemFeedback.setOnClickListener {
            startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
        }

        // Audit mode hides the scan entry; its listener below is still set but cannot be tapped
        // while it is GONE.
        if (ChannelHelper.isAuditMode()) {
            mDataBinding.itemScan.visibility = View.GONE
        }
        
        mDataBinding.itemScan.setOnClickListener {
            startActivity(Intent(requireActivity(), CaptureActivity::class.java))
        }


        mDataBinding.itemWifiGuard.setOnClickListener {
            RouteHelper.navigate(requireActivity(),"WifiGuardActivity")
        }
        mDataBinding.itemFind.setOnClickListener {
            WebViewLibActivity.startActivity(requireContext(), "https://common-h5.example/find?projectId=3&appId=130", true)
        }


        mDataBinding.itemDeviceDetails.setOnClickListener {
            DeviceDetailsActivity.startActivity(requireContext(),"设备详情")
        }


        // 打开保存方式弹窗
        mDataBinding.itemQrCode.setOnClickListener {
            // Storage permission is asked for only from this dialog callback, never by the tap
            // itself.
            DialogHelper.showSaveQrDialog(requireActivity()) {
                requestStoragePermission()
            }
        }
        

        mDataBinding.itemNetwork.setOnClickListener {
            (requireActivity() as MainActivity).loadRewardAd {
                // The network screen opens only from the rewarded-ad callback, so an ad that never
                // calls back opens nothing.
                startActivity(Intent(requireActivity(), NetWorkActivity::class.java))
            }
        }

    }

    //请求存储权限
    private fun requestStoragePermission() {
        // The loading dialog is dismissed in the request callback whatever the result.
        val loadingDialog = DialogHelper.createLoadingDialog(requireActivity(), 3)
        PermissionRequester.with(requireActivity())
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).request { allGranted, _, _ ->
            loadingDialog.dismiss()
            // allGranted needs both write and read storage permission; if either is refused the
            // image is not saved and a toast asks for it.
            if (allGranted) {
                DrawableImageSaver(requireContext()).saveImage(R.drawable.iv_qw_qr)
            } else {
                ToastUtil.showToast("请授予存储权限")
            }
        }
    }

    override fun initDataObserver() {

    }

    override fun lazyLoadData() {

    }

    /**
     * MAIN delivery lets the handler touch the view even when the event is posted off the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignInSuccessEvent(event: SignInSuccessEvent) {
        ViewUtil.invisible(mDataBinding.llSetting)
    }

    override fun onResume() {
        super.onResume()

        // 判断是否当前日期有打卡
        val lastSignInTime =
            MMKVUtil.get("last_sign_in_time", 0L) as Long
        // Example: a sign-in saved earlier today hides the entry, while the default 0L for never
        // signed in is not today, so it shows.
        mDataBinding.llSetting.visibility =
            if (TimeUtils.isToday(lastSignInTime)) View.INVISIBLE else View.VISIBLE

        // Returning here on a re-splash still keeps the sign-in state set above but skips
        // recording the resume date and refreshing the feed ad.
        if (ReSplashHelper.isReSplash()){
            return
        }
        (activity as MainActivity).setLastResumeDate(TimeHelper.today())
        (requireActivity() as AdBaseActivity<*, *>).loadRefreshFeedAdLimit(mDataBinding.adView,"MyFragment_onResume")

    }

}
