/*
 * Builds javascript: URLs that call functions on a page's omidBridge object and runs them on the
 * WebView's thread, finds or creates a model folder under the app's files directory, and turns
 * text into fixed-length byte features. encodeTextBytes first passes its text through
 * normalizeSpaces, so both follow the same trimming and whitespace rules. The folder lookup and
 * the two text methods check CrashGuard first and report any Throwable to it, returning null
 * instead of throwing. The Recyclable side passes release on to Releasable, and the TextResolver
 * method returns null.
 */
package app.omid

import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView
import app.core.Recyclable
import app.core.WebViewJsTask
import cleanup.Releasable
import common.TextResolver
import crashshield.CrashGuard
import java.io.File
import java.nio.charset.Charset
import java.util.regex.Pattern
import sdk.AppContextHolder

/**
 * Helpers for the OMID JavaScript bridge and for text features of the ML models.
 */
class OmidBridgeHelper : Recyclable<Any>, TextResolver {

    /**
     * Precondition: o must be a Releasable, because anything else throws ClassCastException at
     * this cast.
     */
    override fun release(o: Any) {
        (o as Releasable).release()
    }

    /**
     * Returns null whatever the arguments are, so this resolver never supplies text.
     */
    override fun openNormalizeSpaces(str: String, other: String): String? = null

    companion object {
        /**
         * INSTANCE, FALLBACK_INSTANCE and SHARED_INSTANCE are separate objects of the same
         * stateless class. The text methods pass this to CrashGuard, so each instance is checked
         * and reported under its own identity.
         */
        @JvmField
        val INSTANCE = OmidBridgeHelper()

        @JvmField
        val FALLBACK_INSTANCE = OmidBridgeHelper()

        /**
         * Platform attribute ids kept in a fixed order. Any code that reads values by position in
         * these arrays depends on that order.
         */
        @JvmField
        val STATE_LIST_ATTRS = intArrayOf(
            android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
            android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration
        )

        @JvmField
        val STATE_ITEM_ATTRS = intArrayOf(android.R.attr.id, android.R.attr.drawable)

        @JvmField
        val TRANSITION_ATTRS = intArrayOf(
            android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
            android.R.attr.reversible
        )

        @JvmField
        val SHARED_INSTANCE = OmidBridgeHelper()

        /** Returns the "facebook_ml/" folder in the app's files dir, creating it if needed. */
        @JvmStatic
        fun getMlDirectory(): File? {
            // A class already flagged as crashing gets null at once, without touching the file
            // system.
            if (CrashGuard.isObjectCrashing(OmidBridgeHelper::class.java)) {
                return null
            }
            try {
                val dir = File(AppContextHolder.getApplicationContext().filesDir, "facebook_ml/")
                // A folder that is missing and cannot be created yields null rather than an
                // unusable File.
                if (!dir.exists() && !dir.mkdirs()) {
                    return null
                }
                return dir
            } catch (throwable: Throwable) {
                CrashGuard.handleThrowable(throwable, OmidBridgeHelper::class.java)
                return null
            }
        }

        @JvmStatic
        fun callOmidBridge(view: WebView?, functionName: String, vararg args: Any?) {
            // When the view is null, no script is built or sent to any page.
            view?.let {
                val sb = StringBuilder(128)
                // The guard turns the call into a no-op on pages that never defined
                // window.omidBridge.
                sb.append("javascript: if(window.omidBridge!==undefined){omidBridge.")
                sb.append(functionName)
                sb.append("(")
                val argLength = args.size
                if (argLength > 0) {
                    for (arg in args) {
                        // Example: callOmidBridge(v, "f", null, "ok", "{\"a\":1}", 5) yields
                        // f("","ok",{"a":1},5). A null becomes an empty string, a string starting
                        // with { is inserted raw as an object literal, other strings go between
                        // double quotes, and other values use toString.
                        if (arg == null) {
                            sb.append("\"\"")
                        } else if (arg is String) {
                            val argString = arg.toString()
                            if (!argString.startsWith("{")) {
                                sb.append('"')
                                    .append(argString)
                                    .append('"')
                            } else {
                                sb.append(argString)
                            }
                        } else {
                            sb.append(arg)
                        }
                        sb.append(",")
                    }
                    // Drops the comma left after the last argument. This runs only when there was
                    // at least one argument, so a call with none stays f().
                    sb.setLength(sb.length - 1)
                }
                sb.append(")}")
                val script = sb.toString()
                val handler = it.handler
                // the script must be loaded on the WebView's own thread
                if (handler != null && Looper.myLooper() != handler.looper) {
                    // Callers off the view's thread post a WebViewJsTask carrying the view and the
                    // script. A view with no handler, such as one not attached to a window, is
                    // loaded directly from the current thread.
                    handler.post(WebViewJsTask(it, script, 3, null))
                } else {
                    it.loadUrl(script)
                }
            } ?: run {
                if (functionName.isNotEmpty()) {
                    "The WebView is null for " + functionName
                }
            }
        }
    }

    /** Trims the text and collapses every run of whitespace into a single space. */
    fun normalizeSpaces(s: String): String? {
        if (CrashGuard.isObjectCrashing(this)) {
            return null
        }
        try {
            // Manual trim: i moves past leading chars <= ' ', then end moves back over trailing
            // ones. For "  a b \n", i stops at 2 and end at 4, giving "a b". Empty or all-blank
            // input leaves i at end + 1, so trimmed is "".
            val length = s.length
            var i = 0
            var found = false
            var end = length - 1
            while (i <= end) {
                val c = if (!found) {
                    s[i]
                } else {
                    s[end]
                }
                val isSpace = c <= ' '

                if (!found) {
                    if (!isSpace) {
                        found = true
                    } else {
                        i++
                    }
                } else {
                    if (!isSpace) {
                        break
                    }
                    end--
                }
            }

            val trimmed = s.subSequence(i, end + 1).toString()
            val middleMatcher = Pattern.compile("\\s+").matcher(trimmed)

            // With no match, the trimmed text is the only part, so empty or single-word input
            // comes back unchanged.
            val middleParts = if (!middleMatcher.find()) {
                listOf(trimmed)
            } else {
                val result = ArrayList<String>(10)
                var lastStart = 0

                do {
                    val start = middleMatcher.start()
                    result.add(trimmed.subSequence(lastStart, start).toString())
                    lastStart = middleMatcher.end()
                } while (middleMatcher.find())

                // Adds the piece after the last match. Trimming already removed the outer
                // whitespace, so no empty parts arise and "a \t b" joins back as "a b".
                result.add(trimmed.subSequence(lastStart, trimmed.length).toString())
                result
            }

            return TextUtils.join(" ", middleParts.toTypedArray())

        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, this)
            return null
        }
    }

    /** UTF-8 bytes of the normalized text as unsigned values, zero-padded or cut to the given size. */
    fun encodeTextBytes(texts: String, size: Int): IntArray? {
        if (CrashGuard.isObjectCrashing(this)) {
            return null
        }
        try {
            // size fixes the output length. A negative size throws inside the try and yields null.
            val fpArray = IntArray(size)
            val fullNorm = normalizeSpaces(texts)
            val charSet = Charset.forName("UTF-8")
            // If normalizeSpaces returns null, the !! throws and the catch turns that into a null
            // result.
            val bytes = fullNorm!!.toByteArray(charSet)
            for (i in 0 until size) {
                fpArray[i] = if (i < bytes.size) {
                    // Masking keeps bytes in 0..255, so 'é' (0xC3 0xA9) gives 195, 169 instead of
                    // -61, -87. Positions past the text are 0, and text longer than size is cut
                    // off.
                    bytes[i].toInt().and(0xFF)
                } else {
                    0
                }
            }
            return fpArray
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(th, this)
            return null
        }
    }
}
