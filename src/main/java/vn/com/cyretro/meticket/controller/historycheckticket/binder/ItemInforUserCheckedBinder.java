/*
 * Binds a TicketChecked to a row that shows who checked the ticket and the check date and time.
 * The user info cache is read and parsed once, in the constructor, so every row bound by one
 * instance shows the same name and later cache changes are not seen.
 */
package vn.com.cyretro.meticket.controller.historycheckticket.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import me.drakeet.multitype.ItemViewBinder;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.meticket.entity.UserInfoEntity;

public class ItemInforUserCheckedBinder extends ItemViewBinder<TicketChecked, ItemInforUserCheckedBinder.ItemTicketCheckedViewHolder> {
    public Context context;
    public UserInfoEntity userInfoEntity=null;

    public ItemInforUserCheckedBinder(Context context) {
        this.context = context;
        // If the cached string is null or empty, userInfoEntity stays null and rows fall back to
        // the ticket's own CheckedBy.
        String userInfoCache = MISACache.getInstance().getString("USER_INFO_CACHE");
        if (!MISACommon.isNullOrEmpty(userInfoCache)) {
            userInfoEntity = MISACommon.convertJsonToObject(userInfoCache, UserInfoEntity.class);
        }
    }

    @NonNull
    @Override
    public ItemTicketCheckedViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ItemTicketCheckedViewHolder(inflater.inflate(R.layout.item_infor_user_checked, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTicketCheckedViewHolder holder, @NonNull TicketChecked item) {
        try {
            // A parsed cached user always wins over CheckedBy, whatever the row.
            holder.tvName.setText(userInfoEntity!=null? userInfoEntity.getFullName() : item.CheckedBy);
            holder.tvDate.setText(item.getCheckedDateFormat());
            holder.tvTime.setText(item.getCheckedTimeFormat());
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

        public ItemTicketCheckedViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three text views through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);

        }
    }
}
