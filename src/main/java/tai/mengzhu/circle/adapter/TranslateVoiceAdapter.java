package tai.mengzhu.circle.adapter;

import android.view.ViewGroup;

import com.btgfg.dfhmnn.fghuj.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.g.e_2;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

import tai.mengzhu.circle.entity.TranslateVoiceModel;

/**
 * Every item is bound with the left-side layout's ids, whatever its view type.
 */
public class TranslateVoiceAdapter extends BaseQuickAdapter<TranslateVoiceModel, BaseViewHolder> {

    public TranslateVoiceAdapter(List<TranslateVoiceModel> data) {
        super(R.layout.item_translate_voice_left, data);
    }

    /**
     * The view type comes from each model, so models must report a type the holder factory can
     * handle.
     */
    @Override
    protected int s(int position) {
        return getItem(position).getViewType();
    }


    /**
     * Delegates to m for every view type, so item_translate_voice_left is the only layout used.
     */
    @Override
    protected BaseViewHolder M(ViewGroup parent, int viewType) {
        return m(parent, viewType);
    }

    @Override
    protected void i(BaseViewHolder holder, TranslateVoiceModel model) {
        QMUILinearLayout layout = holder.getView(R.id.qll_item);
        // Corner radius is 10 passed through e_2.a with the adapter's p() value.
        layout.setRadius(e_2.a(p(), 10));
        holder.setText(R.id.tv_item1, model.getContent());
        holder.setText(R.id.tv_item2, model.getTranslation());
    }

}
