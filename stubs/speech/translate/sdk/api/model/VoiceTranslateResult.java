package speech.translate.sdk.api.model;

/**
 * Stand-in for the cloud speech-translation SDK's result; error code 0 is success.
 */
public class VoiceTranslateResult {

    private final int errorCode;
    private final String errorMessage;
    private final String text;
    private final String translation;
    private final String fromLanguage;

    public VoiceTranslateResult(int errorCode, String errorMessage, String text, String translation, String fromLanguage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.text = text;
        this.translation = translation;
        this.fromLanguage = fromLanguage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getText() {
        return text;
    }

    public String getTranslation() {
        return translation;
    }

    public String getFromLanguage() {
        return fromLanguage;
    }
}
