/*
 * Hosts a four-tab screen that swaps fragments in one container and hands the shared view model to
 * each fragment it creates. onCreate wires the tab listener, registers the activity as its own
 * fragment-change listener and interceptor, and observes the model's permissionStates and screen
 * data. onResume and onRequestPermissionsResult push new permission states into the model, and the
 * observer turns the granted ones into initialize calls. A banner ad is scheduled three minutes
 * after creation, and the ad view follows the activity's pause, resume and destroy calls.
 */
package com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.Toast
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.material.tabs.TabLayout
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.App
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2core.FetchObserver
import com.tonyodev.fetch2core.Reason
import app.AppUtils
import app.base.BaseActivity
import app.ui.main.BannerAdLoader
import app.ui.main.MainViewModel
import app.ui.main.menu.MenuFragment
import app.moreapps.list.MoreAppsFragment
import app.ui.otgcheck.OtgCheckFragment
import app.usb.details.UsbDetailsFragment
import androidx.fragment.app.Fragment
import java.io.File

class MainActivity : BaseActivity(),
        BaseActivity.OnFragmentChangedListener,
        BaseActivity.Interceptor, FetchObserver<Download> {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Starts at 0, so the first back press is always far outside the window and only shows the
     * toast.
     */
    private var lastBackPressTime: Long = 0
    private var backPressIntervalMs: Int = 2500
    var adView: AdView? = null

    /**
     * Lazy so the lookup happens after setContentView; it is first read inside the delayed ad
     * runnable.
     */
    private val container by lazy { findViewById<FrameLayout>(R.id.ad_view_container) }
    /**
     * Bound to the main looper so the delayed ad check runs on the UI thread; onDestroy clears its
     * queue.
     */
    private val handler = Handler(Looper.getMainLooper())

    object InitCompleteListener : OnInitializationCompleteListener {
        override fun onInitializationComplete(status: InitializationStatus) {}
    }


    override fun onChanged(data: Download, reason: Reason) {

    }

    /**
     * Every changed fragment is published to viewModel.messages first; only the four known types
     * are mapped to a label, and any other type returns early after the message is already set.
     */
    override fun onFragmentChanged(fragment: Fragment) {

        viewModel.messages.setValue(fragment)

        val name = when (fragment) {
            is OtgCheckFragment -> "otg"
            is MoreAppsFragment -> "MoreApps"
            is UsbDetailsFragment -> "Tutorial"
            is MenuFragment -> "Menu"
            else -> return
        }

        // interceptor is this activity after onCreate, so transform hands the label back
        // unchanged.
        interceptor?.transform(name)
    }

    /**
     * Identity: returns its argument as given, so "otg" comes back as "otg".
     */
    override fun <T> transform(o: T): T {
        return o
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        supportActionBar?.apply {
            setIcon(R.drawable.ic_usb);setTitle("USB OTG Checker")
        }

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this@MainActivity, InitCompleteListener)

        // 180000 ms is three minutes; foreground and screen state are checked when the timer
        // fires, not at creation, using isInteractive on API 21+ and isScreenOn below that.
        handler.postDelayed({
            if (!App.isInBackground) {
                val pm = (getSystemService(POWER_SERVICE) as PowerManager)
                val isScreenOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) pm.isInteractive else pm.isScreenOn
                if (isScreenOn) {
                    // Queued on the container view, so the loader runs on the UI thread after
                    // pending view work.
                    container?.post(BannerAdLoader(this))
                }
            }
        }, 180000)

        // Shows the first tab's fragment, tagged "OTG", before any tab event fires.
        switchFragment(R.id.main_container, OtgCheckFragment(viewModel), "OTG")
        listener = this
        interceptor = this
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Each selection builds a new fragment instance; a null tab or a position outside
                // 0..3 returns without switching.
                val page = when (tab?.position) {
                    0 -> (OtgCheckFragment(viewModel) to "OTG")
                    1 -> (UsbDetailsFragment(viewModel) to "USB")
                    2 -> (MoreAppsFragment(viewModel) to "APPS")
                    3 -> (MenuFragment(viewModel) to "MENU")
                    else -> return
                }

                switchFragment(R.id.main_container, page.first, page.second)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
        // Requested does nothing, so after a denial setup waits until a later resume reports
        // access as held.
        viewModel.permissionStates.observe(this, {
            when (it) {
                is MainViewModel.PermissionState.Checked -> {
                    // Checked carries a flag; a true flag means access is already held, so setup
                    // runs as for Granted.
                    if (it.granted) {
                        initialize()
                    }
                }

                is MainViewModel.PermissionState.Requested -> {

                }

                is MainViewModel.PermissionState.Granted -> {
                    initialize()
                }
            }
        })


        viewModel.screen.observe(this, {
            when (it) {
                is MainViewModel.Screen.Tutorial -> {
                    // A missing or empty video id selects tab 1 instead, whose selection listener
                    // then swaps in UsbDetailsFragment.
                    if (preferencesLazy.value.getMedia()?.getYoutubeId().isNullOrEmpty()) {
                        findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(1)?.select()
                    } else {
                        // The player reads these values from its companion, so they must be set
                        // before startActivity.
                        FullScreenPlayerActivity.apply {

                            videoId = (preferencesLazy.value.getMedia()?.getYoutubeId()
                                    ?: "TICUAaoDTO4")
                            startSeconds = 0.0f
                        }
                        startActivity(Intent(this, FullScreenPlayerActivity::class.java))
                    }
                }
            }
        })
    }


    // Runs once storage access is available; nothing is set up here yet
    private fun initialize() {
        this::class.java
    }


    /**
     * Handled items still fall through to super, whose return value is reported.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_more_apps -> {
                try {
                    // Tries the store app's market scheme first; if no activity handles it, the
                    // catch opens the web store address.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleStudio")))
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=DEVELOPER_ID")))
                }
            }
            R.id.action_rate -> AppUtils.rateApp(this)
            R.id.action_share -> {
                try {
                    // publicSourceDir is the installed package file, which is sent as a stream
                    // with the package-archive MIME type; any failure is only logged.
                    val pi = packageManager.getApplicationInfo(packageName, 0)
                    val srcFile = File(pi.publicSourceDir)
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile))
                    intent.type = "application/vnd.android.package-archive"
                    startActivity(Intent.createChooser(intent, "Share via:"))
                } catch (e: Exception) {
                    Log.e("ShareApp", e.message ?: "")
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 1001 with a granted first result gives Granted; other codes or an
        // empty result array, as when the dialog is dismissed, give Requested.
        val state = if (requestCode == 1001 && grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            MainViewModel.PermissionState.Granted()
        } else {
            MainViewModel.PermissionState.Requested()
        }
        viewModel.permissionStates.setValue(state)
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
        // Below API 23 permissions are granted at install, so Checked(true) is reported there
        // without a runtime check.
        viewModel.permissionStates.setValue(MainViewModel.PermissionState.Checked(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || androidx.core.content.ContextCompat.checkSelfPermission(this@MainActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED))
    }

    override fun onBackPressed() {
        // Example: a press at t=10000 stores 10000; a press at t=12000 meets 10000+2500>12000 and
        // finishes, while one at t=13000 only shows the toast again.
        if (lastBackPressTime + backPressIntervalMs > System.currentTimeMillis()) finish()
        else
            Toast.makeText(this, "Click back again to exit", Toast.LENGTH_SHORT).show()

        // Updated in both branches, so each toast restarts the 2500 ms window.
        lastBackPressTime = System.currentTimeMillis()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onDestroy() {
        adView?.destroy()
        // Drops the pending three-minute ad runnable so it cannot run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        // The ad is paused before super.onPause, mirroring onResume, where it resumes after super.
        adView?.pause()
        super.onPause()
    }
}
