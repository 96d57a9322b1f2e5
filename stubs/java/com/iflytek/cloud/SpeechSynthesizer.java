// Plain stand-in for the iFlytek MSC speech SDK: lets the app's calls run; speaking completes at once, no audio is played; what was spoken is kept.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the parameters it is given. startSpeaking returns 0 and reports, on the main thread, the
 * begin, full buffer and full progress over the text's length, then completion without error.
 * Empty text is refused with a non-zero code and an error completion. Each text spoken is added
 * to SPOKEN, in order, as a speaker would have said it.
 */
public class SpeechSynthesizer {
    /** Every text spoken since the JVM started (read by tests in place of a loudspeaker). */
    public static final List<String> SPOKEN = Collections.synchronizedList(new ArrayList<String>());

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.main.post(() -> listener.onInit(0));
        }
        return synthesizer;
    }

    /** "params" with a null value clears every parameter, as the app's caller expects. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startSpeaking(final String text, final SynthesizerListener listener) {
        if (text == null || text.isEmpty()) {
            if (listener != null) {
                main.post(() -> listener.onCompleted(new SpeechError(1, "empty text")));
            }
            return 1;
        }
        SPOKEN.add(text);
        if (listener != null) {
            final int length = text.length();
            main.post(() -> {
                listener.onSpeakBegin();
                listener.onBufferProgress(100, 0, length, null);
                listener.onSpeakProgress(100, 0, length);
                listener.onCompleted(null);
            });
        }
        return 0;
    }
}
