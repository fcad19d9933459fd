/*
 * A voice translation screen. Holding the voice button opens a recording dialog and starts
 * recognition in the direction set by the radio button, and releasing it stops recognition. The
 * listener set in initView turns each result into a chat-style list item and scrolls it into view.
 * The exchange button swaps the language pair and the dialog title, which later recognitions then
 * read. Views are looked up through a per-fragment cache that is emptied when the view is
 * destroyed.
 */
package tai.mengzhu.circle.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.btgfg.dfhmnn.fghuj.R;
import com.bumptech.glide.Glide;
import com.quexin.pickmedialib.util.permission.PermissionRequester;

import java.util.HashMap;
import java.util.Objects;

import permission.request.util.PermissionChecker;
import speech.translate.sdk.api.VoiceTranslateClient;
import speech.translate.sdk.api.VoiceTranslateConfig;
import speech.translate.sdk.api.VoiceTranslateListener;
import speech.translate.sdk.api.model.Language;
import speech.translate.sdk.api.model.VoiceTranslateResult;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.TranslateVoiceAdapter;
import tai.mengzhu.circle.data.DataSource;
import tai.mengzhu.circle.entity.TranslateVoiceModel;

public final class TranslateFragment extends AdFragment {

    /**
     * Set only when ACTION_DOWN arrives with the permission already granted, and cleared on the
     * next UP or CANCEL, so a non-null value marks a recording in progress.
     */
    private Dialog voiceDialog;
    /**
     * Starts out matching the default left language and is rebuilt from the left label on every
     * swap.
     */
    private String dialogTitle = "说中文";
    private String leftLanguage = Language.Chinese.getCode();
    private String rightLanguage = Language.Japanese.getCode();
    private TranslateVoiceAdapter voiceAdapter;
    /**
     * Created in initView, so the touch handler checks for null before each recognition call.
     */
    private VoiceTranslateClient translator;
    // Cache of views looked up by id in this fragment's view
    private HashMap<Integer, View> viewCache;

    @SuppressLint("ClickableViewAccessibility")
    private void setupClickListeners() {
        // Exchange button: flips which language sits on the left and which on the right.
        findCachedViewById(R.id.qv_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv_left = (TextView) findCachedViewById(R.id.start_tv);
                TextView tv_right = (TextView) findCachedViewById(R.id.end_tv);
                // Swaps the label texts and the languages together, so the dialog title and the
                // direction recognized keep following the labels.
                String temp = tv_left.getText().toString();
                tv_left.setText(tv_right.getText().toString());
                tv_right.setText(temp);
                temp = leftLanguage;
                leftLanguage = rightLanguage;
                rightLanguage = temp;
                dialogTitle = "说" + tv_left.getText().toString();
            }
        });

        // Hold-to-talk: pressing starts recognition, and lifting or cancelling stops it.
        findCachedViewById(R.id.ib_voice_right).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Without the permission, it is only requested; no dialog opens, so the
                        // matching UP does nothing.
                        if (PermissionChecker.isGranted(mContext, Manifest.permission.RECORD_AUDIO)) {
                            showRecordDialog();                      //语音转换中的动画
                            RadioButton rb_translate_voice2 = (RadioButton) findCachedViewById(R.id.rb_translate_voice2);
                            // The second radio button reverses the direction, for example with the
                            // defaults Chinese left and Japanese right it recognizes Japanese and
                            // translates to Chinese.
                            if (rb_translate_voice2.isChecked()) {
                                if (translator != null) {
                                    translator.startRecognize(rightLanguage, leftLanguage);
                                }
                            } else {
                                if (translator != null) {
                                    translator.startRecognize(leftLanguage, rightLanguage);
                                }
                            }
                        } else {
                            PermissionRequester.request(TranslateFragment.this, "用于录音翻译", new PermissionCallback(), Manifest.permission.RECORD_AUDIO);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // The dialog check keeps a release that followed a permission request from
                        // stopping a recognition that never started.
                        if (voiceDialog != null) {
                            voiceDialog.dismiss();
                            voiceDialog = null;
                            if (translator != null) {
                                translator.stopRecognize();
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Consuming every event keeps the gesture on this view, so the UP or CANCEL that
                // stops recording is delivered here.
                return true;
            }
        });
    }

    private void scrollToBottom() {
        if (voiceAdapter != null) {
            RecyclerView recycler_translate_voice = (RecyclerView) findCachedViewById(R.id.recycler_translate_voice);
            // Jumps to the last item, which is the one most recently added by the listener.
            recycler_translate_voice.scrollToPosition(voiceAdapter.getItemCount() - 1);
        }
    }


    /**
     * 弹出录制语言dialog
     */
    private void showRecordDialog() {
        // A fresh dialog is built on each press and kept in the field so the release branch can
        // dismiss it.
        voiceDialog = new Dialog(mContext, R.style.CustomDialog);
        voiceDialog.setContentView(R.layout.dialog_voice);
        ((TextView) voiceDialog.findViewById(R.id.tv_title)).setText(dialogTitle);
        // Glide bound to this fragment ties the animated recording image's load to the fragment's
        // lifecycle.
        Glide.with(this).load(R.mipmap.ic_record_gif).into((ImageView) voiceDialog.findViewById(R.id.iv_record));
        voiceDialog.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_translate_voice;
    }

    @Override
    protected void initView() {
        super.initView();
        // The same container that holds the ad is later used as the anchor for error tips.
        loadAd((FrameLayout) findCachedViewById(R.id.fl_content));
        setupClickListeners();

        // The list starts with the entries from DataSource, and results are appended after them.
        voiceAdapter = new TranslateVoiceAdapter(DataSource.getTranslateVoiceList());
        RecyclerView recycler_translate_voice = (RecyclerView) findCachedViewById(R.id.recycler_translate_voice);
        recycler_translate_voice.setLayoutManager(new LinearLayoutManager(mContext));//布局管理器
        recycler_translate_voice.setAdapter(voiceAdapter);//设置适配器

        VoiceTranslateConfig config = new VoiceTranslateConfig("YOUR_APP_ID", "YOUR_SECRET_KEY");
        translator = new VoiceTranslateClient(mContext, config);
        translator.setListener(new VoiceTranslateListener() {//【语音识别和语音翻译的监听回调】
            @Override
            public void onResult(int code, VoiceTranslateResult result) {
                // A non-zero outer code is a failure of the service and gets the tip too.
                if (code == 0) {
                    if (result.getErrorCode() == 0) {//【翻译识别成功】
                        TranslateVoiceModel translateVoiceModel;
                        // The bubble side follows the source language: Chinese speech uses the
                        // left layout and any other language uses the right. For example, after a
                        // swap with the radio button unchecked, Japanese speech lands on the
                        // right.
                        if (Objects.equals(result.getFromLanguage(), Language.Chinese.getCode())) {
                            translateVoiceModel = new TranslateVoiceModel(R.layout.item_translate_voice_left);
                        } else {
                            translateVoiceModel = new TranslateVoiceModel(R.layout.item_translate_voice_right);
                        }
                        translateVoiceModel.setContent(result.getText());
                        translateVoiceModel.setTranslation(result.getTranslation());
                        if (voiceAdapter != null) {
                            // Adding the item before scrolling makes the new item the last
                            // position that scrollToBottom targets.
                            voiceAdapter.addData(translateVoiceModel);
                        }
                        scrollToBottom();
                    } else {//【翻译识别失败】
                        // On an error code, the partial text and the error details go only to
                        // standard output, and the user sees a generic tip.
                        String errorInfo = "最终识别结果：" + result.getText();
                        System.out.println(errorInfo);
                        String error = "语音翻译出错 错误码：" + result.getErrorCode() + " 错误信息：" + result.getErrorMessage();
                        System.out.println(error);
                        showErrorTip(findCachedViewById(R.id.fl_content), "识别失败！");
                    }
                } else {
                    // A non-zero outer code gets the same tip without logging, since the result is
                    // not read.
                    showErrorTip(findCachedViewById(R.id.fl_content), "识别失败！");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so the cache is cleared and later
        // lookups search the new view.
        clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Lazily creates the cache, and on a miss searches the fragment's root view and stores the
     * result. A view that is not found is stored as null and is searched again on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Before the view exists or after it is gone, this returns null without caching,
                // and callers cast and use the result directly, so it must only be called while
                // the view is alive.
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
