/*
 * Keeps weather for the selected city current across a five-tab screen, either by loading it
 * directly or by locating the device first. initView registers the location permission callback,
 * shows cached weather, attaches the tab listener, selects the first tab and starts a load, and
 * onResume loads again. Every load bumps loadGeneration and applies its result only if no newer
 * load has started since. Location permission is asked through an explanation dialog, and
 * pendingAction carries the user's choice into the permission callback, which then opens the city
 * picker or locates.
 */
package app.weather.home

import analytics.PageTracker
import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding2.ActivityMainBinding
import app.lifeindex.LifeIndexFragment
import app.location.LocationFetcher
import app.mine.MineFragment
import app.permission.LocationPermissionChecker.instance as LocationPermissionChecker
import app.theme.ThemeBackgrounds.INSTANCE as ThemeBackgrounds
import app.weather.micro.MicroWeatherFragment
import app.weather.ui.AlmanacHomePage
import app.weather2.HomeWeatherFragment
import base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.template.example.R
import dialog.PermissionExplainDialog
import hint.NavigationHelper
import util.ToastUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import notice.NoticeReminders.instance as NoticeReminders
import zalrerel.StarSkyFragment
import app.weather3.WeatherRepository
import weather.city.CityStore.INSTANCE as CityStore

class WeatherActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Incremented by each refreshWeather and locateAndRefreshWeather call; each coroutine keeps
     * its own copy and saves or reports only while the copies still match.
     */
    private var loadGeneration = 0
    /**
     * Holds the coroutine from the latest locateAndRefreshWeather call; onResume checks it so that
     * a running locate is not overtaken by a plain refresh.
     */
    private var locateJob: Job? = null
    /**
     * Set while the explanation dialog is open and cleared by its dismiss listener, so repeated
     * taps do not stack dialogs.
     */
    private var explainDialogShowing = false
    /**
     * Kept until the permission result arrives, then reset to PERMISSION_ACTION_NONE.
     */
    private var pendingAction = PERMISSION_ACTION_NONE
    private lateinit var locationPermissionLauncherTq9: ActivityResultLauncher<Array<String>>

    /**
     * One instance per tab, built with the activity and reused on every switch; ids missing from
     * this map are ignored by showTabFragment and checkTab.
     */
    private val tabFragments: Map<Int, Fragment> = mapOf(
        R.id.rb_first to HomeWeatherFragment(),
        R.id.rb_second to MicroWeatherFragment(),
        R.id.rb_third to StarSkyFragment(),
        R.id.rb_fourth to LifeIndexFragment(),
        R.id.rb_mine to MineFragment()
    )

    /**
     * 初始化视图、权限入口和默认页签。
     */
    override fun initView() {
        locationPermissionLauncherTq9 = registerPermissionsLauncher { result ->
            val matched = result.containsKey(Manifest.permission.ACCESS_FINE_LOCATION) ||
                result.containsKey(Manifest.permission.ACCESS_COARSE_LOCATION)
            // An empty result, or one without either location permission, is ignored and leaves
            // pendingAction untouched.
            if (!matched) return@registerPermissionsLauncher
            NavigationHelper.hidePermissionHint(this)
            // Either fine or coarse location is enough, and the outcome is stored under the fine
            // location key.
            val granted = result[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                result[Manifest.permission.ACCESS_COARSE_LOCATION] == true
            CityStore.setPermissionState(Manifest.permission.ACCESS_FINE_LOCATION, granted)
            // The action is read and cleared before acting, so a later result cannot replay it. A
            // grant with SEARCH opens the picker, and any other value locates.
            val action = pendingAction
            pendingAction = PERMISSION_ACTION_NONE
            if (granted) {
                CityStore.setAutoLocation(true)
                if (action == PERMISSION_ACTION_SEARCH) {
                    launchCityPicker()
                } else {
                    locateAndRefreshWeather()
                }
            } else {
                CityStore.setAutoLocation(false)
                ToastUtils.show("未开启定位权限，暂时显示当前城市天气")
            }
        }
        PageTracker.trackPageView()
        // Cached weather is shown at once so the screen has data while the refreshWeather call at
        // the end of initView loads.
        WeatherRepository.showCachedWeather(CityStore.getSelectedCity())
        ImmersionBar.with(this)
            .statusBarColor(R.color.tq9_page_background)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.tq9_page_background)
            .init()
        applyBackground()
        // The listener is attached before checkTab so that selecting the first tab goes through
        // showTabFragment and shows its fragment.
        binding.navigationView.setOnCheckedChangeListener { _, checkedId ->
            showTabFragment(checkedId)
        }
        checkTab(R.id.rb_first)
        refreshWeather()
        NoticeReminders.rescheduleAll(this)
    }

    /**
     * 应用 Tab 栏背景。
     */
    fun applyBackground() {
        binding.navigationView.setBackgroundResource(ThemeBackgrounds.getTabBg(this))
    }

    /**
     * 创建主容器 ViewBinding。
     */
    override fun inflateBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * 使用当前城市刷新天气。
     */
    fun refreshWeather() {
        val city = CityStore.getSelectedCity()
        // Example: a load started as generation 3 is followed by one from onResume as generation
        // 4. When the first result arrives, 3 no longer equals 4, so it is discarded.
        val generation = ++loadGeneration
        lifecycleScope.launch {
            // Any exception from loadOverview is captured here. If the latest load fails, the
            // cached weather is shown again with a toast.
            val result = runCatching { WeatherRepository.loadOverview(city) }
            result.onSuccess { report ->
                if (generation == loadGeneration) {
                    WeatherRepository.saveWeatherReport(report)
                }
            }
            if (result.isFailure && generation == loadGeneration) {
                WeatherRepository.showCachedWeather(city)
                ToastUtils.show("天气数据获取失败，已显示默认数据")
            }
        }
    }

    /**
     * 获取当前位置并刷新天气。
     */
    fun locateAndRefreshWeather() {
        // Without permission nothing starts and loadGeneration is not bumped.
        if (!LocationPermissionChecker.hasLocationPermission(this)) return
        val generation = ++loadGeneration
        locateJob = lifecycleScope.launch {
            // A null from this block means there was no location or no city match, and that case
            // has already shown its own toast. The located city is added to CityStore before its
            // overview is loaded.
            val result = runCatching {
                val location = LocationFetcher.getCurrentLocation(this@WeatherActivity)
                if (location == null) {
                    ToastUtils.show("暂未获取到当前位置，请确认系统定位服务已开启")
                    return@runCatching null
                }
                val city = WeatherRepository.lookupCityByCoordinates(
                    location.latitude,
                    location.longitude
                )
                if (city == null) {
                    ToastUtils.show("定位城市识别失败")
                    return@runCatching null
                }
                CityStore.addCity(city)
                WeatherRepository.loadOverview(city)
            }
            // A null report falls back to refreshWeather even when a newer load has started, while
            // a non-null report from an outdated generation is dropped.
            result.onSuccess { report ->
                if (generation == loadGeneration && report != null) {
                    WeatherRepository.saveWeatherReport(report)
                    ToastUtils.show("已定位到${report.city.name}")
                } else if (report == null) {
                    refreshWeather()
                }
            }
            // A thrown error from the latest locate shows cached weather for the selected city,
            // not the located one.
            if (result.isFailure && generation == loadGeneration) {
                WeatherRepository.showCachedWeather(CityStore.getSelectedCity())
                ToastUtils.show("定位失败，请稍后重试")
            }
        }
    }

    private fun launchCityPicker() {
        AlmanacHomePage.openForResult(this, 1)
    }

    /**
     * 请求定位权限。
     */
    private fun requestLocationPermission(action: Int) {
        // When the stored state for fine location is 2 or more, no dialog is shown and the user is
        // pointed to system settings instead.
        if (CityStore.getPermissionState(Manifest.permission.ACCESS_FINE_LOCATION) >= 2) {
            ToastUtils.show("定位权限已多次拒绝，请前往系统设置手动开启")
            return
        }
        if (explainDialogShowing) return
        // pendingAction is set only after the guards, so a request that they block keeps the
        // earlier value.
        pendingAction = action
        explainDialogShowing = true
        val dialog = PermissionExplainDialog(
            this,
            "定位权限使用说明",
            "需要定位权限，用于识别当前城市并展示当地真实天气；仅在使用应用时获取，不做后台常驻定位。"
        ) {
            // The system prompt is launched from the dialog's confirm callback. If launching
            // throws, the hint is hidden again and the user is told to enable the permission
            // manually.
            runCatching {
                // The hint stays up until the permission callback hides it.
                NavigationHelper.showPermissionHint(
                    this,
                    "定位权限用于识别当前城市并展示当地真实天气，仅在使用应用时获取。"
                )
                locationPermissionLauncherTq9.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }.onFailure {
                NavigationHelper.hidePermissionHint(this)
                ToastUtils.show("无法请求定位权限，请手动前往系统设置开启")
            }
        }
        dialog.setOnDismissListener {
            explainDialogShowing = false
        }
        dialog.show()
    }

    /**
     * 按 Tab 显示对应 Fragment。
     */
    private fun showTabFragment(checkedId: Int) {
        // Unknown ids return before the replace, so no page view is tracked for them.
        val fragment = tabFragments[checkedId] ?: return
        fragmentSwitcher.replace(fragment, binding.contentFrame.id)
        PageTracker.trackPageView()
    }

    /**
     * 页面恢复时刷新天气和背景。
     */
    override fun onResume() {
        super.onResume()
        applyBackground()
        // Each resume starts a new generation, so results from earlier loads still running are
        // dropped. A locate still running, such as one started from the permission prompt, is kept.
        if (locateJob?.isActive != true) refreshWeather()
        NoticeReminders.rescheduleAll(this)
    }

    /**
     * 定位按钮点击入口。
     */
    fun onLocateClicked() {
        // With permission already held, the grant is recorded and auto location is enabled before
        // locating, as the permission callback does.
        if (LocationPermissionChecker.hasLocationPermission(this)) {
            CityStore.setPermissionState(Manifest.permission.ACCESS_FINE_LOCATION, true)
            CityStore.setAutoLocation(true)
            ToastUtils.show("正在定位当前城市")
            locateAndRefreshWeather()
        } else {
            requestLocationPermission(PERMISSION_ACTION_LOCATE)
        }
    }

    /**
     * 城市选择入口。
     */
    fun openCityPicker() {
        // Works like onLocateClicked, but after a grant it opens the city picker.
        if (LocationPermissionChecker.hasLocationPermission(this)) {
            CityStore.setPermissionState(Manifest.permission.ACCESS_FINE_LOCATION, true)
            CityStore.setAutoLocation(true)
            launchCityPicker()
        } else {
            requestLocationPermission(PERMISSION_ACTION_SEARCH)
        }
    }

    /**
     * 按 Tab id 切换页签。
     */
    fun checkTab(id: Int) {
        // Ids outside tabFragments are ignored, and the current tab stays checked.
        if (tabFragments.containsKey(id)) {
            binding.navigationView.check(id)
        }
    }

    companion object {
        /**
         * Values for pendingAction. The permission callback compares only against
         * PERMISSION_ACTION_SEARCH, so every other value leads to locating.
         */
        private const val PERMISSION_ACTION_NONE = 0
        private const val PERMISSION_ACTION_LOCATE = 0
        private const val PERMISSION_ACTION_SEARCH = 1
    }
}
