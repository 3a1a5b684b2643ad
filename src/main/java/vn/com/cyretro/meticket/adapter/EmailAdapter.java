/*
 * Lists email address strings, each row with a delete icon. bind shows the address through
 * MISACommon.getStringData. While isSelect is true it enables the icon and gives it a new
 * EmailDeleteClickListener that carries the holder and the bind-time position; when isSelect is
 * false it only disables the icon. setSelect changes the flag but does not rebind rows already on
 * screen.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.EmailDeleteClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;

public class EmailAdapter extends BaseListAdapter<String, EmailAdapter.ViewHolder> {
    public ItemListener itemListener;
    /**
     * Defaults to true, so delete is available until setSelect(false) is called.
     */
    public boolean isSelect = true;

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public EmailAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_email, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvEmail;
        public ImageView ivDelete;

        public View contentView;

        public EmailAdapter adapter = EmailAdapter.this;

        public ViewHolder(View view) {
            super(view);
            this.contentView = view;
            tvEmail = (TextView) view.findViewById(R.id.tvEmail);
            ivDelete = (ImageView) view.findViewById(R.id.ivDelete);
        }

        public void bind(String email, int position) {
            try {
                tvEmail.setText(MISACommon.getStringData(email));
                if (isSelect) {
                    ivDelete.setEnabled(true);
                    // A new listener is made on each bind so the captured position matches the
                    // row's current index after recycling.
                    ivDelete.setOnClickListener(new EmailDeleteClickListener(this, position));
                }else{
                    // A listener set on an earlier bind stays attached; a disabled view does not
                    // call its click listener, and that is what blocks delete here.
                    ivDelete.setEnabled(false);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
    public interface ItemListener{
        void onClickDelete();
    }

}
