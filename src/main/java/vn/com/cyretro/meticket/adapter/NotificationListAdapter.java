/*
 * Shows notifications in a RecyclerView, one row per NotificationEntity held in the base class's
 * mData. onCreateViewHolder inflates a row, and its ViewHolder attaches a click listener.
 * onBindViewHolder passes the entity and its position to ViewHolder.bind, which fills in the icon,
 * title, time and read-state background and stores the position as the row's tag. A tap reads that
 * tag back, looks up the entity at that index and hands both the entity and the position to the
 * ItemListener given at construction.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.NotificationContent;
import vn.com.cyretro.meticket.entity.NotificationEntity;

/**
 * @description Adapter danh sách Notification
 */
public class NotificationListAdapter extends BaseListAdapter<NotificationEntity, NotificationListAdapter.ViewHolder> {
    /**
     * Receives row taps. The click handler calls it without a null check, so it must be set before
     * any row is tapped.
     */
    public ItemListener itemListener;

    public interface ItemListener {
        void onClick(NotificationEntity notificationEntity, int pos);
    }

    public NotificationListAdapter(Context context, ItemListener itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    @Override
    public NotificationListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(NotificationListAdapter.ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public Filter getFilter() {
        // This adapter offers no filtering.
        return null;
    }

    /**
     * @description ViewHolder load dữ liệu vào item của Recyclerview Notification
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View contentView;
        public ImageView ivIcon;
        public TextView tvTitle;
        public TextView tvTime;
        public LinearLayout lnView;

        public ViewHolder(View view) {
            super(view);
            contentView = view;
            ivIcon = contentView.findViewById(R.id.ivIcon);
            tvTitle = contentView.findViewById(R.id.tvTitle);
            tvTime = contentView.findViewById(R.id.tvTime);
            lnView = contentView.findViewById(R.id.lnView);

            // Field initializers run before this constructor body, so onItemClickListener is
            // already assigned here. The listener finds its row through the tag set in bind, so a
            // tap works only after bind has run for this holder.
            contentView.setOnClickListener(onItemClickListener);
        }

        /**
         * Bind data vào từng item của Notification list
         * @param notificationEntity: Entity Notification
         */
        public void bind(NotificationEntity notificationEntity, int position) {
            try {
                if (notificationEntity != null) {
                    // The entity's content is a JSON string that Gson parses into
                    // NotificationContent. If parsing throws, the catch below skips every
                    // remaining step for this row, so the views keep whatever they last showed.
                    NotificationContent content = new Gson().fromJson(notificationEntity.getContent(), NotificationContent.class);
                    ivIcon.setImageResource(getImageByType(notificationEntity.getNotificationType()));
                    // Only type 1 with content and an invoice number uses the formatted string
                    // resource, which is rendered as HTML. Every other case falls back to the
                    // entity's own title.
                    if (notificationEntity.getNotificationType() == 1 && content != null && content.getInvNo() != null) {
                        tvTitle.setText(Html.fromHtml(String.format(context.getString(R.string.notification_publish_success), content.getInvNo())));
                    } else {
                        tvTitle.setText(MISACommon.getStringData(notificationEntity.getTitle()));
                    }
                    String date = DateTimeUtils.convertDateTime(notificationEntity.getCreatedDate(), "dd/MM/yyyy HH:mm");
                    tvTime.setText(MISACommon.getStringData(date));
                    // Read rows get a white selectable background and unread rows a light blue
                    // one. Both branches set a background because holders are recycled.
                    if (notificationEntity.isReaded()) {
                        lnView.setBackgroundResource(R.drawable.bg_white_no_border_selector);
                    } else {
                        lnView.setBackgroundResource(R.drawable.shape_light_blue);
                    }
                    // The tag is set only for non-null entities, and onItemClickListener casts it
                    // to int.
                    contentView.setTag(position);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Maps a notification type to an icon. Types 1 and 2 share ic_thongbao1, type 5 uses
         * ic_thongbao2, and type 3 and every other value use ic_thongbao3.
         */
        private int getImageByType(int notificationType) {
            int resource;
            if (notificationType == 1) {
                resource = R.drawable.ic_thongbao1;
            } else if (notificationType == 2) {
                resource = R.drawable.ic_thongbao1;
            } else if (notificationType == 3) {
                resource = R.drawable.ic_thongbao3;
            } else if (notificationType == 5) {
                resource = R.drawable.ic_thongbao2;
            } else {
                resource = R.drawable.ic_thongbao3;
            }
            return resource;
        }

        /**
         * Uses the tag both as the index into mData and as the position passed to the listener.
         */
        public View.OnClickListener onItemClickListener = v -> {
            itemListener.onClick(mData.get((int) v.getTag()), (int) v.getTag());
        };
    }
}
