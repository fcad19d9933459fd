/*
 * Runs the app as a scripted session under Robolectric, steered by system properties: swap and
 * reverse click the screen's controls, and say feeds speech to VoiceTranslateClient and holds the
 * mic, granting RECORD_AUDIO unless deny is set. The view tree is printed after these steps, then
 * articles lists ArticleModel data and translate calls BaiduTranslator, with Start itself as the
 * callback that prints the outcome. Being a @Test lets the Robolectric runner set up the Android
 * environment.
 */
package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.btgfg.dfhmnn.fghuj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import speech.translate.sdk.api.VoiceTranslateClient;
import tai.mengzhu.circle.activity.MainActivity;
import tai.mengzhu.circle.entity.ArticleModel;
import tai.mengzhu.circle.translate.BaiduTranslator;
import tai.mengzhu.circle.translate.TranslateCallback;

/**
 * The app's start under Robolectric (not a test): opens MainActivity, does what the README's
 * options ask and prints the translate screen's views.
 */
@RunWith(RobolectricTestRunner.class)
public class Start implements TranslateCallback {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity adds one fragment, so index 0 is the translate screen; setup() has already
        // taken it through view creation, so requireView succeeds.
        View screen = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        if (System.getProperty("swap") != null) {
            screen.findViewById(R.id.qv_exchange).performClick();
        }
        if (System.getProperty("reverse") != null) {
            screen.findViewById(R.id.rb_translate_voice2).performClick();
        }
        String say = System.getProperty("say");
        if (say != null) {
            View mic = screen.findViewById(R.id.ib_voice_right);
            // An empty say value is passed as null, which makes recognition fail, so -Dsay= shows
            // the failure tip.
            VoiceTranslateClient.hear(say.isEmpty() ? null : say);
            hold(mic);
            // No dialog after the first press means a permission request was made instead; its
            // permission is printed and, unless deny is set, granted before pressing again.
            if (ShadowDialog.getLatestDialog() == null) {
                System.out.println("asks for " + shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
                if (System.getProperty("deny") == null) {
                    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
                    hold(mic);
                }
            }
            System.out.println("tip: " + ShadowToast.getTextOfLatestToast());
        }
        // Lets posted work, such as the list update from recognition, land before the tree is
        // printed.
        idle();
        print(screen, "");
        if (System.getProperty("articles") != null) {
            for (ArticleModel article : ArticleModel.getData()) {
                System.out.println("article: " + article.title + " | " + article.img1 + " | " + article.url.trim());
            }
        }
        String word = System.getProperty("translate");
        if (word != null) {
            // The result prints during the following idle, or not at all if it takes longer than
            // that idle's one second.
            BaiduTranslator.translate(activity, word, "zh", "jp", this);
            idle();
        }
    }

    @Override
    public void onSuccess(String message) {
        System.out.println("translation: " + message);
    }

    @Override
    public void onFailure(String error) {
        System.out.println("translation failed: " + error);
    }

    private static void hold(View mic) {
        // A down then up with no movement; the record dialog shows only between them, so its title
        // is printed there.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        if (ShadowDialog.getLatestDialog() != null) {
            print(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title), "record dialog: ");
        }
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * About one second of wall time in ten steps, so results posted from background threads get
     * run by each idle().
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName() + " x=" + view.getLeft();
        // Only ids whose top byte is 0x7f, the package id Android gives the app's own resources,
        // are named; framework ids and View.NO_ID would not resolve to an app entry name.
        if (view.getId() >>> 24 == 0x7f) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof Checkable && ((Checkable) view).isChecked()) {
            line += " (checked)";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            // Children are printed depth first, each level indented two more spaces.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
