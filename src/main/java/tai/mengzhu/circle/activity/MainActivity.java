/*
 * Shows the translate screen by adding a TranslateFragment as the whole content view, but only on
 * first creation, since a recreated activity gets its fragment restored.
 */
package tai.mengzhu.circle.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import tai.mengzhu.circle.fragment.TranslateFragment;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TranslateFragment()).commit();
        }
    }
}
