/*
 * Shows the available two-step verification methods as RecyclerView rows, each with a label and an
 * icon chosen by the method's type. A tapped row's AuthMethod is reported to the IItemListener
 * given at construction. Rows are read by position from the inherited mData list, both when
 * binding and when clicking.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.CommonEnum;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.AuthMethod;

/**
 * dataAdapter cho rcl xác thực 2 bước
 */

public class AuthMethodAdapter extends BaseListAdapter<AuthMethod, AuthMethodAdapter.ViewHolder> {
	public IItemListener listener;

	public AuthMethodAdapter(Context context, IItemListener listener) {
		super(context);
		this.listener = listener;
	}

	public interface IItemListener {
		void clickItem(AuthMethod data);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		AuthMethod data = mData.get(position);
		holder.bind(data, position);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.item_auth_method, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public Filter getFilter() {
		return null;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public TextView tvType;
		public ImageView ivAuthMethod;

		public ViewHolder(View itemView) {
			super(itemView);
			try {
				tvType = itemView.findViewById(R.id.tvType);
				ivAuthMethod = itemView.findViewById(R.id.ivAuthMethod);

				// The row is looked up at click time with getAdapterPosition rather than the bound
				// position, so the lookup follows the item after list moves.
				itemView.setOnClickListener(view -> listener.clickItem(mData.get(getAdapterPosition())));
			} catch (Exception e) {
				MISACommon.handleException(e);
			}
		}

		public void bind(AuthMethod data, int position) {
			try {
				// Matched against three AuthMethodEnum values; a type matching none of them leaves
				// the text and icon untouched.
				if (data.getType() == CommonEnum.AuthMethodEnum.HasAuthenticator.getValue()) {
					// Html.fromHtml lets the string resource carry markup for the authenticator
					// label.
					tvType.setText(Html.fromHtml(context.getString(R.string.method_auth)));
					ivAuthMethod.setBackgroundResource(R.drawable.ic_shield);
				} else if (data.getType() == CommonEnum.AuthMethodEnum.Email.getValue()) {
					// The email is passed through MISACommon.hideStringEmail and then substituted
					// into the format resource; phone numbers below use hideString instead.
					tvType.setText(String.format(
							context.getString(R.string.method_auth_email),
							MISACommon.hideStringEmail(data.getValue())));
					ivAuthMethod.setBackgroundResource(R.drawable.ic_mail);
				} else if (data.getType() == CommonEnum.AuthMethodEnum.PhoneNumber.getValue()) {
					tvType.setText(String.format(
							context.getString(R.string.method_auth_phone),
							MISACommon.hideString(data.getValue())));
					ivAuthMethod.setBackgroundResource(R.drawable.ic_phone);
				}
			} catch (Exception e) {
				MISACommon.handleException(e);
			}
		}
	}
}
