package speech.translate.sdk.api.model;

/**
 * Stand-in for the cloud speech-translation SDK's languages, with the codes Baidu's API uses.
 */
public enum Language {
    Chinese("zh"),
    Japanese("jp");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
