/*
 * Drives the Wi-Fi home screen: a header showing the current connection state, a list of scanned
 * networks, and the flows that connect to one of them. Scans started through WifiNameHolder come
 * back as WifiScanEvent. onWifiScanEvent reads the list off the main thread, sorts it by signal
 * strength and hands it to the adapter, then asks the view model for shared networks near the
 * current location. sharedWifiLiveData then copies their passwords into matching items of
 * wifiResults by MAC address. A tap on a row opens the connect dialog, which leads to
 * connectWithLoading on Q and above or to connectLegacy below Q; both park the target in
 * pendingWifi until handleConnectResult or onConnected saves it through the view model.
 * mainHandler, wifiResults and pendingWifi are shared by these paths, and the receiver, the
 * network listener and the delayed posts all live from initVar until onDestroy.
 */
package com.jallenia.wifi.ui.wifi

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.data.bean.PointInfoBean
import com.jallenia.base.data.model.WifiObj
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.manager.PointInfoHelper
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LocationUtil
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.NetworkUtil
import com.jallenia.base.util.Utils
import com.jallenia.base.util.ViewUtil
import com.jallenia.tools.extension.getDrawable
import com.jallenia.wifi.databinding.FragmentWifiBinding
import com.jallenia.wifi.receiver.WifiStateReceiver
import com.jallenia.wifi.ui.main.MainActivity
import com.jallenia.wifi.ui.other.activity.HowOpenLocPermissionActivity
import com.jallenia.wifi.ui.wifi.activity.CheckSecurityActivity
import com.jallenia.wifi.ui.wifi.activity.HotspotActivity
import com.jallenia.wifi.ui.wifi.adapter.WifiAdapter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppStatusChangedEvent
import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.FeatureFlags
import unnamed.LoginSuccessEvent
import unnamed.NetworkStateMonitor
import unnamed.PermissionUtil
import unnamed.RequestPermissionEvent
import unnamed.ToastUtil
import unnamed.ToolsRouter
import unnamed.WifiNameHolder
import unnamed.WifiScanEvent
import unnamed.WifiStateChangedEvent
import unnamed.WifiStatusEvent
import unnamed.WifiSwitchChangedEvent
import java.util.ArrayList

class WifiFragment : BaseLazyFragment<WifiViewModel, FragmentWifiBinding>(),
    NetworkStateMonitor.Listener {

    companion object {

        /**
         * The Bundle is empty, so the fragment reads no arguments; the factory only fixes how the
         * instance is created.
         */
        fun newInstance(): WifiFragment {

            val args = Bundle().apply {
            }
            return WifiFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Main-looper handler for every delayed UI step: the 20 s loading close, the 2 s and 5 s
     * refresh-spinner toggles and the 300 ms post-connect report. onDestroy removes all of its
     * callbacks, so none of them touch the binding after the fragment is gone.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Holds the single outstanding password-merge job, so each new shared list can cancel the one
     * before it.
     */
    private var listJob: Job? = null
    /**
     * Kept so showConnectDialog can refuse to open a second connect dialog while one is visible,
     * and so onDestroy can dismiss it.
     */
    private var connectDialog: Dialog? = null
    /**
     * Set when the test action of the connect dialog opens the test dialog; onDestroy dismisses
     * it.
     */
    private var wifiTestDialog: Dialog? = null

    // 缓存待连接的WiFi信息
    private var pendingWifi: WifiObj? = null

    /**
     * Lazy, so a Gson instance is built only when initVar finds stored point info to parse.
     */
    private val gsonLazy: Gson by lazy { Gson() }

    /**
     * Created once by setupAdapter and null before that call, so every use elsewhere goes through
     * ?. and does nothing until the adapter exists.
     */
    private var wifiAdapter: WifiAdapter? = null
    /**
     * The list the adapter is constructed with. The row click handler indexes it by position,
     * onConnected and onDisconnected set isConnecting on its items, and the shared-list merge
     * writes passwords into them.
     */
    private val wifiResults = ArrayList<WifiObj>()

    /**
     * Assigned in registerWifiReceiver, which runs from initVar; onDestroy unregisters it, so
     * initVar must have run before the fragment is destroyed.
     */
    private lateinit var wifiStateReceiver: WifiStateReceiver

    /**
     * Set by checkNewUserPackage; it starts false and the shown code only ever sets it to true.
     */
    private var hasNewUserPackage = false
    /**
     * registerForActivityResult must be called before the fragment reaches STARTED, so initView,
     * which assigns this launcher, has to run before then.
     */
    private lateinit var wifiSettingsLauncher: ActivityResultLauncher<Intent>
    /**
     * Lazy, so the dialog is built against the activity of its first use. On Q and above it is
     * shown instead of calling setWifiEnabled, and it sends the user to the system Wi-Fi settings;
     * the launcher's result callback dismisses it.
     */
    val openWifiDialog by lazy {
        DialogHelper.createOpenWifiDialog(requireActivity()) {
            // wifiSettingsLauncher is lateinit and assigned in initView, so this dialog's
            // action must only run after initView.
            wifiSettingsLauncher.launch(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }
    /**
     * Shown when WifiNameHolder.canSwitchWifi() is false while another network is connected. Like
     * openWifiDialog, it relies on wifiSettingsLauncher being assigned in initView and is
     * dismissed when the user returns from settings.
     */
    val switchWifiDialog by lazy {
        DialogHelper.createSwitchWifiDialog(requireActivity()) {
            wifiSettingsLauncher.launch(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }
    override fun getLayoutId(): Int = R.layout.fragment_wifi

    @SuppressLint("MissingPermission")
    override fun initDataObserver() {
        // Observed with the fragment as lifecycle owner. A null emission is ignored, so the last
        // merged passwords stay in place.
        mViewModel.sharedWifiLiveData.observe(this) { sharedList ->
            if (sharedList == null) {
                return@observe
            }

            // A newer shared list cancels the older job, which then does not run if it has not
            // started. The merge runs on the main thread, where scans refill the list, so it never
            // reads the list while it is being cleared and refilled.
            listJob?.cancel()

            // For each shared entry, only the first item in wifiResults with the same macAddress
            // gets its password; shared entries with no match are dropped. Example: scanned
            // A(mac1) and B(mac2), shared mac2→"x" and mac3→"y": B.password becomes "x" and mac3
            // changes nothing.
            listJob = launch(Dispatchers.Main) {
                // 将共享WiFi的密码合并到扫描结果中
                sharedList.forEach { shared ->
                    wifiResults.firstOrNull { it.macAddress == shared.macAddress }?.password = shared.password
                }
                // The adapter is notified after the merge.
                wifiAdapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Called from initView after setupAdapter. The tool entries only route to screens by name
     * through ToolsRouter, while pull-to-refresh and the refresh button both go to
     * refreshWifiList.
     */
    fun initListener() {
        if (AppInfo.getChannel() == "003") { // 渠道003隐藏部分功能入口
            ViewUtil.hide(mDataBinding.tvFun1)
            ViewUtil.hide(mDataBinding.tvFun4)
        }
        mDataBinding.tvCheckSecurity.setOnClickListener {
            ToolsRouter.jump(requireActivity(), "CheckSecurityActivity")
        }
        mDataBinding.tvFun1.setOnClickListener {
            ToolsRouter.jump(requireActivity(), "BroadbandSpeedActivity")
        }
        mDataBinding.tvNetworkSafeCheck.setOnClickListener {
            ToolsRouter.jump(requireActivity(), "NetWorkSafeCheckActivity")
        }
        mDataBinding.tvScanningInternet.setOnClickListener {
            ToolsRouter.jump(requireActivity(), "ScanningInternetActivity")
        }
        mDataBinding.tvFun4.setOnClickListener {
            ToolsRouter.jump(requireActivity(), "SignalEnhanceActivity")
        }
        mDataBinding.tvVideo.setOnClickListener {
            // The nullable cast lets a missing activity skip the reward ad instead of failing; the
            // onReward callback is empty, so the reward itself changes nothing here.
            val mainActivity = activity as MainActivity?
            EventTracker.onEvent(mainActivity, "home_video_click")
            mainActivity?.loadRewardAd(onReward = {})
        }
        mDataBinding.refreshLayout.setOnRefreshListener {
            refreshWifiList()
        }
        mDataBinding.btnRefresh.setOnClickListener { refreshWifiList() }
    }

    /**
     * Restores point info only when the stored string is non-empty, so an empty entry leaves
     * PointInfoHelper untouched. It then registers the network listener and the broadcast
     * receiver, and both must be registered before onDestroy unregisters them.
     */
    override fun initVar() {
        val pointInfoStr = MMKVUtil.get("point_info_data") as String
        if (!TextUtils.isEmpty(pointInfoStr)) {
            PointInfoHelper.setPointInfo(gsonLazy.fromJson(pointInfoStr, PointInfoBean::class.java))
        }
        NetworkStateMonitor.register(this)
        registerWifiReceiver()
    }

    /**
     * Order matters: the header is refreshed first, then setupAdapter creates the adapter and its
     * empty view, initListener wires the buttons, and the launcher is registered last. The
     * dialogs' settings action needs that launcher to be assigned.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        mDataBinding.refreshLayout.setColorSchemeResources(com.jallenia.base.R.color.colorPrimary)
        refreshWifiStatus()
        setupAdapter()
        initListener()
        // 设置页返回后关闭引导弹窗
        wifiSettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            openWifiDialog.dismiss()
            switchWifiDialog.dismiss()
        }
    }

    override fun regEvent(): Boolean {
        return true
    }

    /**
     * Q-and-above connect path. When another network is connected, disconnectCurrent runs first; a
     * loading dialog then shows while connectOnQ reports success or failure through the two
     * callbacks.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun connectWithLoading(wifiInfo: WifiObj, connectedToWifi: Boolean) {
        if (connectedToWifi) {
            // 先断开当前连接的WiFi
            WifiNameHolder.disconnectCurrent(wifiInfo)
        }

        LoadingUtils.showLoadingDialog(requireContext(), "连接WiFi中")
        // On success, handleConnectResult(true) skips the toast and the save, because on Q
        // onConnected saves pendingWifi and closes the loading dialog. The 20 s post closes the
        // loading dialog from this path as well.
        WifiNameHolder.connectOnQ(wifiInfo, {
            // 保存待连接的wifi信息
            pendingWifi = wifiInfo
            handleConnectResult(true)
            mainHandler.postDelayed({
                LoadingUtils.closeDialog(5)
            }, 20000)
        }, {
            // Clearing pendingWifi on failure means a later onConnected or handleConnectResult has
            // nothing to save. FeatureFlags picks between the generic error text and the timeout
            // or wrong-password text.
            pendingWifi = null
            LoadingUtils.closeDialog(6)
            ToastUtil.show(
                if (FeatureFlags.showGenericError()) {
                    "出错咯，请稍后重试"
                } else {
                    "连接超时或密码错误，请确认密码后再重试"
                }
            )
        })

        // These run right after the connect request is issued, not after its result arrives: they
        // rebuild the adapter data and empty view, redraw the header and start a new scan.
        setupAdapter()
        refreshWifiStatus()
        WifiNameHolder.startScan()
    }

    /**
     * First data load: the new-user check, then a scan whose results arrive through
     * onWifiScanEvent.
     */
    override fun lazyLoadData() {
        checkNewUserPackage()
        WifiNameHolder.startScan()
    }

    /**
     * Matches rows by name, so every scanned item whose name equals the current Wi-Fi name is
     * marked connecting. The notify and the Q-only save run in lifecycleScope on the main thread
     * and are dropped once the fragment is destroyed. Clearing pendingWifi after the save means
     * each connect is saved once.
     */
    override fun onConnected() {
        // 当Wi-Fi连接时更新UI
        refreshWifiStatus()

        val currentWifi = WifiNameHolder.getCurrentWifiName()
        wifiResults.forEach {
            if (it.name == currentWifi) {
                it.isConnecting = true
            }
        }
        lifecycleScope.launch {
            wifiAdapter?.notifyDataSetChanged()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 添加成功连接后保存WiFi信息
                pendingWifi?.let { connectedWifi ->
                    mViewModel.saveConnectedWifi(connectedWifi.macAddress, connectedWifi.name, connectedWifi.password)
                    // 清空待连接的wifi信息
                    pendingWifi = null
                }
            }
        }
        // Closes the loading dialog opened by connectWithLoading or connectLegacy.
        LoadingUtils.closeDialog(7)
    }

    /**
     * Clears isConnecting on every item, whatever network was lost, then redraws the list on the
     * main thread.
     */
    override fun onDisconnected() {
        // 当Wi-Fi断开时更新UI
        refreshWifiStatus()
        wifiResults.forEach {
            it.isConnecting = false
        }
        lifecycleScope.launch {
            wifiAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * At onDestroy the fragment is still attached, so requireContext() returns the same context
     * that registered the receiver. Removing the handler callbacks with a null token drops every
     * pending post.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)

        requireContext().unregisterReceiver(wifiStateReceiver)
        NetworkStateMonitor.unregister(this)

        // 释放资源
        wifiTestDialog?.dismiss()
        connectDialog?.dismiss()

        LoadingUtils.closeDialog(1)
    }

    /**
     * The header is redrawn on every resume. The stored flag is reset before it is acted on, so
     * one set flag yields exactly one new empty view and one scan.
     */
    override fun onResume() {
        super.onResume()
        refreshWifiStatus()
        if (MMKVUtil.get("NEED_FRESH_WIFI_LIST_GRANTED", false) as Boolean) {
            MMKVUtil.save("NEED_FRESH_WIFI_LIST_GRANTED", false)
            wifiAdapter?.setEmptyView(createEmptyView(3))
            WifiNameHolder.startScan()
        }
    }

    /**
     * The from argument only marks which caller built the view. The panels are chosen in order:
     * Wi-Fi off, then scanning (GPS on and fine location granted), then the permission help panel.
     * Each call inflates a fresh view.
     */
    fun createEmptyView(from: Int): View {
        // Inflated with no parent, so the layout's root layout parameters are not applied until
        // the adapter attaches the view.
        val emptyView = layoutInflater.inflate(
            R.layout.wifi_list_empty_view,
            null
        )
        val llLoading = emptyView.findViewById<LinearLayout>(com.jallenia.ad.R.id.ll_loading)
        val llEmpty = emptyView.findViewById<ViewGroup>(R.id.ll_empty)
        val llOpenWifi = emptyView.findViewById<LinearLayout>(R.id.ll_open_wifi)

        // With Wi-Fi off, the adapter's data is cleared and redrawn, so no stale rows show behind
        // the open-Wi-Fi panel. On Q and above the button opens the settings dialog, and below Q
        // it turns Wi-Fi on directly.
        if (!WifiNameHolder.isWifiEnabled()) {
            ViewUtil.show(llOpenWifi)
            val tvOpenWifi = emptyView.findViewById<TextView>(R.id.tv_open_wifi)
            val tvRefreshWifiState = emptyView.findViewById<TextView>(R.id.tv_refresh_wifi_state)

            tvOpenWifi.setOnClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    openWifiDialog.show()
                } else {
                    WifiNameHolder.setWifiEnabled(true)
                }
            }
            wifiAdapter?.data?.clear()
            wifiAdapter?.notifyDataSetChanged()
            return emptyView
        }
        LogUtil.e("是否开启定位：" + LocationUtil.isGpsEnabled())
        LogUtil.e("是否开启定位权限：" + PermissionUtil.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION))
        // Building the view in this state also starts a scan, so each caller that reaches this
        // branch triggers one.
        if (LocationUtil.isGpsEnabled() && PermissionUtil.isGranted(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            ViewUtil.show(llLoading)
            WifiNameHolder.startScan()
            return emptyView
        }
        // Reached only when Wi-Fi is on but GPS is off or fine location is not granted, the two
        // conditions the scanning branch needs.
        ViewUtil.show(llEmpty)
        val tvPermission = emptyView.findViewById<TextView>(R.id.tv_req_loc_permission)
        val tvHelp = emptyView.findViewById<TextView>(R.id.tv_help)

        // 加载广告
        val adView = emptyView.findViewById<ViewGroup>(com.jallenia.base.R.id.ad_view)
        // The tag marks the container as loaded, so the feed ad is requested once for this view.
        // The host activity must be an AdBaseActivity for the cast to succeed.
        if (adView.tag == null) {
            val baseActivity = requireActivity() as AdBaseActivity<*, *>
            baseActivity.loadRefreshFeedAdLimit(adView, "WifiFragment_getWifiEmptyView")
            adView.tag = true
        }

        // Whichever of the two conditions is missing is fixed first: with GPS on it asks for the
        // location permission, and with GPS off it opens the GPS settings.
        tvPermission.setOnClickListener {
            if (LocationUtil.isGpsEnabled()) {
                WifiNameHolder.requestLocationPermission(requireActivity()) {}
            } else {
                LocationUtil.openGpsSettings(requireContext())
            }
        }
        tvHelp.setOnClickListener {
            startActivity(Intent(requireContext(), HowOpenLocPermissionActivity::class.java))
        }
        return emptyView
    }

    /**
     * hasNewUserPackage stays false only for a logged-in user with 0 points whose stored flag is
     * false. Examples: no user gives true; 0 points with the flag true gives true; 5 points gives
     * true.
     */
    private fun checkNewUserPackage() {
        val loginData = LoginManager.getUserInfo()
        if (loginData != null && loginData.point == 0) {
            val hasReceivedNewUserPackage =
                MMKVUtil.get("received_new_user_package", false) as Boolean
            if (!hasReceivedNewUserPackage) {
                return
            }
        }
        hasNewUserPackage = true
    }

    /**
     * 显示连接确认对话框
     * */
    private fun showConnectDialog(wifiInfo: WifiObj, connectedToWifi: Boolean = false) {
        // A visible connect dialog, a missing activity or a finishing activity each end the call
        // without showing anything.
        if (connectDialog != null && connectDialog!!.isShowing) {
            return
        }
        if (getActivity() == null) {
            return
        }
        if (requireActivity().isFinishing) {
            return
        }
        // Three actions: connect, which picks the Q or legacy path by SDK level; test, which opens
        // the test dialog and reopens this dialog with the same arguments when that dialog calls
        // back; and hotspot, which passes the network to HotspotActivity.
        connectDialog = DialogHelper.showConnectWifiDialog(
            requireActivity(), wifiInfo,
            {
                connectDialog?.dismiss()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    connectWithLoading(wifiInfo, connectedToWifi)
                } else {
                    connectLegacy(wifiInfo)
                }
            },
            {
                connectDialog?.dismiss()

                wifiTestDialog = DialogHelper.showWifiTestDialog(requireActivity(), wifiInfo) {
                    showConnectDialog(wifiInfo, connectedToWifi)
                }

            },
            {
                connectDialog?.dismiss()
                // 点击创建热点
                val intent = Intent(requireActivity(), HotspotActivity::class.java)
                intent.putExtra("wifiObj", wifiInfo)
                startActivity(intent)
            }
        )
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun connectOnAndroidQ(wifiObj: WifiObj) {
        // An empty name means no current connection. Case 1 and a blocked switch return early, so
        // the refresh steps after the when run only when a connect was started.
        val currentWifi = WifiNameHolder.getCurrentWifiName()
        when {
            // 1. 目标WiFi与当前连接相同
            wifiObj.name == currentWifi -> {
                ToastUtil.show("已连接了该Wi-Fi")
                return
            }
            // 2. 当前已连接其他WiFi
            currentWifi.isNotEmpty() -> {
                if (!WifiNameHolder.canSwitchWifi()) {
                    switchWifiDialog.show()
                    return
                }
                connectWithLoading(wifiObj, true)
            }
            // 3. 当前未连接任何WiFi
            else -> {
                connectWithLoading(wifiObj, false)
            }
        }
        setupAdapter()
        refreshWifiStatus()
        WifiNameHolder.startScan()
        // Timing example from the connect request at t=0: at 2000 ms the spinner turns on and
        // refreshWifiList runs, which posts its own stop at 7000 ms; at 5000 ms this post turns
        // the spinner off.
        mainHandler.postDelayed({
            mDataBinding.refreshLayout.isRefreshing = true
            refreshWifiList()
        }, 2000)
        mainHandler.postDelayed({
            mDataBinding.refreshLayout.isRefreshing = false
        }, 5000)
    }

    // 低版本连接逻辑
    fun connectLegacy(wifiObj: WifiObj) {
        // Below-Q connect path. The header reads not connected while the attempt runs, and the
        // success callback sets it to connected 2 s later through mainHandler.
        mDataBinding.tvWifiName.setText("未连接")
        LoadingUtils.showLoadingDialog(requireContext(), "连接WiFi中")
        WifiNameHolder.connectLegacy(
            wifiObj,
            requireContext(),
            {
                // 保存待连接的wifi信息
                pendingWifi = wifiObj
                LoadingUtils.closeDialog(3)
                // With its default argument, handleConnectResult takes the legacy path: it closes
                // the loading dialog, shows the success toast, saves the network and clears
                // pendingWifi.
                handleConnectResult()
                mainHandler.postDelayed({
                    mDataBinding.tvWifiName.setText("已连接")
                }, 2000)
            },
            {
                pendingWifi = null
                LoadingUtils.closeDialog(4)
                ToastUtil.show(
                    if (FeatureFlags.showGenericError()) {
                        "出错咯，请稍后重试"
                    } else {
                        "连接超时或密码错误，请确认密码后再重试"
                    }
                )
            }
        )

        setupAdapter()
        refreshWifiStatus()

        WifiNameHolder.startScan()
        // Same 2 s refresh and 5 s spinner stop as connectOnAndroidQ.
        mainHandler.postDelayed({
            mDataBinding.refreshLayout.isRefreshing = true
            refreshWifiList()
        }, 2000)

        mainHandler.postDelayed({
            mDataBinding.refreshLayout.isRefreshing = false
        }, 5000)
    }

    /**
     * isAndroidQ is true only from connectWithLoading, and it skips closing the dialog, the toast
     * and the save. With no pendingWifi the call stops after that close.
     */
    @SuppressLint("MissingPermission")
    private fun handleConnectResult(isAndroidQ: Boolean = false) {
        if (!isAndroidQ) {
            LoadingUtils.closeDialog(2)
        }
        val connectedWifi = pendingWifi ?: return
        WifiNameHolder.startScan()
        if (!isAndroidQ) {
            ToastUtil.show("已成功连接" + connectedWifi.name)
            mViewModel.saveConnectedWifi(
                connectedWifi.macAddress,
                connectedWifi.name,
                connectedWifi.password
            )
        }
        // The fields are read now, so the delayed block uses these values even if pendingWifi is
        // cleared or replaced before it runs.
        val wifiName = connectedWifi.name
        val wifiPassword = connectedWifi.password
        val wifiMacAddress = connectedWifi.macAddress
        val connectedToday = connectedWifi.isConnectedToday

        // Below Q, clearing here makes a second call return at the null check. This covers a
        // CONNECTED event arriving after connectLegacy's success callback, which would otherwise
        // save the network twice. On Q, onConnected clears it instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            pendingWifi = null
        }

        // After 300 ms, a network not yet connected today is reported as a first connect, whose
        // callback may open the security check. A shared network is uploaded with its coordinates
        // only when startLocation returns a fix; with none, the upload is skipped.
        mainHandler.postDelayed({
            if (!connectedToday) {
                mViewModel.reportFirstConnect(wifiMacAddress) { checkSecurityIfDue() }
            }
            if (connectedWifi.isSharedWifi) {
                val location = LocationUtil.startLocation()
                if (location != null) {
                    mViewModel.uploadSharedWifi(
                        wifiMacAddress,
                        wifiName,
                        wifiPassword,
                        location.longitude,
                        location.latitude
                    )
                }
            }
        }, 300)
    }

    /**
     * Runs on the UI thread through the activity, so a detached fragment changes nothing. Example:
     * Wi-Fi off with mobile data on gives the data icon and the data-network label. Wi-Fi on and
     * connected but neither Wi-Fi nor mobile data reported leaves the header as it was.
     */
    private fun refreshWifiStatus() {
        activity?.runOnUiThread {
            if (WifiNameHolder.isWifiEnabled() && NetworkUtil.isConnected()) {
                // The two unknown-name strings WifiNameHolder can return are both shown as the
                // unknown-network label with the unknown icon.
                if (WifiNameHolder.isWifiEnabled() && (WifiNameHolder.getCurrentWifiName() == "未知网络" || WifiNameHolder.getCurrentWifiName() == "WiFi名获取失败")) {
                    mDataBinding.tvWifiName.text = "未知网络"
                    mDataBinding.ivWifiState.setImageResource(R.drawable.ic_unkown_key)
                    return@runOnUiThread
                }
                if (NetworkUtil.isWifiData()) {
                    mDataBinding.ivWifiState.setImageResource(R.drawable.ic_wifi_key)
                    if (WifiNameHolder.getCurrentWifiName() != "未知网络" && WifiNameHolder.getCurrentWifiName() != "WiFi名获取失败") {
                        mDataBinding.tvWifiName.text = WifiNameHolder.getCurrentWifiName()
                        mDataBinding.tvWifiTip.text = WifiNameHolder.getCurrentWifiName()
                        mDataBinding.btnRefresh.visibility = View.GONE
                        mDataBinding.tvConnectState.text = "已连接WiFi"
                        mDataBinding.tvConnectState.setCompoundDrawablesWithIntrinsicBounds(
                            getDrawable(R.drawable.ic_good_key),
                            null,
                            null,
                            null
                        )
                    }
                    return@runOnUiThread
                }
                if (NetworkUtil.isMobileData()) {
                    mDataBinding.tvWifiName.text = "数据流量"
                    mDataBinding.ivWifiState.setImageResource(R.drawable.ic_data_key)
                    mDataBinding.tvWifiTip.text = "请检查WiFi、GPS是否打开"

                    mDataBinding.tvConnectState.text = "未连接WiFi"
                    mDataBinding.tvConnectState.setCompoundDrawablesWithIntrinsicBounds(
                        getDrawable(R.drawable.ic_wifi_key_1),
                        null,
                        null,
                        null
                    )
                }
                return@runOnUiThread
            }
            mDataBinding.ivWifiState.setImageResource(
                if (NetworkUtil.isMobileData()) R.drawable.ic_data_key else R.drawable.ic_wifi_main_1
            )
            mDataBinding.tvWifiName.text = if (NetworkUtil.isMobileData()) "数据网络" else "未连接网络"
            mDataBinding.tvWifiTip.text = "请检查WiFi、GPS是否打开"

            mDataBinding.tvConnectState.text = "未连接WiFi"
            mDataBinding.tvConnectState.setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(R.drawable.ic_wifi_key_1),
                null,
                null,
                null
            )
        }
    }

    /**
     * Listens for scan results, network-state changes and Wi-Fi on/off broadcasts on the
     * fragment's context; onDestroy unregisters the same receiver.
     */
    private fun registerWifiReceiver() {
        wifiStateReceiver = WifiStateReceiver()
        val filter = IntentFilter().apply {
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        }
        requireContext().registerReceiver(wifiStateReceiver, filter)
    }

    // 设置Wi-Fi列表
    private fun setupAdapter() {
        // The first call builds the adapter over wifiResults with stable ids and sets the click
        // routing; later calls pass wifiResults back through setList. Every call also replaces the
        // empty view, which can start a scan or clear the data, as createEmptyView decides.
        if (wifiAdapter == null) {
            // 使用 wifiResults 初始化适配器
            wifiAdapter = WifiAdapter(wifiResults)
            wifiAdapter?.setHasStableIds(true)
            mDataBinding.rvWifi.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            mDataBinding.rvWifi.adapter = wifiAdapter

            // With Wi-Fi on, Q and above, and a current connection: a row already marked
            // connecting opens the dialog without a disconnect; otherwise a permitted switch opens
            // it with connectedToWifi true, so connectWithLoading disconnects first, and a blocked
            // switch shows switchWifiDialog. With Wi-Fi off, the refresh button is hidden and
            // Wi-Fi is enabled through the dialog or directly.
            wifiAdapter?.setOnItemClickListener { _, _, position ->
                if (WifiNameHolder.isWifiEnabled()) {
                    // position indexes wifiResults, so rows and that list must stay in the same
                    // order.
                    val selectedWifi = wifiResults[position]
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (WifiNameHolder.getCurrentWifiName().isNotEmpty()) {
                            if (selectedWifi.isConnecting) {
                                showConnectDialog(selectedWifi)
                            } else if (WifiNameHolder.canSwitchWifi()) {
                                showConnectDialog(selectedWifi, true)
                            } else {
                                switchWifiDialog.show()
                            }
                        } else {
                            showConnectDialog(selectedWifi)
                        }
                    } else {
                        showConnectDialog(selectedWifi)
                    }
                } else {
                    mDataBinding.btnRefresh.visibility = View.GONE
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        openWifiDialog.show()
                    } else {
                        WifiNameHolder.setWifiEnabled(true)
                    }
                }
            }
        } else {
            // 更新适配器数据
            wifiAdapter?.setList(wifiResults)
        }
        wifiAdapter?.setEmptyView(createEmptyView(1)) // 设置空视图
    }

    /**
     * 刷新Wi-Fi列表
     * */
    private fun refreshWifiList() {
        // Without GPS or fine location, no scan can return networks, so only the spinner is
        // stopped.
        if (!LocationUtil.isGpsEnabled() || !PermissionUtil.isGranted(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            mDataBinding.refreshLayout.isRefreshing = false
            return
        }
        setupAdapter()
        refreshWifiStatus()
        WifiNameHolder.startScan()
        // The spinner is stopped 5 s later whether or not a result has arrived.
        mViewModel.loadWifiList() // 触发数据获取

        mainHandler.postDelayed({
            mDataBinding.refreshLayout.isRefreshing = false
        }, 5000)
    }

    /**
     * Reached through the reportFirstConnect callback. The check time is stored before
     * CheckSecurityActivity opens, and only when shouldShowSecurityCheck says a check is due.
     */
    private fun checkSecurityIfDue() {
        WifiNameHolder.runWithWifiCheck(requireActivity(), {
            val isCheckDue = WifiNameHolder.shouldShowSecurityCheck(requireActivity())
            if (isCheckDue) {
                MMKVUtil.save("last_check_security_ad_time", System.currentTimeMillis())
                openCheckSecurity(this)
            }
        })
    }

    /**
     * Uses the fragment passed in for both the context and startActivity.
     */
    private fun openCheckSecurity(fragment: Fragment) {
        val intent = Intent(fragment.requireContext(), CheckSecurityActivity::class.java)
        fragment.startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        if (getActivity() == null) {
            return
        }
        if (requireActivity().isFinishing) {
            return
        }
    }

    /**
     * Delivered on the posting thread, so the work is relaunched on Main with the scan read on IO.
     * The event is ignored when the app is in the background, fine location is missing or Wi-Fi is
     * off.
     */
    @Subscribe
    @SuppressLint("MissingPermission")
    fun onWifiScanEvent(event: WifiScanEvent) {
        if (Utils.isAppForeground() && PermissionUtil.isGranted(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            if (!WifiNameHolder.isWifiEnabled()) {
                return
            }
            launch(Dispatchers.Main) {
                val list = async(Dispatchers.IO) {
                    WifiNameHolder.getScanWifiList()
                }.await()
                // Sorting example: strengths 30, 80 and 55 are shown as 80, 55, 30.
                val location = LocationUtil.startLocation()
                // With a location fix and a non-empty list, the list is applied and the shared-Wi-Fi
                // load is started, whose passwords are merged into it.
                if (location != null && list.isNotEmpty()) {
                    wifiAdapter?.setList(list.sortedByDescending { it.signalStrength })
                    mViewModel.loadSharedWifi(location.longitude, location.latitude)
                } else {
                    // An empty scan gets a fresh empty view, which can start another scan. The
                    // list is still set without a location fix, but then no shared passwords are
                    // loaded for it.
                    if (list.isEmpty()) {
                        wifiAdapter?.setEmptyView(createEmptyView(4))
                    }
                    wifiAdapter?.setList(list.sortedByDescending { it.signalStrength })
                }
            }
        }
    }

    @Subscribe
    fun onWifiStateChangedEvent(event: WifiStateChangedEvent) {
        when (event.state) {
            // Only CONNECTED is handled, and only below Q: on Q the connect success callback has
            // already handled the result. Every other state is ignored.
            NetworkInfo.State.CONNECTED -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) handleConnectResult()
            else -> {}
        }
    }

    /**
     * Status 1 repeats the connected branch of refreshWifiStatus without checking
     * NetworkUtil.isConnected. Any other status redraws the disconnected header only when Wi-Fi is
     * off or the network is down; otherwise the header is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWifiStatusEvent(event: WifiStatusEvent) {
        when (event.status) {
            1 -> {
                if (WifiNameHolder.isWifiEnabled() && (WifiNameHolder.getCurrentWifiName() == "未知网络" || WifiNameHolder.getCurrentWifiName() == "WiFi名获取失败")) {
                    mDataBinding.tvWifiName.text = "未知网络"
                    mDataBinding.ivWifiState.setImageResource(R.drawable.ic_unkown_key)
                } else {
                    if (NetworkUtil.isWifiData()) {
                        mDataBinding.ivWifiState.setImageResource(R.drawable.ic_wifi_key)
                        if (WifiNameHolder.getCurrentWifiName() != "未知网络" && WifiNameHolder.getCurrentWifiName() != "WiFi名获取失败") {
                            mDataBinding.tvWifiName.text = WifiNameHolder.getCurrentWifiName()
                            mDataBinding.tvWifiTip.text = WifiNameHolder.getCurrentWifiName()
                            mDataBinding.btnRefresh.visibility = View.GONE
                            mDataBinding.tvConnectState.text = "已连接WiFi"
                            mDataBinding.tvConnectState.setCompoundDrawablesWithIntrinsicBounds(
                                getDrawable(R.drawable.ic_good_key),
                                null,
                                null,
                                null
                            )
                        }
                    } else if (NetworkUtil.isMobileData()) {
                        mDataBinding.tvWifiName.text = "数据流量"
                        mDataBinding.ivWifiState.setImageResource(R.drawable.ic_data_key)
                        mDataBinding.tvWifiTip.text = "请检查WiFi、GPS是否打开"

                        mDataBinding.tvConnectState.text = "未连接WiFi"
                        mDataBinding.tvConnectState.setCompoundDrawablesWithIntrinsicBounds(
                            getDrawable(R.drawable.ic_wifi_key_1),
                            null,
                            null,
                            null
                        )
                    }
                }
            }

            else -> {
                if (!WifiNameHolder.isWifiEnabled() || !NetworkUtil.isConnected()) {
                    mDataBinding.ivWifiState.setImageResource(
                        if (NetworkUtil.isMobileData()) R.drawable.ic_data_key else R.drawable.ic_wifi_main_1
                    )
                    mDataBinding.tvWifiName.text = if (NetworkUtil.isMobileData()) "数据网络" else "未连接网络"
                    mDataBinding.tvWifiTip.text = "请检查WiFi、GPS是否打开"

                    mDataBinding.tvConnectState.text = "未连接WiFi"
                    mDataBinding.tvConnectState.setCompoundDrawablesWithIntrinsicBounds(
                        getDrawable(R.drawable.ic_wifi_key_1),
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * Swaps in a new empty view, which reflects the new Wi-Fi state, clearing the rows when Wi-Fi
     * is off.
     */
    @Subscribe
    fun onWifiSwitchChangedEvent(event: WifiSwitchChangedEvent) {
        wifiAdapter?.setEmptyView(createEmptyView(5))
    }

    /**
     * After a permission change, the empty view, the header and the list are rebuilt, and a scan
     * is started to refill the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestPermissionEvent(event: RequestPermissionEvent) {
        wifiAdapter?.setEmptyView(createEmptyView(6))
        refreshWifiStatus()
        WifiNameHolder.startScan()
    }

    @Subscribe
    fun onAppStatusChangedEvent(event: AppStatusChangedEvent) {
    }

}
