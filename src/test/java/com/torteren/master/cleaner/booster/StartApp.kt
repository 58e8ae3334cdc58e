package com.torteren.master.cleaner.booster

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.BatteryManager
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The start command (README), not a test of its own: starts the app as Android does. Robolectric creates the
 * application, this starts the manifest's launcher activity and runs the main looper, follows each activity that
 * comes to the front, prints its class name and saves a PNG of each screen under target/. Only the host's part is
 * done here (the sticky battery broadcast every device has). Where Robolectric's native graphics runtime is missing
 * (Arm Linux), Android's canvas draws nothing, so the screen is sketched with java.awt instead (see [sketch]).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    /**
     * Only the host's part of a start is sent here: the sticky battery broadcast every device has.
     */
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // With no sticky battery intent, registering for it returns null, so battery screens would
        // have nothing to read. The units are BatteryManager's: 80 of 100 is 80%, 4100 mV is 4.1
        // V, and 310 tenths of a degree is 31.0 °C.
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 310).putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
        )
        // Screens go to <start.out>/screens, or to target/screens when the property is unset.
        val out = File(System.getProperty("start.out") ?: "target", "screens").apply { mkdirs() }
        // This is null when the manifest has no launcher activity; the loop then never runs.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // The budget is in simulated seconds and is shared by all screens, not set per screen. A
        // value that is not a number throws NumberFormatException.
        val seconds = (System.getProperty("start.seconds") ?: "30").toLong()
        var left = seconds
        var step = 0
        var current: ActivityController<out Activity>? = null
        while (intent != null && left > 0) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // The covered screen is paused and stopped but not destroyed, as when a new activity
            // comes in front of it.
            current?.pause()?.stop()
            current = Robolectric.buildActivity(type, intent).setup()
            val activity = current.get()
            println("screen ${++step}: ${type.name}")
            // This is cleared so the inner loop waits for the screen's own next start.
            intent = null
            // Each pass advances the main looper's clock by one second and runs what falls due. A
            // start may go through the activity or through the application context, so both queues
            // are checked.
            while (intent == null && left > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                left--
                intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            }
            // The screen is saved after it started the next one or the budget ran out, so the PNG
            // shows its last state.
            save(activity, File(out, "$step-${type.simpleName}.png"))
        }
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        // An unlaid view has no size and gives no file.
        if (view.width == 0 || view.height == 0) return
        // Only the native graphics mode draws real pixels on a Canvas.
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } else {
            ImageIO.write(sketch(view), "png", file)
        }
        println("  saved ${file.path}")
    }

    /**
     * A plain stand-in for the renderer: each shown view's background colour, a progress bar's track and its filled
     * part in the theme's accent colour, bitmap images, and text in its colour and size on one line (centred where the
     * view centres it or where Robolectric's measure made the view narrower than the text).
     */
    private fun sketch(root: View): BufferedImage {
        // This lets AWT draw without a display, as long as it is set before AWT first starts.
        System.setProperty("java.awt.headless", "true")
        val image = BufferedImage(root.width, root.height, BufferedImage.TYPE_INT_ARGB)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        // If the theme lacks colorAccent, data stays 0 and the filled part of a bar is
        // transparent.
        val accent = TypedValue().also { root.context.theme.resolveAttribute(android.R.attr.colorAccent, it, true) }.data
        fun paint(view: View) {
            // Returning here also skips every child of a hidden or unsized view.
            if (view.visibility != View.VISIBLE || view.width == 0 || view.height == 0) return
            // Window coordinates let every view be drawn on the one root image without adding
            // parent offsets.
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0]
            val y = at[1]
            fun fill(color: Int, left: Int = x, top: Int = y, width: Int = view.width, height: Int = view.height) {
                g.color = Color(color, true)
                g.fillRect(left, top, width, height)
            }
            // current picks the state-list member now in use. Other drawable types, and gradients
            // without a solid colour, leave no background.
            when (val background = view.background?.current) {
                is ColorDrawable -> fill(background.color)
                is GradientDrawable -> background.color?.let { fill(it.getColorForState(view.drawableState, it.defaultColor)) }
            }
            // This is the content box inside the padding. When padding exceeds the size, width or
            // height goes negative and fillRect draws nothing.
            val left = x + view.paddingLeft
            val top = y + view.paddingTop
            val width = view.width - view.paddingLeft - view.paddingRight
            val height = view.height - view.paddingTop - view.paddingBottom
            // max > 0 keeps the division below from dividing by zero.
            if (view is ProgressBar && !view.isIndeterminate && view.max > 0) {
                fill(0xFFE0E0E0.toInt(), left, top, width, height)
                // Multiplying first avoids truncating to 0: a width of 200 at 30 of 100 gives 60
                // px, where 30 / 100 alone would give 0.
                fill(accent, left, top, width * view.progress / view.max, height)
            }
            if (view is ImageView) {
                when (val drawable = view.drawable?.current) {
                    is ColorDrawable -> fill(drawable.color, left, top, width, height)
                    is BitmapDrawable -> drawable.bitmap?.let { bitmap ->
                        val pixels = IntArray(bitmap.width * bitmap.height)
                        // ARGB_8888 pixels read as ARGB ints match TYPE_INT_ARGB. The picture is
                        // stretched to the content box, whatever the scaleType.
                        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                        val picture = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_ARGB)
                        picture.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
                        g.drawImage(picture, left, top, width, height, null)
                    }
                }
            }
            if (view is TextView && view.text.isNotEmpty()) {
                // drawString draws a single line only.
                val text = view.text.toString().replace('\n', ' ')
                // textSize is in pixels, cut to a whole number.
                g.font = Font(Font.SANS_SERIF, if (view.typeface?.isBold == true) Font.BOLD else Font.PLAIN, view.textSize.toInt())
                g.color = Color(view.currentTextColor, true)
                val metrics = g.fontMetrics
                val textWidth = metrics.stringWidth(text)
                // The infix and binds tighter than ==, so the mask applies first. Gravity.CENTER
                // also counts as centred.
                val centred = view.gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL
                // Text wider than the box is centred on it: a width of 100 with 140 px of text
                // starts 20 px left of the box.
                val textX = if (centred || textWidth > width) left + (width - textWidth) / 2 else left
                // The clamp keeps text inside the image, not inside the view. The baseline puts
                // the ascent-to-descent span in the middle of the box.
                g.drawString(text, maxOf(0, textX), top + (height + metrics.ascent - metrics.descent) / 2)
            }
            // Children are painted after their parent, in index order, so they cover its
            // background.
            if (view is ViewGroup) (0 until view.childCount).forEach { paint(view.getChildAt(it)) }
        }
        paint(root)
        g.dispose()
        return image
    }
}
