package speech.translate.sdk.api;

/**
 * Stand-in for the cloud speech-translation SDK's settings: the app id and key of its service,
 * which this stand-in does not call.
 */
public class VoiceTranslateConfig {

    public VoiceTranslateConfig(String appId, String secretKey) {
    }
}
