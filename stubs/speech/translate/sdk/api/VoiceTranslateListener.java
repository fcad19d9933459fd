package speech.translate.sdk.api;

import speech.translate.sdk.api.model.VoiceTranslateResult;

/**
 * Stand-in for the cloud speech-translation SDK's result listener.
 */
public interface VoiceTranslateListener {
    void onResult(int code, VoiceTranslateResult result);
}
