/*
 * Lists banks by code together with their logo, using the list, inflater and context from
 * BaseListAdapter. The logo arrives on the entity as a Base64 string. bind decodes it to bytes and
 * hands them to Glide, which decodes and scales the image into the ImageView. Each ViewHolder sets
 * an InvoiceBankClickListener built from itself on the whole row, and the row tag carries the
 * bound position.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import unnamed.InvoiceBankClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.BankEntity;

public class InvoiceBankAdapter extends BaseListAdapter<BankEntity, InvoiceBankAdapter.ViewHolder> {
    public ItemListener itemListener;

    public InvoiceBankAdapter(Context context, ItemListener itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    /**
     * Khởi tạo phần từ cho adapter
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_bank, parent, false));
    }

    /**
     * Set dữ liệu cho ViewHodel
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }


    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View contentView;
        public TextView tvBank;
        public ImageView ivLogo;
        public InvoiceBankAdapter adapter = InvoiceBankAdapter.this;


        public View.OnClickListener onItemSelected = new InvoiceBankClickListener(this);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView;
            tvBank = contentView.findViewById(R.id.tvBank);
            ivLogo = contentView.findViewById(R.id.ivLogo);
            this.contentView.setOnClickListener(onItemSelected);
        }

        public void bind(BankEntity bankEntity, int position) {
            try {
                // A null bank code becomes an empty string, so a recycled row always has its label
                // replaced.
                tvBank.setText(bankEntity.getBankCode() != null ? bankEntity.getBankCode() : "");
                // With no icon the ImageView is cleared, so a recycled holder does not keep
                // the previous bank's logo.
                if (!MISACommon.isNullOrEmpty(bankEntity.getIcon())) {
                    // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input.
                    // The catch block below passes it to handleException, and the logo keeps
                    // whatever it showed before.
                    byte[] imageAsBytes = Base64.decode(bankEntity.getIcon(), Base64.DEFAULT);
                    // asBitmap loads the bytes as a still bitmap, and fitCenter scales it to fit
                    // the view while keeping its aspect ratio.
                    Glide.with(context).load(imageAsBytes).asBitmap().fitCenter().into(ivLogo);
                } else {
                    Glide.clear(ivLogo);
                    ivLogo.setImageDrawable(null);
                }
                // The position in the tag is refreshed on each bind, because recycled rows change
                // position.
                contentView.setTag(position);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    public interface ItemListener {
        void onSelected(BankEntity itemId);
    }
}
