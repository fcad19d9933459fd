package tai.mengzhu.circle.entity;

/**
 * One chat bubble: what was said and its translation; the view type is the bubble's layout id.
 */
public class TranslateVoiceModel {

    /**
     * Fixed once built and holds a layout id. Content and translation stay null until set.
     */
    private final int viewType;
    private String content;
    private String translation;

    public TranslateVoiceModel(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
