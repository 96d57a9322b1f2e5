/*
 * Speaks text through one lazily created SpeechSynthesizer, which also reports its init and
 * playback events to this class; those events are only logged. The static startSpeaking overloads
 * fill in voice "xiaoyan" and type "cloud", fetch the shared instance, then set the engine
 * parameters and start synthesis. Cloud playback reads speed, pitch and volume strings from the
 * default SharedPrefsHelper file, each defaulting to "50".
 */
package com.pribevia.work.benefitlife.override.helper;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;

// 语音辅助类
public final class SpeechSoundsHelper implements InitListener, SynthesizerListener {
    private static SpeechSoundsHelper mInstance;
    /**
     * Created once with the first caller's context; later calls reuse it whatever context they
     * pass.
     */
    private final SpeechSynthesizer mSpeechSynthesizer;

    private SpeechSoundsHelper(Context context) {
        mSpeechSynthesizer = SpeechSynthesizer.createSynthesizer(context, this);
    }

    /**
     * synchronized, so concurrent first calls create only one instance.
     */
    private synchronized static SpeechSoundsHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SpeechSoundsHelper(context);
            return mInstance;
        }
        return mInstance;
    }

    public static int startSpeaking(Context context, String text) {
        return startSpeaking(context, "xiaoyan", text);
    }

    public static int startSpeaking(Context context, String voicer, String text) {
        return startSpeaking(context, "cloud", voicer, text);
    }

    public static int startSpeaking(Context context, String type, String voicer, String text) {
        // Returns the code from the synthesizer's startSpeaking, or -1 when parameter setup or the
        // start call throws.
        return getInstance(context).startSpeaking(type, voicer, text);
    }

    // 语音监听
    @Override
    public void onInit(int code) {
        Log.e(StringHandler.format("Code -> %s", code));
    }

    @Override
    public void onSpeakBegin() {
        Log.e("Begin");
    }

    @Override
    public void onSpeakPaused() {
        Log.e("Paused");
    }

    @Override
    public void onSpeakResumed() {
        Log.e("Resumed");
    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        Log.e(percent, beginPos, endPos, info);
    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {
        Log.e(percent, beginPos, endPos);
    }

    @Override
    public void onCompleted(SpeechError error) {
        Log.e(error == null ? "Finish" : error.getPlainDescription(true));
    }

    @Override
    public void onEvent(int code, int arg1, int arg2, Bundle obj) {
        Log.e(code, arg1, arg2, obj);
    }

    // 开始播放语音
    private int startSpeaking(String type, String voicer, String text) {
        try {
            mSpeechSynthesizer.setParameter("params", null);
            if (TextUtils.equals("cloud", type)) {
                mSpeechSynthesizer.setParameter("voice_name", voicer);
                mSpeechSynthesizer.setParameter("engine_type", "cloud");
                // Values are read as strings from the default preferences file; a key stored as
                // another type falls back to "50" through getValue's catch.
                mSpeechSynthesizer.setParameter("speed", SharedPrefsHelper.getValue("speed_preference", "50"));
                mSpeechSynthesizer.setParameter("pitch", SharedPrefsHelper.getValue("pitch_preference", "50"));
                mSpeechSynthesizer.setParameter("volume", SharedPrefsHelper.getValue("volume_preference", "50"));
            } else {
                mSpeechSynthesizer.setParameter("voice_name", "");
                mSpeechSynthesizer.setParameter("engine_type", "local");
            }
            mSpeechSynthesizer.setParameter("audio_format", "pcm");
            mSpeechSynthesizer.setParameter("request_audio_focus", "true");
            // stream_type defaults to "3", and the synthesized audio is also written as PCM to
            // msc/tts.pcm in external storage.
            mSpeechSynthesizer.setParameter("stream_type", SharedPrefsHelper.getValue("stream_preference", "3"));
            mSpeechSynthesizer.setParameter("tts_audio_path", StringHandler.format("%s/msc/tts.pcm", Environment.getExternalStorageDirectory()));
            // This object is passed as the listener, so progress and completion reach the logging
            // callbacks above.
            return mSpeechSynthesizer.startSpeaking(text, this);
        } catch (Throwable ex) {
            Log.e(ex.toString());
            return -1;
        }
    }
}
