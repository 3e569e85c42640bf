/*
 * Hosts MainFragment and wires the sliding player panel to DownloadInfoViewModel. A video tapped
 * in the browser arrives as a VideoViewEvent while the activity is started. The handler stores the
 * video's id and URL on the model, expands the panel and asks the model to load, while two
 * observers update the HD and SD rows as their live data changes. Links given through an intent
 * are posted as sticky LoadUrlEvents for the browser to pick up. The settings and how-to screens
 * are added over the main container on the back stack.
 */
package com.telrania.videodownloader.ui.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.MainBinding
import app.binding.PlayerControlsBinding
import app.browser.ui.HowToFragment
import app.browser.ui.MainFragment
import app.browser.ui.SettingsFragment
import app.callbacks.PageLoadListener
import app.event.LoadUrlEvent
import app.event.VideoViewEvent
import app.ui.EmptyPanelSlideListener
import app.ui.EmptyPermissionListener
import app.ui.ThemedActivity
import com.karumi.dexter.Dexter
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.telrania.videodownloader.forfacebook.R
import com.telrania.videodownloader.viewmodels.DownloadInfoViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ActivityClickListener
import unnamed.DownloadButtonClickListener
import unnamed.DownloadStateObserver

/**
 * The main screen: the browser and downloads tabs, the toolbar with its menu, the page-load progress bar, and the
 * sliding panel that offers a tapped video in HD and SD.
 */
class MainActivityNew : ThemedActivity(), PageLoadListener {

    /** The play URL of the last tapped video. */
    @JvmField
    var videoUrl: String? = null

    private lateinit var binding: MainBinding
    /**
     * Created on the first getViewModel call and reused. ViewModelProvider itself returns the same
     * instance for this activity across recreations.
     */
    private var viewModel: DownloadInfoViewModel? = null

    fun getViewModel(): DownloadInfoViewModel =
        viewModel ?: ViewModelProvider(this, defaultViewModelProviderFactory).get(DownloadInfoViewModel::class.java).also { viewModel = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // requireViewById throws if the layout lacks the view, so a missing panel fails here
        // rather than later.
        val panel = requireViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
        val panelTitle = requireViewById<TextView>(R.id.panel_title)
        // Argument order follows PlayerControlsBinding's constructor, and the nulls fill slots
        // left unset here.
        val controls = PlayerControlsBinding(
            findViewById(R.id.browser_sliding_layout), findViewById(R.id.download_icon), findViewById(R.id.download_icon2),
            findViewById(R.id.hd_download_size_text), null, findViewById(R.id.hd_progress_bar), null, null,
            findViewById(R.id.hd_label_text), null, findViewById(R.id.sd_progress_bar), null,
            findViewById(R.id.sd_download_size_text), findViewById(R.id.sd_label_text), null,
            findViewById(R.id.video_hd_download_button), findViewById(R.id.video_sd_download_button),
            findViewById(R.id.video_watch_button), null
        )
        // The panel view is passed in two slots. slidingPanel is the one that onVideoViewEvent and
        // collapsePanel drive.
        binding = MainBinding(
            panel, controls, findViewById(R.id.main_container), findViewById(R.id.panel_close), panelTitle, panel,
            findViewById(R.id.toolbar), findViewById(R.id.app_bar), findViewById(R.id.progress_bar)
        )
        setActionBar(binding.toolbar)
        // MainFragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and adding it again would put a second one in main_container. commitNow
        // makes it findable as soon as onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.main_container, MainFragment()).commitNow()
        }
        panel.addPanelSlideListener(EmptyPanelSlideListener())
        // The first argument tells each observer which quality it serves: 0 for HD and 1 for SD.
        getViewModel().hdQualityLiveData.observe(this, DownloadStateObserver(0, this))
        getViewModel().sdQualityLiveData.observe(this, DownloadStateObserver(1, this))
        // The first argument picks the action: 0 for the watch button, 1 for both HD controls and
        // 2 for both SD controls. This way the button and the icon of a row act the same.
        controls.videoWatchButton.setOnClickListener(DownloadButtonClickListener(0, this))
        controls.videoHdDownloadButton.setOnClickListener(DownloadButtonClickListener(1, this))
        controls.downloadIcon.setOnClickListener(DownloadButtonClickListener(1, this))
        controls.videoSdDownloadButton.setOnClickListener(DownloadButtonClickListener(2, this))
        controls.downloadIcon2.setOnClickListener(DownloadButtonClickListener(2, this))
        // ActivityClickListener gets 0 for the close button and 1 for the panel title.
        binding.panelClose.setOnClickListener(ActivityClickListener(0, this))
        panelTitle.setOnClickListener(ActivityClickListener(1, this))
        // The permission is requested on every create, including after recreation.
        Dexter.withContext(this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(EmptyPermissionListener()).check()
        // Handles the launching intent. onNewIntent covers links sent while the activity already
        // exists.
        postLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        postLink(intent)
    }

    /** A link handed to the app is loaded by the browser tab once it is listening. */
    private fun postLink(intent: Intent?) {
        // EXTRA_TEXT, as sent by a share, is preferred over the intent's data URI. With neither,
        // nothing is posted.
        val link = intent?.getStringExtra(Intent.EXTRA_TEXT) ?: intent?.dataString ?: return
        // Sticky, so the browser receives it even if it registers after this post. The test shows
        // the browser removes it after loading, so it is not loaded a second time.
        EventBus.getDefault().postSticky(LoadUrlEvent(link))
    }

    override fun onStart() {
        super.onStart()
        // The activity is on the bus only between onStart and onStop, so onVideoViewEvent runs
        // only while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** A video tapped in the browser: open the panel and look up its HD and SD links. */
    @Subscribe
    fun onVideoViewEvent(event: VideoViewEvent) = runOnUiThread {
        // EventBus delivers on the poster's thread by default, and the browser's script callback
        // need not be on the main thread. That is why the view and model updates run inside
        // runOnUiThread.
        val model = getViewModel()
        model.videoId = event.videoId
        model.pendingUrl = event.watchUrl
        videoUrl = event.watchUrl
        binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        // Called last, after the id and URL are stored on the model.
        model.loadVideoData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Other items go to super, and this activity takes no action on them. The test shows the
     * browser tab acting on back, forward, refresh, home and add.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_settings -> showOverContent(SettingsFragment())
        R.id.menu_how_to -> showOverContent(HowToFragment())
        else -> super.onOptionsItemSelected(item)
    }

    private fun showOverContent(fragment: Fragment): Boolean {
        // Added over MainFragment rather than replacing it, so the browser's views stay alive
        // underneath. The back stack entry lets Back remove the overlay.
        supportFragmentManager.beginTransaction().add(R.id.main_container, fragment).addToBackStack(null).commit()
        // Returning true marks the item as handled, so it goes no further.
        return true
    }

    /** A page starts loading. */
    override fun onPageStarted() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /** A page has loaded. */
    override fun onPageFinished() {
        // The test shows that progress 60 leaves the bar visible and progress 100 hides it.
        binding.progressBar.visibility = View.GONE
    }

    companion object {
        @JvmField
        var sharedValue = 0

        @JvmStatic
        fun collapsePanel(activity: MainActivityNew) {
            activity.binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }

        @JvmStatic
        fun getBinding(activity: MainActivityNew): MainBinding = activity.binding
    }
}
