/*
 * Builds the translate screen's opening conversation: four bubbles that alternate left and right
 * layouts, each pairing a Chinese or Japanese phrase with its translation into the other language.
 */
package tai.mengzhu.circle.data;

import com.btgfg.dfhmnn.fghuj.R;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.TranslateVoiceModel;

public class DataSource {

    /**
     * The voice list's opening entries, in a list that the adapter appends to.
     */
    public static List<TranslateVoiceModel> getTranslateVoiceList() {
        // A new list on each call, so appending to one result never changes what later calls
        // return.
        List<TranslateVoiceModel> list = new ArrayList<>();
        list.add(voice(R.layout.item_translate_voice_left, "你好", "こんにちは"));
        list.add(voice(R.layout.item_translate_voice_right, "はじめまして", "初次见面"));
        list.add(voice(R.layout.item_translate_voice_left, "谢谢", "ありがとう"));
        list.add(voice(R.layout.item_translate_voice_right, "どういたしまして", "不客气"));
        return list;
    }

    private static TranslateVoiceModel voice(int viewType, String content, String translation) {
        TranslateVoiceModel model = new TranslateVoiceModel(viewType);
        model.setContent(content);
        model.setTranslation(translation);
        return model;
    }
}
