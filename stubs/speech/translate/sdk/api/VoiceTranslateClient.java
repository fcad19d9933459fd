package speech.translate.sdk.api;

import android.content.Context;

import speech.translate.sdk.api.model.VoiceTranslateResult;

/**
 * Stand-in for the cloud speech-translation SDK's client. There is no microphone or speech service
 * here: what it hears is set by hear(), and its translation only marks the text with the target
 * language's code.
 */
public class VoiceTranslateClient {

    private static String heard;
    private VoiceTranslateListener listener;
    private String from;
    private String to;

    public VoiceTranslateClient(Context context, VoiceTranslateConfig config) {
    }

    /**
     * Sets the speech that the next recognition hears.
     */
    public static void hear(String speech) {
        heard = speech;
    }

    public void setListener(VoiceTranslateListener listener) {
        this.listener = listener;
    }

    public void startRecognize(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public void stopRecognize() {
        String speech = heard;
        heard = null;
        VoiceTranslateResult result = speech == null
                ? new VoiceTranslateResult(1, "no speech heard", "", "", from)
                : new VoiceTranslateResult(0, "", speech, "[" + to + "] " + speech, from);
        if (listener != null) {
            listener.onResult(0, result);
        }
    }
}
