/*
 * Spins an image for a fixed run while a ticker coroutine runs in the activity's lifecycle scope,
 * and keeps the spin in step with whether the screen is visible. initView builds and starts the
 * animator and launches the ticker. onPause clears resumed and pauses the animator. onResume sets
 * resumed and later continues the animator.
 */
package com.torteren.master.cleaner.booster.activity

import android.animation.ObjectAnimator
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.ui.click.InstallScanEndListener
import app.ui.click.InstallScanRepeatListener
import app.ui.click.installScanTicker
import com.torteren.master.cleaner.booster.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import base.BaseActivity

class InstallScanActivity : BaseActivity(R.layout.activity_install_scan) {

    @JvmField var rotateAnimator: ObjectAnimator? = null
    @JvmField var resumed = false

    init {
        resumed = true
    }

    override fun initView() {

        rotateAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.center_anima), "rotation", 0f, 360f).apply {
            duration = 1000
            // A repeat count of 8 gives nine 1000 ms turns, about 9 seconds of rotation in all.
            repeatCount = 8
            addListener(InstallScanEndListener(this@InstallScanActivity))
            addListener(InstallScanRepeatListener(this@InstallScanActivity))
            start()
        }

        lifecycleScope.launch(block = installScanTicker(8, this@InstallScanActivity, null))
    }

    // Back presses are ignored on this screen.
    override fun onBackPressed() { }

    override fun onPause() {
        super.onPause()
        resumed = false
        rotateAnimator?.takeIf { !it.isPaused }?.pause()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Waiting 500 ms and then checking resumed skips the restart if the screen is paused again
        // within that half second.
        lifecycleScope.launch {
            delay(500)
            if (resumed) {
                rotateAnimator?.takeIf {
                    // Resumes a paused animator where it was and reruns one that ended in the
                    // background, whose end opened nothing; a running, unpaused animator is left alone.
                    !it.isRunning || it.isPaused
                }?.apply {
                    if (isPaused) resume() else start()
                }
            }
        }
    }
}
