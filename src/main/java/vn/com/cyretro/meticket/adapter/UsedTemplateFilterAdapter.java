/*
 * Lists used invoice templates as selectable filter entries, plus an entry with a non-zero option
 * type that shows the "choose all" label. The chosen template names are kept in
 * listChooseTemplate. bind highlights a template row when its name is in that list and writes the
 * result into the entity's choose flag. It highlights the choose-all row only when the list has as
 * many names as mData has rows. The click and long-click listeners receive the holder, and the
 * holder's contentView carries its position as a tag. itemListener, given at construction, is the
 * outward callback for selecting and choosing.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChooseTemplateTypeToken;
import unnamed.ClickItemListener;
import unnamed.ItemClickListener;
import unnamed.ItemLongClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.UsedTemplate;

/**
 * Adapter chứa các mẫu sử dụng
 */
public class UsedTemplateFilterAdapter extends BaseListAdapter<UsedTemplate, UsedTemplateFilterAdapter.ViewHolder> {
    /**
     * Chosen template names. indexOf compares them with UsedTemplate.getTemplate using equals.
     */
    public List<String> listChooseTemplate;
    public UsedTemplate chooseTemplate;
    public ItemListener itemListener;
    public boolean isSale;

    /**
     * A null or empty argument gives a new empty list. Otherwise the names are written to JSON
     * with Gson and read back into a list, using the type from ChooseTemplateTypeToken.
     */
    public UsedTemplateFilterAdapter(Context context, List<String> listChooseTemplate, ItemListener itemListener) {
        super(context);
        this.itemListener = itemListener;
        if (listChooseTemplate == null || listChooseTemplate.size() == 0) {
            this.listChooseTemplate = new ArrayList<>();
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(listChooseTemplate);
            this.listChooseTemplate = MISACommon.convertJsonToList(json, new ChooseTemplateTypeToken(this).getType());
        }
    }
    public List<String> getListChooseTemplate() {
        return listChooseTemplate;
    }

    public void setListChooseTemplate(List<String> listChooseTemplate) {
        // Stores the given list as is, without the JSON round trip that the constructor uses.
        this.listChooseTemplate = listChooseTemplate;
    }


    public void setSale(boolean sale) {
        isSale = sale;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View templateView = mInflater.inflate(R.layout.item_used_template_filter, parent, false);
        return new ViewHolder(templateView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public UsedTemplateFilterAdapter adapter = UsedTemplateFilterAdapter.this;
        public TextView tvTemplate;
        public ImageView ivInvoiceRoot;
        public RelativeLayout rlInvoiceRoot;
        public  View contentView;

        public ViewHolder(View itemView) {
            super(itemView);
            try {
                tvTemplate = itemView.findViewById(R.id.tvTemplate);

                ivInvoiceRoot = itemView.findViewById(R.id.ivInvoiceRoot);
                rlInvoiceRoot = itemView.findViewById(R.id.rlInvoiceRoot);

                contentView = itemView;
                contentView.setOnClickListener(itemClickListener);

                contentView.setOnLongClickListener(itemLongClickListener);

                itemView.setOnClickListener(clickItem);

            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * Field initializers run before the rest of the constructor body, so these listeners
         * already exist when the constructor attaches them.
         */
        public View.OnClickListener itemClickListener = new ItemClickListener(this);

        public View.OnLongClickListener itemLongClickListener = new ItemLongClickListener(this);

        public final View.OnClickListener clickItem = new ClickItemListener(this);

        /**
         * The selected state shows ivInvoiceRoot and gives tvTemplate the selected background. The
         * unselected state hides ivInvoiceRoot and uses the gray background.
         */
        private void focusTemplate(boolean isFocus) {
            try {
                if (isFocus) {
                    ivInvoiceRoot.setVisibility(View.VISIBLE);
                    tvTemplate.setBackgroundResource(R.drawable.view_selected_filter);

                } else {
                    ivInvoiceRoot.setVisibility(View.GONE);
                    tvTemplate.setBackgroundResource(R.drawable.bg_gray_no_border_radius_2dp);
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        public void bind(UsedTemplate usedTemplate, int position) {
            try {
                if(usedTemplate != null){
                    // Option type 0 marks an ordinary template. Any other value is treated as the
                    // choose-all row.
                    if(usedTemplate.getOptionType() == 0){
                        if (listChooseTemplate.indexOf(usedTemplate.getTemplate()) >= 0) {
                            focusTemplate(true);
                            // The entity's choose flag follows list membership again on every
                            // bind.
                            mData.get(position).setChoose(true);
                        } else {
                            mData.get(position).setChoose(false);
                            focusTemplate(false);
                        }
                        tvTemplate.setText(usedTemplate.getTemplate());
                    }else{
                        tvTemplate.setText(context.getString(R.string.choose_all));
                        // mData.size() counts every row, the choose-all row included. With three
                        // template rows and one choose-all row, the choose-all row is highlighted
                        // only when listChooseTemplate holds four names.
                        focusTemplate(listChooseTemplate.size() == mData.size() ? true : false);
                    }
                }
                // Set outside the null check, so the row of a null entry also carries its position
                // for the click listeners.
                contentView.setTag(position);




            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    /**
     * Callbacks to the owner, each taking a template string: one for selecting or deselecting an
     * item and one for choosing it.
     */
    public interface ItemListener {
        /***
         * Khi chọn hoặc bỏ chọn item
         *
         * @param str
         */
        void onSelect(String str);

        /***
         * Khi chọn
         *
         * @param str
         */
        void onChoose(String str);

    }
}
