package tai.mengzhu.circle.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens: inflates getLayoutId(), then calls initView() once the view exists.
 */
public abstract class AdFragment extends Fragment {

    /**
     * Set in onAttach, so showErrorTip needs an attached fragment.
     */
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so subclasses may look up their views in initView.
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    /**
     * Stand-in for the ad slot: there is no ad network here, so no ad is loaded and the container
     * stays empty.
     */
    protected void loadAd(FrameLayout container) {
    }

    protected void showErrorTip(View view, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
