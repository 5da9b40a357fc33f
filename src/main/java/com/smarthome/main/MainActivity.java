/*
 * Hosts the signed-in tabbed screen. onCreate sends the user to SplashActivity and finishes when
 * no login token is stored or AppUtil.splashDone is false. Otherwise it styles the window, binds
 * four bottom tabs and two blur bars, shows the home tab, starts the version check and the
 * notification-permission request, and handles any push extras. Tab state lives in the four
 * fragment fields, which findFragments refills by tag; switching shows one fragment, hides the
 * others and records it in currentFragment. handlePushIntent runs from both onCreate and
 * onNewIntent. finish clears cached dashboard data and onDestroy clears the subscriptions.
 */
package com.smarthome.main;

import app.ActivityHelper;
import error.codes.Analytics;
import app.calendar.state.ScoreSeries;
import app.calendar.state.TrendStatistics;
import app.compat.AmbientPrefsHolder;
import app.compat.AppUtil;
import app.compat.PrefsStore;
import androidx.core.content.ContextCompat;
import app.dispatch2.MainActivityResultHandler;
import app.dispatch2.MainTabClickListener;
import app.membership.MembershipManager;
import app.rx.ErrorConsumer;
import app.sleep.TextHelper;
import app.callback3.RegionHelper;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.o_2;
import androidx.appcompat.app.r0_2;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.c_2;
import com.google.android.material.datepicker.d_2;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.SplashActivity;
import com.smarthome.net.api.ProvisionalService;
import com.smarthome.net.api.UserNetApiImpl;
import com.welvetra.recall.android.R;
import com.welvetra.recall.android.base.BaseActivity;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

import app.compat.AppExecutors;
import app.network.ServiceLocator;

/**
 * 主页 Activity，作为管理多个 Fragment 的容器
 */
public class MainActivity extends BaseActivity {
    /**
     * 主界面
     */
    public HomeFragment homeFragment;
    /**
     * 睡眠界面
     */
    public SleepFragment sleepFragment;
    /**
     * 趋势界面
     */
    public TrendFragment trendFragment;
    /**
     * 我的界面
     */
    public MyFragment myFragment;
    /**
     * 当前界面
     */
    public Fragment currentFragment;
    /**
     * 上一次返回按钮被按下的时间
     */
    public long lastBackPressTime;
    /**
     * 订阅管理
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    // 底栏相关视图
    /**
     * 主界面 Tab 按钮
     */
    public LinearLayout homeTabButton;
    /**
     * 睡眠界面 Tab 按钮
     */
    public LinearLayout sleepTabButton;
    /**
     * 趋势界面 Tab 按钮
     */
    public LinearLayout trendTabButton;
    /**
     * 我的界面 Tab 按钮
     */
    public LinearLayout myTabButton;
    /**
     * 主界面 Tab 布局
     */
    public LinearLayout homeTabLayout;
    /**
     * 睡眠界面 Tab 布局
     */
    public LinearLayout sleepTabLayout;
    /**
     * 趋势界面 Tab 布局
     */
    public LinearLayout trendTabLayout;
    /**
     * 我的界面 Tab 布局
     */
    public LinearLayout myTabLayout;
    /**
     * 主界面 Tab 图标
     */
    public ImageView homeIcon;
    /**
     * 睡眠界面 Tab 图标
     */
    public ImageView sleepIcon;
    /**
     * 趋势界面 Tab 图标
     */
    public ImageView trendIcon;
    /**
     * 我的界面 Tab 图标
     */
    public ImageView myIcon;

    /**
     *  主界面 Tab 标签
     */
    public TextView homeLabel;
    /**
     * 睡眠界面 Tab 标签
     */
    public TextView sleepLabel;
    /**
     * 趋势界面 Tab 标签
     */
    public TextView trendLabel;
    /**
     * 我的界面 Tab 标签
     */
    public TextView myLabel;
    /**
     * 底栏主要区域
     */

    public BlurView primaryBlurView;
    /**
     * 底栏辅助区域
     */
    public BlurView assistantBlurView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        c_2.x("MainActivity  onCreate  savedInstanceState=" + savedInstanceState);
        // Clearing the bundle before super.onCreate means super receives no saved state, so the
        // logged "android:support:fragments" entry is not restored. The home fragment is then
        // created again by switchToHomeFragment.
        if (savedInstanceState != null) {
            Parcelable fragments = savedInstanceState.getParcelable("android:support:fragments");
            c_2.x("MainActivity  onCreate  savedInstanceState  android:support:fragments=" + fragments);
            savedInstanceState.clear();
        }

        super.onCreate(savedInstanceState);

        PrefsStore prefs = AmbientPrefsHolder.ambientPrefs;
        // 如果用户未登录，跳转到开屏界面
        if (TextUtils.isEmpty(prefs.getLoginToken()) || !AppUtil.splashDone) {
            Intent intent = AppUtil.copyIntent(getIntent());
            // 跳转到开屏界面
            intent.setComponent(new ComponentName(this, SplashActivity.class));
            startActivity(intent);
            // 结束当前Activity，避免返回到主界面
            finish();
        } else {
            Locale.getDefault().getCountry();
            setContentView(R.layout.activity_main);

            // 如果从 SplashActivity 超时跳转过来，重新查询设备列表
            Intent intent = getIntent();
            // Only for the splash-timeout path: devices for the stored uid are queried on
            // AppExecutors.executor and delivered on the main thread to MainActivityResultHandler
            // case 0, with errors going to ErrorConsumer case 3. The disposable joins disposables
            // so onDestroy clears it.
            if (intent.getBooleanExtra("from_query_timeout", false)) {
                c_2.x("MainActivity: 开始重新查询设备（SplashActivity超时）");
                ProvisionalService provisionalService = (ProvisionalService) ServiceLocator.getInstance().create(ProvisionalService.class);
                disposables.add(provisionalService.queryDevices(prefs.getUid())
                        .subscribeOn(Schedulers.from(AppExecutors.executor))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MainActivityResultHandler(this, 0), new ErrorConsumer(3)));
            }
            // 设置系统界面样式
            ActivityHelper.applyMainWindowStyle(this);
            Window window = getWindow();
            // With a transparent status bar, LAYOUT_STABLE and LAYOUT_FULLSCREEN let content draw
            // under it. Clearing LIGHT_STATUS_BAR keeps the status bar icons light.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decorView = window.getDecorView();
            int systemUI = decorView.getSystemUiVisibility();
            systemUI |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            systemUI |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            systemUI &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(systemUI);
            window.setBackgroundDrawable(null);

            // 获取底栏按钮和布局
            homeTabButton = findViewById(R.id.btn_home);
            sleepTabButton = findViewById(R.id.btn_sleep);
            trendTabButton = findViewById(R.id.btn_trend);
            myTabButton = findViewById(R.id.btn_my);

            homeTabLayout = findViewById(R.id.layout_home);
            sleepTabLayout = findViewById(R.id.layout_sleep);
            trendTabLayout = findViewById(R.id.layout_trend);
            myTabLayout = findViewById(R.id.layout_my);

            homeIcon = findViewById(R.id.tv_home_icon);
            sleepIcon = findViewById(R.id.tv_sleep_icon);
            trendIcon = findViewById(R.id.tv_trend_icon);
            myIcon = findViewById(R.id.tv_my_icon);

            homeLabel = findViewById(R.id.tv_home_label);
            sleepLabel = findViewById(R.id.tv_sleep_label);
            trendLabel = findViewById(R.id.tv_trend_label);
            myLabel = findViewById(R.id.tv_my_label);

            primaryBlurView = findViewById(R.id.iv_primary);
            assistantBlurView = findViewById(R.id.iv_assistant);

            // 初始化 BlurView
            View contentDecorView = getWindow().getDecorView();
            // Both bars blur the same BlurTarget and use the same clear drawable, read from the
            // decor view after its background was set to null above.
            BlurTarget blurTarget = findViewById(R.id.android_content);
            Drawable windowBackground = contentDecorView.getBackground();

            setupBlurView(primaryBlurView, blurTarget, windowBackground);
            setupBlurView(assistantBlurView, blurTarget, windowBackground);

            // 辅助底栏仅在当前区域配置了 AI WebSocket 地址时显示
            if (assistantBlurView != null) {
                // A null or empty AI WebSocket URL for the current region hides the assistant bar
                // with GONE, so it takes no space, and skips both the membership refresh and its
                // click listener.
                boolean hasWebSocketUrl = !TextUtils.isEmpty(RegionHelper.getCurrentRegion().getAiWebSocketUrl());
                assistantBlurView.setVisibility(hasWebSocketUrl ? View.VISIBLE : View.GONE);

                if (hasWebSocketUrl) {
                    MembershipManager.instance.refreshIfNeeded();

                    assistantBlurView.setOnClickListener(new d_2(this, 7));
                }
            }

            // 设置底栏点击事件
            homeTabButton.setOnClickListener(new MainTabClickListener(this, 0));
            sleepTabButton.setOnClickListener(new MainTabClickListener(this, 1));
            trendTabButton.setOnClickListener(new MainTabClickListener(this, 2));
            myTabButton.setOnClickListener(new MainTabClickListener(this, 3));

            // 初始化底栏状态
            // 默认首页
            switchToHomeFragment();

            c_2.x("onCreate: intent=" + getIntent());
            // Asks the server for the newest app version; the callback is built with this activity
            // and true.
            UserNetApiImpl.getAppNewestVersion(true, new r0_2(this, true));
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
            // versions never request it. Request code 1001 is the one checked in
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int permissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1001);
                }
            }
            
            // 处理来自推送通知的 Intent
            handlePushIntent(getIntent());
        }
    }

    /**
     * 处理来自推送通知的 Intent
     */
    public final void handlePushIntent(Intent intent) {
        // A null intent is ignored. Without push_tapped or a non-empty push_click_event, the rest
        // is skipped as well.
        if (intent == null) {
            return;
        }
        
        boolean pushTapped = intent.getBooleanExtra("push_tapped", false);
        String pushClickEvent = intent.getStringExtra("push_click_event");
        
        if (pushTapped || !TextUtils.isEmpty(pushClickEvent)) {
            String soff = intent.getStringExtra("push_soff");
            String deviceUuid = intent.getStringExtra("push_device_uuid");
            String reportUuid = intent.getStringExtra("push_report_uuid");
            
            // 埋点：推送通知点击
            Analytics tracker = Analytics.instance;
            Map<String, Object> properties = new LinkedHashMap<>();
            // Null or blank device and report ids are left out of the event properties;
            // LinkedHashMap keeps them in insertion order.
            if (deviceUuid != null && !StringsKt.isBlank((CharSequence)deviceUuid)) {
                properties.put("device_uuid", deviceUuid);
            }
            if (reportUuid != null && !StringsKt.isBlank((CharSequence)reportUuid)) {
                properties.put("report_uuid", reportUuid);
            }
            Long soffLong = null;
            if (soff != null) {
                String soffString = soff;
                if (soffString != null) {
                    CharSequence text = soffString;
                    // push_soff is trimmed and then parsed: " 123 " becomes 123L, while "abc" or
                    // "" gives null, and report_soff is then left out.
                    String trimmedText = StringsKt.trim(text).toString();
                    soffLong = trimmedText != null ? StringsKt.toLongOrNull(trimmedText) : null;
                }
            }
            if (soffLong != null) {
                properties.put("report_soff", soffLong);
            }
            Analytics.track("Push Notification Tapped", properties);
            
            // 清除已处理的标志位，避免重复处理
            intent.removeExtra("push_tapped");
            intent.removeExtra("push_click_event");
            
            // 根据 click_event 路由到对应的页面
            if ("sleep_report_detail".equals(pushClickEvent)) {
                // 睡眠报告推送点击事件
                String soffStr = intent.getStringExtra("push_soff");
                String deviceUuidStr = intent.getStringExtra("push_device_uuid");
                // Without a push_soff value there is no navigation, even though the event was
                // tracked.
                if (!TextUtils.isEmpty(soffStr)) {
                    // 比较推送设备与当前设备
                    PrefsStore prefs = AmbientPrefsHolder.ambientPrefs;
                    String deviceId = prefs.getDeviceId();
                    if (!TextUtils.isEmpty(deviceUuidStr) && !TextUtils.isEmpty(deviceId)) {
                        deviceUuidStr.equals(deviceId);
                    }
                    // A value that does not parse as a long throws NumberFormatException. The
                    // empty catch then ends handling quietly: no tab switch and no post.
                    try {
                        long soffValue = Long.parseLong(soffStr.trim());
                        // 使用设备时区转换 soff 时间戳
                        TimeZone timeZone;
                        String deviceTimezone = prefs.getDeviceTimezone();
                        if (!TextUtils.isEmpty(deviceTimezone)) {
                            // A non-empty stored device zone is used, otherwise the phone's
                            // default. TimeZone.getTimeZone returns GMT for an ID it does not
                            // recognise.
                            timeZone = TimeZone.getTimeZone(deviceTimezone);
                        } else {
                            timeZone = TimeZone.getDefault();
                        }
                        Calendar calendar = Calendar.getInstance(timeZone);
                        // soff is in seconds and is multiplied by 1000 for milliseconds; for
                        // example, 90 becomes 90000 ms.
                        calendar.setTimeInMillis(soffValue * 1000); // soff是秒级时间戳
                        Date soffDate = calendar.getTime();
                        Objects.toString(soffDate);
                        timeZone.getID();
                        Objects.toString(homeFragment);
                        
                        // 确保切换到首页后，在主线程投递处理
                        if (!(currentFragment instanceof HomeFragment)) {
                            // Checking currentFragment avoids redoing the tab switch when home is
                            // already the current tab.
                            switchToHomeFragment();
                        }
                        
                        // Fragment transactions committed above run asynchronously, so posting to
                        // the main looper hands the date to the task after the messages already
                        // queued, including that transaction. The task receives this activity and
                        // the computed date.
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        mainHandler.post(new o_2(28, this, soffDate));
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }
    }

    /**
     * 设置BlurView的通用配置
     */
    public final void setupBlurView(BlurView blurView, BlurTarget blurTarget, Drawable windowBackground) {
        // A null view, for example when a layout lacks that bar, is skipped, so a single bar can
        // be set up alone.
        if (blurView == null) {
            return;
        }
        
        // 初始化 BlurView
        blurView.setupWith(blurTarget)
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(10f)
                .setOverlayColor(getColor(R.color.common_color_60_opacity));

        // 按背景形状裁剪 BlurView
        blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        blurView.setClipToOutline(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 首页可见时通知首页
        Fragment homeFragment = this.homeFragment;
        // isVisible is true only when the fragment is added and not hidden, so fadeOutOnDateChange
        // is called on each resume only while the home tab is showing.
        if (homeFragment != null && homeFragment.isVisible()) {
            this.homeFragment.fadeOutOnDateChange();
        }
    }

    @Override
    public final void finish() {
        // 在 Activity 结束时清理静态数据
        clearDashboardData();
        super.finish();
    }
    
    /**
     * 清理仪表盘数据
     */
    private void clearDashboardData() {
        ScoreSeries scoreSeries = ScoreSeries.getInstance();
        scoreSeries.loadingFlags.clear();
        scoreSeries.cache.clear();
        TrendStatistics trendStatistics = TrendStatistics.getInstance();
        trendStatistics.reportCache.clear();
        trendStatistics.chartCache.clear();
    }

    /**
     * 切换到主页
     */
    public final void switchToHomeFragment() {
        // Refreshing the fields from the fragment manager first lets an existing tagged home
        // fragment be reused, so only a null field creates a new one.
        findFragments();
        homeTabLayout.setBackgroundResource(R.drawable.selected_tab_background);
        // 取消其他按钮选中状态
        sleepTabLayout.setBackgroundResource(0);
        trendTabLayout.setBackgroundResource(0);
        myTabLayout.setBackgroundResource(0);

        homeIcon.setImageResource(R.drawable.ic_home_selected);
        sleepIcon.setImageResource(R.drawable.ic_sleep_unselected);
        trendIcon.setImageResource(R.drawable.ic_trend_unselected);
        myIcon.setImageResource(R.drawable.selector_my);

        homeLabel.setTextColor(getColor(R.color.font_filter_selector));
        sleepLabel.setTextColor(getColor(R.color.font_filter_selector));
        trendLabel.setTextColor(getColor(R.color.font_filter_selector));
        myLabel.setTextColor(getColor(R.color.font_filter_selector));

        c_2.x("MainActivity  switchHomeFragment  fragment=" + homeFragment);
        // The first switch adds a new HomeFragment under "home_fragment_tag", the tag
        // findFragments looks up. Allowing state loss lets the commit go through even after state
        // was saved.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            // 首次切换时添加首页 Fragment
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = TextHelper.wrapFragmentManager(supportFragmentManager, supportFragmentManager);
            fragmentTransaction.add(R.id.main_fragment_container, homeFragment, "home_fragment_tag");
            fragmentTransaction.commitAllowingStateLoss();
        }

        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction2 = TextHelper.wrapFragmentManager(supportFragmentManager2, supportFragmentManager2);
        // 显示首页，隐藏其它 Fragment
        if (homeFragment != null) {
            fragmentTransaction2.show(this.homeFragment);
        }
        if (sleepFragment != null) {
            fragmentTransaction2.hide(this.sleepFragment);
        }
        if (trendFragment != null) {
            fragmentTransaction2.hide(this.trendFragment);
        }
        if (myFragment != null) {
            fragmentTransaction2.hide(this.myFragment);
        }
        fragmentTransaction2.commitAllowingStateLoss();
        // currentFragment is what handlePushIntent checks before switching tabs.
        currentFragment = homeFragment;
    }

    /**
     * 根据tag值查找Fragment
     */
    public final void findFragments() {
        // Each tag is assigned only when the found fragment has the matching type. A missing tag
        // leaves the field as it was and never resets it to null.
        Fragment tempFragment = getSupportFragmentManager().findFragmentByTag("home_fragment_tag");
        if (tempFragment instanceof HomeFragment) {
            homeFragment = (HomeFragment) tempFragment;
        }
        Fragment tempFragment2 = getSupportFragmentManager().findFragmentByTag("recall_fragment_tag");
        if (tempFragment2 instanceof SleepFragment) {
            sleepFragment = (SleepFragment) tempFragment2;
        }

        Fragment tempFragment3 = getSupportFragmentManager().findFragmentByTag("message_fragment_tag");
        if (tempFragment3 instanceof TrendFragment) {
            trendFragment = (TrendFragment) tempFragment3;
        }

        Fragment tempFragment4 = getSupportFragmentManager().findFragmentByTag("my_fragment_tag");
        if (tempFragment4 instanceof MyFragment) {
            myFragment = (MyFragment) tempFragment4;
        }
    }

    @Override
    public final void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // The first press stores the time and shows a message. A second press within 2000 ms, for
        // example 1500 ms later, runs the default back action. A press after 2500 ms counts as a
        // new first press. Resetting to 0 makes the press after an exit start the cycle again.
        if (lastBackPressTime != 0 && (currentTime - lastBackPressTime) < 2000) {
            // 如果两次返回按钮的时间间隔小于2秒，退出应用程序
            lastBackPressTime = 0;
            if (!isFinishing()) {
                super.onBackPressed();
            }
        } else {
            // 记录第一次返回按钮的时间
            lastBackPressTime = currentTime;
            // 显示提示信息
            t0_2.k(R.string.double_check_login_out);
        }
    }

    @Override
    public final void onDestroy() {
        // 清理订阅
        disposables.clear();
        // Unregisters this activity from the default EventBus before the base class destroys it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // setIntent makes getIntent return the new intent, so the extras that handlePushIntent
        // removes are removed from the stored intent.
        super.onNewIntent(intent);
        // 更新当前 Intent
        setIntent(intent);
        // 处理新的 Intent（从推送通知点击跳转）
        handlePushIntent(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001 && grantResults.length > 0) {
            int result = grantResults[0];
        }
    }
}
