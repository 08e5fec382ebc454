/*
 * Runs the launch screen. onCreate posts delayed messages to its own handler, registers for bus
 * events and starts a countdown that fills a progress bar: 5 s for premium users and 10 s
 * otherwise. LauncherHandler runs each step by message number. Message 6 builds the bottom
 * navigation and pager, and 18 logs due work entries. Message 19 is sent when the countdown ends,
 * or earlier once ads report ready, and it either posts AppAdTask or calls loadAds. loadAds goes
 * through initConsent, which swaps in the guide page, may show the privacy dialog, schedules 4 and
 * 17 and requests consent info. loadAds then schedules 9 and shows an interstitial unless the user
 * is premium. onDestroy cancels the countdown and all pending messages.
 */
package com.game.football;

import adapter.MainPagerAdapter;

import admob.AdManager;
import admob.InterstitialProvider;

import ads.AdLoader;

import android.coloring.tm.monetize.yandex.YandexAds;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.SharedState;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SharedCallback;

import com.game.football.http.RequestClient;
import com.game.football.http.WorkEntry;
import com.game.football.http.WorkRegistry;
import com.game.football.item.AppConfig;
import com.game.football.item.DataResponseEvent;
import com.game.football.item.UINotifyEvent;
import com.game.football.tmbottomnavigation.BottomNavigation;
import com.game.football.tmbottomnavigation.BottomNavigationViewPager;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import config.AppState;
import config.ConfigRequest;

import app.dialog.ExitDialog;
import app.dialog.PrivacyPolicyDialog;
import dialog.RateUsDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import fragments.TabFragment;

import java.util.ArrayList;
import java.util.List;

import navigation.NavItem;

import org.greenrobot.eventbus.ThreadMode;

import tasks.AppAdTask;
import app.listeners.BackgroundTask;
import app.listeners.BottomNavListener;
import app.listeners.FirebaseSubscribeTask;
import app.listeners.LauncherAdListener;
import app.listeners.LauncherInitTask;

import utils.Analytics;
import utils.CountdownTimer;
import utils.LaunchHelper;
import utils.SpCache;
import utils.SpUtil;

public class Launcher extends AppCompatActivity {

    public static final int defaultCmd;
    /**
     * Three tabs are created in message 6 and appended to the bottom navigation's own item list.
     */
    public final ArrayList<NavItem> navItems = new ArrayList<>();
    public BottomNavigation bottomNavigation;
    public BottomNavigationViewPager viewPager;
    /**
     * Set to the adapter's main fragment once the pager exists.
     */
    public TabFragment currentFragment;
    /**
     * Null until message 6 builds the pager; onDataConsumer checks for that.
     */
    public MainPagerAdapter pagerAdapter;
    /**
     * Becomes true on a tick once YandexAds.loadedAds is non-empty while GameApp.useYandexAds is
     * set; message 19 then takes the AppAdTask path.
     */
    public boolean yandexAdLoaded = false;
    /**
     * Counts countdown ticks; the ready-ads check starts on the 100th tick and runs on every tick
     * after it.
     */
    public int tickCount = 0;
    public ProgressBar progressBar;
    /**
     * Kept so that the early exit in onTick and onDestroy cancel this same timer.
     */
    public CountdownTimer progressTimer;
    /**
     * Created with the activity on the main thread, so every message below is handled there.
     */
    public final LauncherHandler handler = new LauncherHandler();

    static {
        defaultCmd = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final LauncherHandler handler = this.handler;

        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_launcher);

            LaunchHelper.setup(this);

            // Navigation setup (6) waits 500 ms and the work check (18) waits 1500 ms. If
            // setContentView throws, neither message is sent.
            handler.sendEmptyMessageDelayed(6, 500L);
            handler.sendEmptyMessageDelayed(18, 1500L);

            AdLoader.init(this);

            EventBus.getDefault().register(this);

            // startProgressTimer looks up the progress bar, so it must run after setContentView.
            startProgressTimer();

        } catch (Exception e) {
            e.printStackTrace();

            // Launch failures are reported under the event unexpected, with the stack trace as the
            // value.
            Analytics.logEventValue("unexpected", "launch:" + Analytics.stackTraceOf(e));
        }
    }

    public final void startProgressTimer() {
        // The launcher ad loads only when the config's launcher value is 1 and the user is not
        // premium.
        if (AppConfig.getIns().getLauncher() == 1 && !SharedState.isPremium(this)) {
            AdLoader.load(this, new LauncherAdListener(this), "ca-app-pub-0000000000000000/2222222222");
        }
        progressBar = findViewById(R.id.progressBar);
        // total is 5000 ms when SharedState.isPremium(this) is true and 10000 ms otherwise. The bar's max uses
        // the same value, so progress is in milliseconds.
        int total = SharedState.isPremium(this) ? 5000 : 10000;
        progressBar.setMax(total);
        CountdownTimer timer = new CountdownTimer(total) {
            @Override
            public final void onTick(long millisUntilFinished) {
                tickCount++;
                // Progress is the elapsed time: with total 10000 and 7500 ms left, the bar shows
                // 2500.
                int progress = (int) (total - millisUntilFinished);
                progressBar.setProgress(progress);
                // The first 99 ticks only move the bar.
                if (tickCount < 100) {
                    return;
                }

                // Without useYandexAds the flag keeps its value, which starts false.
                if (GameApp.useYandexAds)
                    yandexAdLoaded = !YandexAds.loadedAds.isEmpty();
                if (yandexAdLoaded) {
                    // Cancelling under the timer's lock and removing message 1 stop further ticks
                    // before 19 is sent directly.
                    CountdownTimer running = progressTimer;
                    synchronized (running) {
                        running.cancelled = true;
                        running.handler.removeMessages(1);
                    }
                    Launcher.this.handler.sendEmptyMessage(19);
                }
            }
        };
        progressTimer = timer;
        // When the countdown runs out it delivers this message, so 19 reaches this activity's
        // handler.
        timer.finishMessage = handler.obtainMessage(19);

        // start the countdown
        synchronized (timer) {
            // The stop time is measured on elapsedRealtime, so wall-clock changes do not shift it,
            // and message 1 on the timer's handler drives the ticks. A non-positive length would
            // jump straight to 19, which never happens with a 5000 or 10000 total.
            timer.cancelled = false;
            if (timer.millisInFuture <= 0L) {
                handler.sendEmptyMessage(19);
            } else {
                timer.stopTimeInFuture = SystemClock.elapsedRealtime() + timer.millisInFuture;
                Handler timerHandler = timer.handler;
                timerHandler.sendMessage(timerHandler.obtainMessage(1));
            }
        }

        Context context = this.getApplicationContext();
        ConfigRequest configure = new ConfigRequest(context);
        // The same config request is sent again from loadAds.
        RequestClient.send(RequestClient.instance, configure);
    }

    public final class LauncherHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Each case is one launch step keyed by message number, and unknown numbers are
            // ignored.
            switch (msg.what) {
                case 6: {
                    final Launcher app = Launcher.this;
                    Analytics.logEvent("game_open");
                    // notify_open is logged only when the src extra equals src_notify, with the
                    // dot extra as its value.
                    if (getIntent().hasExtra("src") && "src_notify".equals(getIntent().getStringExtra("src")))
                        Analytics.logEventValue("notify_open", getIntent().getStringExtra("dot"));

                    SharedState.applyConfig();

                    try {
                        // Fragments the manager already holds, such as ones restored with
                        // savedInstanceState, are detached before the new adapter is set.
                        app.detachFragments();

                        app.bottomNavigation = findViewById(R.id.bottomNavigation);
                        app.viewPager = findViewById(R.id.viewPager);
                        app.viewPager.setOffscreenPageLimit(3);

                        final NavItem item_home = new NavItem(R.string.menu_hor_ar, R.drawable.sel_home_icon);
                        final NavItem item_plats_2 = new NavItem(R.string.menu_ver_ar, R.drawable.sel_surf_icon);
                        final NavItem item_set = new NavItem(R.string.menu_me, R.drawable.sel_me_icon);

                        navItems.add(item_home);
                        navItems.add(item_plats_2);
                        navItems.add(item_set);

                        ArrayList<NavItem> items = bottomNavigation.items;
                        // More than five items only triggers a warning, and every item is still
                        // added. With three new items it fires only if the list already held three
                        // or more.
                        if (navItems.size() > 5 || navItems.size() + items.size() > 5) {
                            Log.w("AHBottomNavigation", "The items list should not have more than 5 items");
                        }
                        items.addAll(navItems);
                        bottomNavigation.createItems();
                        bottomNavigation.setColored(false);
                        bottomNavigation.setForceTint(false);
                        bottomNavigation.setTitleState(BottomNavigation.TitleState.ALWAYS_HIDE);
                        bottomNavigation.setTranslucentNavigationEnabled(true);
                        bottomNavigation.setBehaviorTranslationEnabled(false);

                        bottomNavigation.setOnTabSelectedListener(new BottomNavListener(app));

                        app.viewPager.setOffscreenPageLimit(3);
                        pagerAdapter = new MainPagerAdapter(app.getSupportFragmentManager());
                        app.viewPager.setAdapter(pagerAdapter);
                        currentFragment = pagerAdapter.mainFragment;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The init task sits after the catch, so it starts even if the navigation
                    // setup threw.
                    new Thread(new LauncherInitTask(Launcher.this)).start();
                    break;
                }
                case 19: {
                    final Launcher app = Launcher.this;
                    // The bar is filled to max here, which also covers an early finish from
                    // onTick.
                    progressBar.setProgress(progressBar.getMax());

                    // AppAdTask runs only when ads were found ready and LaunchHelper.isBlocked is
                    // false; otherwise loadAds runs, which brings consent and the follow-up
                    // messages.
                    if (yandexAdLoaded && !LaunchHelper.isBlocked()) {
                        AppAdTask appAdTask = new AppAdTask(app);
                        // This Handler uses the main looper because handleMessage runs on the main
                        // thread; the task runs 500 ms later.
                        new Handler().postDelayed(appAdTask, 500);
                    } else {
                        loadAds();
                    }
                    break;
                }
                case 17: {
                    new Thread(new BackgroundTask(0)).start();
                    break;
                }
                case 4: {
                    final Launcher app = Launcher.this;
                    // Preloads the video placement and loads the interstitial placement without a
                    // listener; initConsent schedules this message only for non-premium users.
                    AdLoader.preload(0, app, SharedState.videoPlacement);
                    AdLoader.load(app, null, SharedState.interstitialPlacement);
                    break;
                }
                case 18: {
                    final Launcher app = Launcher.this;
                    WorkRegistry registry = WorkRegistry.getInstance();
                    app.getApplicationContext();
                    for (String className : registry.works.keySet()) {
                        WorkEntry entry = registry.works.get(className);
                        // An entry's action is logged when registry.isDue, keyed by the class's
                        // canonical name and the entry's period, says the entry is due.
                        if (registry.isDue(entry.workClass.getCanonicalName(), entry.period)) {
                            Analytics.logAction(entry.actionId);
                        }
                    }
                    break;
                }
                case 9: {
                    // An empty or missing sp:firebase:sub value starts the subscribe task, and any
                    // stored value skips it.
                    String fba = SpUtil.getString(Launcher.this, "sp:firebase:sub", "");
                    if (TextUtils.isEmpty(fba)) {
                        new Thread(new FirebaseSubscribeTask(Launcher.this)).start();
                    }
                    break;
                }
                case 10001: {
                    final Launcher app = Launcher.this;

                    try {
                        // Today's date is stored first, then the rate dialog shows unless
                        // p_is_rated_us is true; a failure in either step is only printed.
                        String yymmdd = SharedState.today();
                        SpUtil.putString(app, "sp:year:month:day", yymmdd);

                        boolean rated = SpUtil.getBoolean(app, "p_is_rated_us", false);
                        if (!rated)
                            new RateUsDialog(app).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Runs from message 19 on the main thread. Message 9 follows 5 s later, and ads load only when
     * SharedState.isPremium is false.
     */
    public final void loadAds() {
        final Launcher app = Launcher.this;

        try {
            // Consent runs first, so the guide page and messages 4 and 17 are set up before the
            // config request and ad loading below.
            initConsent();

            Context context = this.getApplicationContext();
            ConfigRequest configure = new ConfigRequest(context);
            RequestClient.send(RequestClient.instance, configure);
            app.handler.sendEmptyMessageDelayed(9, 5000);
            if (!SharedState.isPremium(app)) {
                if (GameApp.useYandexAds) {
                    YandexAds.load(app, "R-M-0000000-0");
                } else {
                    // AdManager.instance is created lazily on first use, which happens here on the
                    // main thread.
                    if (AdManager.instance == null) {
                        AdManager.instance = new AdManager();
                    }
                    AdManager manager = AdManager.instance;
                    ((InterstitialProvider) manager.provider).show(app, null, "ca-app-pub-0000000000000000/1111111111");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initConsent() {
        Launcher activity = this;

        try {
            View loadingPage = findViewById(R.id.loading_page);

            loadingPage.setVisibility(View.GONE);
            View guidePage = findViewById(R.id.guide_page);
            guidePage.setVisibility(View.VISIBLE);

            Analytics.logEvent("list_enter");
            {

                SharedPreferences sp = SpUtil.getPreferences(activity);
                int n = 0;
                // The privacy counter may be stored as an int or as a string. getInt throws on a
                // string value, so the string is parsed instead, and any further failure counts as
                // 0.
                try {
                    n = sp.getInt("sp:privacy:show", 0);
                } catch (Exception e) {
                    try {
                        n = Integer.valueOf(sp.getString("sp:privacy:show", null));
                    } catch (Exception e2) {
                        n = 0;
                    }
                }

                // Only a count of 0 shows the dialog; this method never writes the counter.
                boolean showNotice = (n == 0);
                if (showNotice) {
                    // SpCache.preferences can be null, and then the new:feature flag is left
                    // untouched.
                    SharedPreferences i_new = SpCache.preferences;
                    if (i_new != null) {
                        SharedPreferences.Editor i_new_ed = i_new.edit();
                        i_new_ed.putBoolean("new:feature", false);
                        i_new_ed.apply();
                    }

                    PrivacyPolicyDialog ppd = new PrivacyPolicyDialog(activity);
                    ppd.show();
                }
            }
            boolean withoutAd = SharedState.isPremium(activity);
            final LauncherHandler handler = this.handler;
            if (!withoutAd) {
                // Message 4 follows after 5 s unless SharedState.isPremium is true. Message 17 follows after 3 s
                // in every case.
                handler.sendEmptyMessageDelayed(4, 5000L);
            }

            handler.sendEmptyMessageDelayed(17, 3000L);

            // The debug settings builder gets only the activity, with no other option set.
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                    .build();

            // users are not tagged as under the age of consent
            ConsentRequestParameters params = new ConsentRequestParameters
                    .Builder()
                    .setConsentDebugSettings(debugSettings)
                    .setTagForUnderAgeOfConsent(false)
                    .build();

            // The consent update reports success to SharedCallback and failure to the listener;
            // their numeric arguments are passed as given.
            UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
                    activity,
                    params,
                    new SharedCallback(activity, 6),
                    new com.applovin.impl.sdk.ad.ConsentFailureListener(2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void detachFragments() {
        final FragmentManager fm = this.getSupportFragmentManager();

        List<Fragment> fragments = fm.getFragments();
        // An empty fragment list starts no transaction.
        if (fragments.size() > 0) {

            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fragments) {
                ft.detach(f);
            }
            // The commit is skipped once state is saved, because FragmentTransaction.commit throws
            // IllegalStateException after onSaveInstanceState.
            if (!fm.isStateSaved())
                ft.commit();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 64207 is handled, and -1 is Activity.RESULT_OK.
        if (requestCode == 64207) {
            if (resultCode == -1 && data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                if (bundle.containsKey("com.facebook.platform.protocol.RESULT_ARGS")) {
                    Bundle results = bundle.getBundle("com.facebook.platform.protocol.RESULT_ARGS");
                    // A share counts only when didComplete is true and no completionGesture key is
                    // present; AppState.isAppShare chooses which event is logged.
                    if (results.containsKey("didComplete") && results.getBoolean("didComplete")) {
                        if (!results.containsKey("completionGesture")) {
                            boolean isApp = AppState.isAppShare;
                            if (isApp)
                                Analytics.logEvent("app_share_fb");
                            else Analytics.logEvent("pic_share_fb");
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.detachFragments();
        // Unregistering stops the bus from delivering events to this destroyed activity or keeping
        // a reference to it.
        EventBus.getDefault().unregister(Launcher.this);
        // The countdown and pending launch messages stop, so nothing runs on the destroyed
        // activity.
        if (progressTimer != null) {
            synchronized (progressTimer) {
                progressTimer.cancelled = true;
                progressTimer.handler.removeMessages(1);
            }
        }
        // A null token removes every pending message and callback, such as the delayed 4, 9, 17
        // and 10001.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onBackPressed() {
        // Back always opens the exit dialog, and super.onBackPressed is not called.
        new ExitDialog(this).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUINotifyEvent(UINotifyEvent event) {

        // Type 0 schedules the rate step 10001 after 2 s; other types are ignored.
        if (event.getType() == 0) {
            handler.sendEmptyMessageDelayed(10001, 2000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataConsumer(DataResponseEvent event) {

        int type = event.getCmd();
        // Commands 0, 1 and 2 go to the first pager fragment; events that arrive before message 6
        // sets the adapter are dropped.
        if (type == 0 || type == 1 || type == 2) {
            if (pagerAdapter != null) {
                pagerAdapter.fragments.get(0).onDataResponse(event.getCmd());
            }

        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked. Request 0 logs action 4, and request 1 logs action 5.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 0) {
                Analytics.logAction(4);
            } else if (requestCode == 1) {
                Analytics.logAction(5);
            }
        }
    }
}
