package tai.mengzhu.circle.adapter;

import android.view.ViewGroup;

import com.btgfg.dfhmnn.fghuj.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import tai.mengzhu.circle.entity.TranslateVoiceModel;

/**
 * Every item is bound with the same ids, which both bubble layouts share.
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
    protected int getDefItemViewType(int position) {
        return getItem(position).getViewType();
    }


    /**
     * The view type is the item's layout id, so each item inflates the bubble layout it names.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, TranslateVoiceModel model) {
        QMUILinearLayout layout = holder.getView(R.id.qll_item);
        // Corner radius is 10dp in pixels.
        layout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 10));
        holder.setText(R.id.tv_item1, model.getContent());
        holder.setText(R.id.tv_item2, model.getTranslation());
    }

}
