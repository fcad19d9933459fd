/*
 * Exercises the translate screen through its views under Robolectric: the opening bubbles from
 * DataSource, holding the mic to add a recognised bubble, the second radio and the language swap,
 * and the permission and failure paths. VoiceTranslateClient returns the speech set by hear() with
 * the target code prefixed, so an expected translation such as "[jp] 早上好" follows from the chosen
 * direction. Each test starts from a fresh MainActivity built in @Before.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.btgfg.dfhmnn.fghuj.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import speech.translate.sdk.api.VoiceTranslateClient;
import tai.mengzhu.circle.activity.MainActivity;
import tai.mengzhu.circle.data.DataSource;
import tai.mengzhu.circle.entity.TranslateVoiceModel;

@RunWith(RobolectricTestRunner.class)
public class TranslateScreenTest {

    private MainActivity activity;
    private View screen;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen = activity.getSupportFragmentManager().getFragments().get(0).requireView();
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.recycler_translate_voice);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void assertBubble(int position, int layout, String content, String translation) {
        // Scrolling and idling make the RecyclerView lay out and bind the row;
        // findViewHolderForAdapterPosition gives null for rows that are not laid out.
        list().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View item = list().findViewHolderForAdapterPosition(position).itemView;
        // Left layouts must align to START and right ones to END; masking keeps only the
        // horizontal gravity bits, so vertical gravity is ignored.
        int side = layout == R.layout.item_translate_voice_left ? Gravity.START : Gravity.END;
        assertEquals(side, ((LinearLayout) item).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals(content, text(item, R.id.tv_item1));
        assertEquals(translation, text(item, R.id.tv_item2));
    }

    private void press(int action) {
        screen.findViewById(R.id.ib_voice_right).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    // Holds the mic with RECORD_AUDIO granted while speech is heard; gives the dialog's title.
    private String talk(String speech) {
        // Granting before the press lets the permission check pass, so the press opens the record
        // dialog instead of asking for permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        press(MotionEvent.ACTION_DOWN);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The speech is set between down and up because the client reads it when recognition stops
        // on release.
        VoiceTranslateClient.hear(speech);
        press(MotionEvent.ACTION_UP);
        assertFalse(dialog.isShowing());
        // The title is read after dismissal, as the dialog's views remain available.
        return text(dialog.getWindow().getDecorView(), R.id.tv_title);
    }

    @Test
    public void showsDataSourceEntriesEachInItsBubble() {
        List<TranslateVoiceModel> entries = DataSource.getTranslateVoiceList();
        assertEquals(entries.size(), list().getAdapter().getItemCount());
        for (int i = 0; i < entries.size(); i++) {
            TranslateVoiceModel entry = entries.get(i);
            assertBubble(i, entry.getViewType(), entry.getContent(), entry.getTranslation());
        }
    }

    @Test
    public void chineseSpeechAddsALeftBubble() {
        // The default direction is Chinese to Japanese: the title asks for Chinese, and the new
        // left bubble lands at position 4, after the four opening ones, translated with the code
        // jp.
        assertEquals("说中文", talk("早上好"));
        assertBubble(4, R.layout.item_translate_voice_left, "早上好", "[jp] 早上好");
    }

    @Test
    public void secondRadioRecognisesJapaneseIntoARightBubble() {
        ((RadioButton) screen.findViewById(R.id.rb_translate_voice2)).setChecked(true);
        // With the second radio checked, the speech is heard as Japanese and gives a right bubble
        // translated with the code zh.
        talk("おはよう");
        assertBubble(4, R.layout.item_translate_voice_right, "おはよう", "[zh] おはよう");
    }

    @Test
    public void swapSwapsLabelsTitleAndRecognisedLanguage() {
        // The swap exchanges the two labels and the dialog title, and it makes speech land as a
        // right bubble, as the second radio does.
        screen.findViewById(R.id.qv_exchange).performClick();
        assertEquals("日语", text(screen, R.id.start_tv));
        assertEquals("中文", text(screen, R.id.end_tv));
        assertEquals("说日语", talk("おはよう"));
        assertBubble(4, R.layout.item_translate_voice_right, "おはよう", "[zh] おはよう");
    }

    @Test
    public void withoutPermissionAsksForItAndShowsNoDialog() {
        // Without a grant, the press asks for RECORD_AUDIO and shows no dialog; the release then
        // adds nothing, leaving the four opening items.
        press(MotionEvent.ACTION_DOWN);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        press(MotionEvent.ACTION_UP);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(4, list().getAdapter().getItemCount());
    }

    @Test
    public void failedRecognitionShowsTipAndAddsNothing() {
        // Null speech makes recognition fail, so the screen shows a tip and the list keeps its
        // four items.
        talk(null);
        assertEquals("识别失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(4, list().getAdapter().getItemCount());
    }
}
