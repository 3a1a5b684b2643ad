/*
 * Binds one audit-log entry to a row with the user name, check date and time, and a status badge
 * that shows the entry's description. The badge is green on a gray border when the description
 * exactly equals the checked status string, and orange on the rescan background otherwise. The
 * constructor reads cached user info as ItemInforUserCheckedBinder does, but the row name comes
 * from the entry itself.
 */
package vn.com.cyretro.meticket.controller.historycheckticket.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import me.drakeet.multitype.ItemViewBinder;
import vn.com.cyretro.meticket.entity.InvoiceHistoryEntity;
import vn.com.cyretro.meticket.entity.UserInfoEntity;

// kết quả reponser trả về từ audit
public class ItemInforUserCheckedByAuditLogBinder extends ItemViewBinder<InvoiceHistoryEntity, ItemInforUserCheckedByAuditLogBinder.ItemTicketCheckedViewHolder> {
    public Context context;
    public UserInfoEntity userInfoEntity=null;

    public ItemInforUserCheckedByAuditLogBinder(Context context) {
        this.context = context;
        String userInfoCache = MISACache.getInstance().getString("USER_INFO_CACHE");
        if (!MISACommon.isNullOrEmpty(userInfoCache)) {
            userInfoEntity = MISACommon.convertJsonToObject(userInfoCache, UserInfoEntity.class);
        }
    }

    @NonNull
    @Override
    public ItemTicketCheckedViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Uses the same layout as ItemInforUserCheckedBinder; this holder also looks up the badge
        // view in it.
        return new ItemTicketCheckedViewHolder(inflater.inflate(R.layout.item_infor_user_checked, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTicketCheckedViewHolder holder, @NonNull InvoiceHistoryEntity item) {
        try {
            holder.tvName.setText(item.getUserName());
            holder.tvDate.setText(item.getCheckedDateFormat());
            holder.tvTime.setText(item.getCheckedTimeFormat());
            // The comparison is exact and case-sensitive, so any other text, even the same words
            // with extra spaces, gets the rescan style. A null description throws here; the catch
            // passes it to the handler, and the badge keeps its previous look and text.
            if(item.getDescription().equals("Đã soát vé")){
                holder.tvTicketChecked.setBackgroundResource(R.drawable.bg_gray_border_radius2_10dp);
                holder.tvTicketChecked.setTextColor(ContextCompat.getColor(context,R.color.green3));
            }else{
                holder.tvTicketChecked.setBackgroundResource(R.drawable.bg_ticket_rescan);
                holder.tvTicketChecked.setTextColor(ContextCompat.getColor(this.context, R.color.orange2));
            }
            // Both branches end with the raw description as the badge text.
            holder.tvTicketChecked.setText(item.getDescription());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    static class ItemTicketCheckedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvDate)
        public TextView tvDate;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvTicketChecked)
        public TextView tvTicketChecked;

        public ItemTicketCheckedViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
