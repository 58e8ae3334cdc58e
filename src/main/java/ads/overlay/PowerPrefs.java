/*
 * Holds unrelated static helpers beside a few callback implementations that keep no state. The
 * helpers wrap sockets and input streams in timed, optionally buffered, byte sources and sinks.
 * They also turn MPEG audio frame headers into frame lengths, run filter and reduce over script
 * arrays through callback functions, and blend ARGB colours in linear light. The preference
 * helpers keep integer counters in app-private shared preferences under "phoneC" and "phoneS" key
 * prefixes. All of them go through getPreferences, so before the application instance exists reads
 * return null, writes do nothing and the increment helpers throw.
 */
package ads.overlay;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.torteren.master.cleaner.booster.base.PhoneApp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.core.CompletionCallback;
import app.core.ReleasableResource;
import app.core.ReleaseCallback;
import app.core.ResultContext;
import app.core.ResultListener;
import app.core.ResultPayload;
import app.core.SharedLock;

import graphics.Lerp;
import measurement.NumericFlags;
import media.FrameMath;
import streams.BufferedByteSink;
import streams.BufferedByteSource;
import streams.BufferingSource;
import streams.ByteSink;
import streams.ByteSource;
import streams.InputStreamSource;
import streams.SocketTimeout;
import streams.StreamTimeout;
import streams.TimedSink;
import streams.TimedSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class PowerPrefs implements ValueSupplier, callbacks.ValueCallback, ResultListener, ReleaseCallback, CompletionCallback {

    /**
     * Returns true only when the error has a cause and its message contains "getsockname failed",
     * matched case-sensitively; a null cause or message gives false.
     */
    public static final boolean isGetsockNameError(AssertionError e) {
        Throwable cause = e.getCause();
        if (cause != null) {
            String message = e.getMessage();
            if ((message != null ? StringsKt.contains(message, "getsockname failed", false) : false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One SocketTimeout built from the socket is shared by the inner OutputStreamSink and the
     * TimedSink around it; getOutputStream throws IOException when the socket is closed or not
     * connected.
     */
    public static final streams.ByteSink sinkOfSocket(Socket socket) throws IOException {
        SocketTimeout timeout = new SocketTimeout(socket);
        OutputStream outputStream = socket.getOutputStream();
        Intrinsics.checkNotNullExpressionValue(outputStream, "getOutputStream()");
        streams.OutputStreamSink sink = new streams.OutputStreamSink(outputStream, timeout);
        TimedSink timedSink = new TimedSink(timeout, sink);
        return timedSink;
    }

    /**
     * Unlike the socket variants, this wraps the stream with a fresh StreamTimeout and adds no
     * timed wrapper.
     */
    public static final ByteSource sourceOfStream(InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        InputStreamSource source = new InputStreamSource(inputStream, new StreamTimeout());
        return source;
    }

    /**
     * Mirrors sinkOfSocket on the read side: one SocketTimeout serves both the InputStreamSource
     * and the TimedSource that wraps it.
     */
    public static final ByteSource sourceOfSocket(Socket socket) throws IOException {
        SocketTimeout timeout = new SocketTimeout(socket);
        InputStream inputStream = socket.getInputStream();
        Intrinsics.checkNotNullExpressionValue(inputStream, "getInputStream()");
        InputStreamSource source = new InputStreamSource(inputStream, timeout);
        TimedSource timedSource = new TimedSource(timeout, source);
        return timedSource;
    }

    public static final BufferedByteSink toBufferedSink(ByteSink sink) {
        Intrinsics.checkNotNullParameter(sink, "<this>");
        return new streams.BufferingSink(sink);
    }

    public static final BufferedByteSource toBufferedSource(ByteSource source) {
        return new BufferingSource(source);
    }

    public static final PowerPrefs primaryInstance = new PowerPrefs();
    public static final SharedLock sharedLock = new SharedLock(0);

    public static final PowerPrefs secondaryInstance = new PowerPrefs();
    public static final PowerPrefs tertiaryInstance = new PowerPrefs();

    public static final String[] MPEG_MIME_TYPES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    /**
     * Indexed by the header's 2-bit sample-rate field; index 3 is rejected in frameLength, and
     * MPEG2 and MPEG2.5 divide these rates by 2 and 4.
     */
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    /**
     * Each bitrate table holds 14 rates in bits per second for header indices 1 to 14, so lookups
     * subtract 1; indices 0 and 15 are rejected before any lookup.
     */
    public static final int[] BITRATES_MPEG1_LAYER1 = {
            32_000,
            64_000,
            96_000,
            128_000,
            160_000,
            192_000,
            224_000,
            256_000,
            288_000,
            320_000,
            352_000,
            384_000,
            416_000,
            448_000,
    };
    public static final int[] BITRATES_MPEG2_LAYER1 = {
            32_000,
            48_000,
            56_000,
            64_000,
            80_000,
            96_000,
            112_000,
            128_000,
            144_000,
            160_000,
            176_000,
            192_000,
            224_000,
            256_000,
    };
    public static final int[] BITRATES_MPEG1_LAYER2 = {
            32_000,
            48_000,
            56_000,
            64_000,
            80_000,
            96_000,
            112_000,
            128_000,
            160_000,
            192_000,
            224_000,
            256_000,
            320_000,
            384_000,
    };
    public static final int[] BITRATES_MPEG1_LAYER3 = {
            32_000,
            40_000,
            48_000,
            56_000,
            64_000,
            80_000,
            96_000,
            112_000,
            128_000,
            160_000,
            192_000,
            224_000,
            256_000,
            320_000,
    };
    public static final int[] BITRATES_MPEG2_LAYER3 = {
            8_000,
            16_000,
            24_000,
            32_000,
            40_000,
            48_000,
            56_000,
            64_000,
            80_000,
            96_000,
            112_000,
            128_000,
            144_000,
            160_000,
    };

    /**
     * Takes the raw 2-bit layer field, where 3 means Layer I: that gives 384 samples, 2 gives
     * 1152, and 1 gives 1152 for version 3 or 576 otherwise. Any other value, including 0, falls
     * into the 384 case.
     */
    public static int samplesPerFrame(int version, int layer) {
        switch (layer) {
            default:
            case 3:
                return 384;
            case 2:
                return 1152;
            case 1:
                if (version == 3) {
                    return 1152;
                } else {
                    return 576;
                }
        }
    }

    /**
     * Turns a 32-bit MPEG audio header into a frame length in bytes, or -1 when the sync word is
     * missing or the version, layer, bitrate or sample-rate fields hold rejected values. The
     * fields are version at bits 19-20, layer at 17-18, bitrate index at 12-15, sample-rate index
     * at 10-11 and padding at bit 9.
     */
    public static int frameLength(int header) {
        if (!hasSyncWord(header)) return -1;
        // Version field: 3 is MPEG1, 2 is MPEG2, 0 is MPEG2.5 and 1 is rejected.
        final int version = (header >>> 19) & 3;
        if (version == 1) { // reserved
            return -1;
        }
        final int layer = (header >>> 17) & 3;
        if (layer == 0) { // reserved
            return -1;
        }
        final int bitrateIndex = (header >>> 12) & 15;
        if (bitrateIndex == 0 || bitrateIndex == 15) { // free and bad bitrate
            return -1;
        }
        final int samplerateIndex = (header >>> 10) & 3;
        if (samplerateIndex == 3) {
            return -1;
        }
        int samplerate = SAMPLE_RATES[samplerateIndex];
        // Example: sample-rate index 0 gives 44100 / 2 = 22050 Hz with version 2, and 44100 / 4 =
        // 11025 Hz with version 0.
        if (version == 2) {
            samplerate /= 2;
        } else if (version == 0) {
            samplerate /= 4;
        }
        final int padding = (header >>> 9) & 1;
        if (layer == 3) { // layer I. remember layer are reversed :<
            final int bitrate = (version == 3) ? BITRATES_MPEG1_LAYER1[bitrateIndex - 1]
                    : BITRATES_MPEG2_LAYER1[bitrateIndex - 1];
            return (12 * bitrate / samplerate + padding) * 4;
        } else { // layer II & III
            final int bitrate;
            if (version == 3) { // MPEG1
                if (layer == 2) { // layer2
                    bitrate = BITRATES_MPEG1_LAYER2[bitrateIndex - 1];
                } else { // layer 3
                    bitrate = BITRATES_MPEG1_LAYER3[bitrateIndex - 1];
                }
            } else { // MPEG2 or MPEG2.5
                // layer 2 or 3
                bitrate = BITRATES_MPEG2_LAYER3[bitrateIndex - 1];
            }
            if (version == 3) { // MPEG1
                return FrameMath.scaleAndOffset(bitrate, 144, samplerate, padding);
            } else { // MPEG2 or MPEG2.5
                // layer 3 uses half the coefficient
                return FrameMath.scaleAndOffset((layer == 1) ? 72 : 144, bitrate, samplerate, padding);
            }
        }
    }

    public static boolean hasSyncWord(int header) {
        // The top 11 bits must all be set: 0xFFFB9064 passes and 0xFF000000 fails.
        return (header & 0xFFE00000) == 0xFFE00000;
    }

    /**
     * Walks the array's indices, skips any the array reports missing, and calls the callback with
     * element, index as a number, and the array. The loop stops at the first result whose boolean
     * form equals stopvalue. Otherwise the callback's result is stored at the same index when
     * requiredvalue is null or matches, so kept entries keep their positions.
     */
    public static measurement.ArrayValue filterArray(
            measurement.ArrayValue array, app.core.ScriptScope context, measurement.FunctionValue callback,
            Boolean stopvalue, Boolean requiredvalue) {
        measurement.ArrayValue result = new measurement.ArrayValue();
        Iterator iterator = array.indexIterator();
        while (iterator.hasNext()) {
            int num = (Integer) iterator.next();
            if (!array.hasIndex(num)) continue;
            measurement.Value value = callback.call(
                    context, Arrays.asList(array.get(num), new measurement.NumberValue((double) num), array));
            if (value.toBooleanValue().equals(stopvalue)) break;
            if ((requiredvalue == null || value.toBooleanValue().equals(requiredvalue)))
                result.set(num, value);

        }
        return result;
    }

    /**
     * Reduces left to right when forward is true and right to left otherwise. It takes one or two
     * script arguments: the callback, which must evaluate to a FunctionValue, and an optional
     * initial value, which must not evaluate to InvalidValue.
     */
    public static measurement.Value reduceArray(
            measurement.ArrayValue array, app.core.ScriptScope context, List arguments, boolean forward) {
        measurement.Value accumulator;
        measurement.ArgChecks.checkMinArgs("reduce", 1, arguments);
        measurement.ArgChecks.checkMaxArgs("reduce", 2, arguments);
        measurement.Value callback = context.evaluate((measurement.Value) arguments.get(0));
        if (!(callback instanceof measurement.FunctionValue)) {
            throw new IllegalArgumentException("Callback should be a method");
        }

        if (arguments.size() == 2) {
            accumulator = context.evaluate((measurement.Value) arguments.get(1));
            if (accumulator instanceof measurement.InvalidValue) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else {
            // With no initial value the first visited element seeds the accumulator, so an empty
            // array fails; with one, an empty array returns it untouched because the loop test
            // fails at once.
            if (array.length() == 0) throw new IllegalStateException("Empty array with no initial value error");
            accumulator = null;
        }

        int length = array.length();
        // Example, length 3 backward: i = 2, last = 0, step = -1; with no seed the accumulator
        // becomes element 2 and i moves to 1.
        int i = forward ? 0 : (length - 1),
                last = forward ? (length - 1) : 0,
                step = (true == forward) ? 1 : -1,
                index;
        if (accumulator == null) {
            accumulator = array.get(i);
            i += step;
        }
        // Multiplying by step lets one test serve both directions: going backward, (0 - 1) * -1 =
        // 1 and (0 - 0) * -1 = 0 pass, then index -1 gives -1 and stops. The callback gets
        // accumulator, element, index and array.
        for (index = i;(last - index) * step >= 0;index += step) {
            if (!array.hasIndex(index)) continue;
            accumulator = ((measurement.FunctionValue) callback).call(context, Arrays.asList(accumulator, array.get(index), new measurement.NumberValue((double) index), array));
            // An InvalidValue from any single call aborts the whole reduce.
            if (accumulator instanceof measurement.InvalidValue) {
                throw new IllegalStateException("Reduce operation failed");
            }
        }
        return accumulator;
    }

    @Override
    public Object get() {
        // reading the registry makes sure its class is initialised
        FlagDefaults defaults = FlagRegistry.defaults;
        // The flag's long value is narrowed to int, keeping only its low 32 bits.
        return (int) NumericFlags.INSTANCE.get().getLongValue();
    }

    @Override
    public void onResult(Object o, ResultContext resultContext) {
        // only checks the payload type
        ResultPayload payload = (ResultPayload) o;
    }

    /**
     * Any object that is not a ReleasableResource makes the cast throw ClassCastException before
     * release runs.
     */
    @Override
    public void release(Object o) {
        ReleasableResource resource = (ReleasableResource) o;
        resource.release();
    }

    /**
     * Decodes one sRGB channel in 0 to 1 to linear light: values up to 0.04045 scale linearly,
     * larger ones follow the 2.4 power curve, so 0.5 maps to about 0.214.
     */
    public static float srgbToLinear(float f) {
        if (f <= 0.04045f) {
            return f/12.92f;
        }
        return (float) Math.pow((f + 0.055f)/1.055f, 2.4f);
    }

    /**
     * Inverse of srgbToLinear: about 0.214 maps back to 0.5, and inputs up to 0.0031308 are only
     * scaled by 12.92.
     */
    public static float linearToSrgb(float f) {
        if (f <= 0.0031308f) {
            return f*12.92f;
        }
        return (float)(Math.pow(f, 1.0f/2.4f)*1.055f - 0.055f);
    }

    /**
     * Equal colours return at once. Otherwise RGB channels are decoded to linear light, blended by
     * f through Lerp.interpolate and re-encoded, while alpha is blended directly as a 0 to 1
     * value. Each channel is then rounded and packed back as ARGB, with alpha in the top byte.
     */
    public static int interpolateArgb(
            float f, int startColor, int endColor) {
        if (startColor == endColor) {
            return startColor;
        }
        float startA = ((startColor >> 24) & 0xff) / 255.0f;
        float startR = srgbToLinear(((startColor >> 16) & 0xff) / 255.0f);
        float startG = srgbToLinear(((startColor >> 8) & 0xff) / 255.0f);
        float startB = srgbToLinear((startColor & 0xff) / 255.0f);

        float endA = ((endColor >> 24) & 0xff) / 255.0f;
        float endR = srgbToLinear(((endColor >> 16) & 0xff) / 255.0f);
        float endG = srgbToLinear(((endColor >> 8) & 0xff) / 255.0f);
        float endB = srgbToLinear((endColor & 0xff) / 255.0f);

        endA = Lerp.interpolate(endA, startA, f, startA);
        endR = Lerp.interpolate(endR, startR, f, startR);
        endG = Lerp.interpolate(endG, startG, f, startG);
        endB = Lerp.interpolate(endB, startB, f, startB);

        endR = linearToSrgb(endR) * 255.0f;
        endG = linearToSrgb(endG) * 255.0f;
        endB = linearToSrgb(endB) * 255.0f;

        return Math.round(endA * 255.0f) << 24 |
                Math.round(endR) << 16 |
                Math.round(endG) << 8 |
                Math.round(endB);
    }

    /**
     * Returns null until PhoneApp.instance is set, and otherwise opens the preferences file in
     * private mode.
     */
    public static final SharedPreferences getPreferences() {
        SharedPreferences sharedPref = null;
        Application instance = PhoneApp.instance;
        if (instance != null) {
            sharedPref = instance.getSharedPreferences("PHONE_PRIVET", Context.MODE_PRIVATE);
        }
        return sharedPref;
    }

    /**
     * commit writes synchronously, so the calling thread waits until the value is stored.
     */
    public static final void putIntPref(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            if (edit != null) {
                SharedPreferences.Editor editor = edit.putInt(key, value);
                if (editor != null) {
                    editor.commit();
                }
            }
        }
    }

    /**
     * Same write path as putIntPref, but for long values and with no null check on key.
     */
    public static final void putLongPref(String key, long value) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            if (edit != null) {
                SharedPreferences.Editor editor = edit.putLong(key, value);
                if (editor != null) {
                    editor.commit();
                }
            }
        }
    }

    /**
     * A missing key reads as 0, so null means only that the preferences are unavailable.
     */
    public static final Integer getIntPref(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences = getPreferences();
        return (preferences != null) ? Integer.valueOf(preferences.getInt(key, 0)) : null;
    }

    /**
     * Same as getIntPref for long values, with 0L for a missing key.
     */
    public static final Long getLongPref(String key) {
        SharedPreferences preferences = getPreferences();
        return (preferences != null) ? Long.valueOf(preferences.getLong(key, 0L)) : null;
    }

    /**
     * The counter lives under "phoneC" + key, so a first call reads 0 and stores 1. Without
     * preferences next is null and Intrinsics.checkNotNull throws, so nothing is written.
     */
    public static final void incrementClickCount(String key) {
        key = ("phoneC" + key);
        Integer num = getIntPref(key);
        Integer next = num != null ? num + 1 : null;
        Intrinsics.checkNotNull(next);
        putIntPref(key, next);
    }

    /**
     * Same as incrementClickCount, for the counter under "phoneS" + key.
     */
    public static final void incrementShowCount(String key) {
        key = ("phoneS" + key);
        Integer num = getIntPref(key);
        Integer next = num != null ? num + 1 : null;
        Intrinsics.checkNotNull(next);
        putIntPref(key, next);
    }

    /**
     * Reads the counter that incrementClickCount updates: 0 if it was never incremented, null
     * without preferences.
     */
    public static final Integer getClickCount(String key) {
        return getIntPref("phoneC" + key);
    }

    /**
     * Reads the counter that incrementShowCount updates, with the same 0 and null cases as
     * getClickCount.
     */
    public static final Integer getShowCount(String key) {
        return getIntPref("phoneS" + key);
    }
}
