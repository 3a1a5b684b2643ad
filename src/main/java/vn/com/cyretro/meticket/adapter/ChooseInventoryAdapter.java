package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import unnamed.QuantityTouchListener;
import unnamed.ChooseInventoryQuantityTextWatcher;
import unnamed.ChooseInventoryItemSelectedListener;
import unnamed.MinusClickListener;
import unnamed.PlusClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.FormatOption;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;

/**
 * Dataadapter hiển renviên cho mặt hàng
 */

public class ChooseInventoryAdapter extends BaseListAdapter<InventoryItemEntity,
		ChooseInventoryAdapter.ViewHolder> {

	/**
	 * * cập nhật của form
	 */
	public int updateType;
	/**
	 * Static and shared by every instance, so each new adapter resets digits and separators for
	 * all adapters created before it.
	 */
	public static DecimalFormat decimalFormatQuantity = new DecimalFormat("###,###.##");
	/**
	 * Listener của item
	 */
	public ItemListener itemListener;
	/**
	 * Cấu hình số chữ số thập phân
	 */
	public FormatOption formatOption;

	public ChooseInventoryAdapter(Context context, ItemListener itemListener) {
		super(context);
		this.itemListener = itemListener;
		// -1 marks that no update type has been set yet; in bind, only 2 hides the quantity
		// editor.
		this.updateType = -1;
		formatOption = MISACache.getInstance().getSettingDecimal();
		// Vietnamese symbols make the comma the decimal separator, which is why the parsing below
		// looks for ",".
		decimalFormatQuantity.setDecimalFormatSymbols(new DecimalFormatSymbols(new Locale("vi")));
		if (formatOption != null) {
			//số lượng tối thiu hin thị sau du phy
			decimalFormatQuantity.setMinimumFractionDigits(formatOption.DecimalDigitQuantity);
			// The separator is shown only when decimals are configured, so 5 prints as "5" with 0
			// digits and "5,00" with 2.
			if (formatOption.DecimalDigitQuantity == 0) {
				decimalFormatQuantity.setDecimalSeparatorAlwaysShown(false);
			} else {
				decimalFormatQuantity.setDecimalSeparatorAlwaysShown(true);
			}
			//số lượng k s thp phân hiển thị đa số sau du phy
			decimalFormatQuantity.setMaximumFractionDigits(formatOption.DecimalDigitQuantity);
			// HALF_UP with 2 digits shows 1.005 as "1,01" instead of banker's rounding.
			decimalFormatQuantity.setRoundingMode(RoundingMode.HALF_UP);
		}
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	/**
	 * Hiển th data ln item
	 */
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.bind(mData.get(position), position);
	}

	/**
	 * Tạo 1 viewholder cho recyclerview
	 */
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.item_choose_inventory, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public Filter getFilter() {
		return null;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public ChooseInventoryAdapter adapter = ChooseInventoryAdapter.this;
		/**
		 * Chuỗi số lượng trước khi thay đổi
		 */
		public String oldText;
		/**
		 * View (View mặt hàng)
		 */
		public View contentView;
		public TextView tvInventoryName, tvAmount;
		public ImageView ivTick, ivMinus, ivPlus;
		public LinearLayout lnQuantity;
		public EditText tvQuantity;
		/**
		 * Sự kiện ktra kí tự ki thay đổi số lượng
		 */
		public TextWatcher textChangeListener = new ChooseInventoryQuantityTextWatcher(this);

		/**
		 * Sự kiện khi chọn mặt hàng
		 */
		public View.OnClickListener onItemSelected = new ChooseInventoryItemSelectedListener(this);
		/**
		 * Sự kiện khi chọn gim bt v số lượng
		 */
		public View.OnClickListener minusListener = new MinusClickListener(this);
		public View.OnClickListener plusListener = new PlusClickListener(this);

		public ViewHolder(View itemView) {
			super(itemView);
			contentView = itemView;

			tvInventoryName = itemView.findViewById(R.id.tvInventoryName);
			ivTick = itemView.findViewById(R.id.ivTick);
			tvAmount = itemView.findViewById(R.id.tvAmount);
			lnQuantity = itemView.findViewById(R.id.lnQuantity);
			ivMinus = itemView.findViewById(R.id.ivMinus);
			ivPlus = itemView.findViewById(R.id.ivPlus);
			tvQuantity = itemView.findViewById(R.id.tvQuantity);

			ivMinus.setOnClickListener(minusListener);
			ivPlus.setOnClickListener(plusListener);
			contentView.setOnClickListener(onItemSelected);
			tvQuantity.setOnTouchListener(new QuantityTouchListener(this, ChooseInventoryAdapter.this));
			// Like the constructor, applies only when a decimal setting exists; the length allows
			// 18 characters plus the decimal digits.
			if (formatOption != null) {
				MISACommon.setMaxLengthEdittxt(tvQuantity, formatOption.DecimalDigitQuantity + 18);
			}
		}

		/**
		 * True when the text has two or more commas; a single comma or none gives false.
		 */
		private boolean isHaveMoreComma(String text) {
			boolean isHaveMoreComma = true;
			try {
				if (text.indexOf(",") == text.lastIndexOf(",")) {
					isHaveMoreComma = false;
				}
			} catch (Exception e) {
				MISACommon.handleException(e);
			}
			return isHaveMoreComma;
		}

		/**
		 * Hàm format data hiển win thị của sl
		 */
		private void processQuantity() {
			try {
				// The row's position is taken from the tag that bind sets, so bind must have run
				// before any quantity edit.
				InventoryItemEntity itemEntity = getItem((int) tvQuantity.getTag());
				if (MISACommon.isNullOrEmpty(tvQuantity.getText().toString())) {
					tvQuantity.setText("0");
					tvQuantity.setSelection(tvQuantity.getText().length());
				}
				int lastCurson = tvQuantity.getSelectionStart();
				String textCurrent = tvQuantity.getText().toString();

				// A lone "," becomes "0," so it parses as zero and keeps its decimal point.
				if (textCurrent.length() == 1 && textCurrent.equalsIgnoreCase(",")) {
					textCurrent = "0" + textCurrent;
				} else {
					// Only when text grew: a second comma just typed is removed and the cursor
					// moves to after the first comma.
					if (textCurrent.length() > oldText.length()) {
						// nếu mà ki đưa vào lst v tli nhiu dấu phy
						if (textCurrent.substring(lastCurson - 1, lastCurson).equalsIgnoreCase(",") && isHaveMoreComma(textCurrent)) {
							textCurrent = new StringBuilder(textCurrent).deleteCharAt(lastCurson - 1).toString();
							//vtr du phy mi
							lastCurson = textCurrent.indexOf(",") + 1;
						}
					}
				}
				itemEntity.setTextFormat(textCurrent);
				//chuỗi hiển thị mới ln hơn cũ  (cho tr khi xa số)
				String curQuatity = decimalFormatQuantity.format(MISACommon.formatNumberVN(textCurrent));
				String oldQuantityFormat = decimalFormatQuantity.format(MISACommon.formatNumberVN(oldText));
				// Adjusts the cursor for thousand separators that formatting adds or removes, e.g.
				// "999" to "1.000" grows by one character.
				if (curQuatity.length() > oldQuantityFormat.length()) {
					//lngh ta bị format = du phy bi sau
					lastCurson = (curQuatity.length() - oldQuantityFormat.length() - 1) + lastCurson;
				} else {
					if (curQuatity.length() < oldQuantityFormat.length() && !itemEntity.isSelectedAll())
						lastCurson = (curQuatity.length() - oldQuantityFormat.length() + 1) + lastCurson;
				}
				// The adjustment can go negative on a large deletion, so the cursor is clamped to
				// 0.
				if (lastCurson < 0)
					lastCurson = 0;
				itemEntity.setQuantity(MISACommon.formatNumberVN(textCurrent.trim()));
				itemEntity.getQuantity();
				Log.d("quantity_debug", "processQuantity: " + lastCurson);
				itemEntity.setSelectionCursor(lastCurson);

				// The rebind shows the raw textFormat once and then clears it, so the next bind
				// formats from the quantity.
				notifyItemChanged((Integer) tvQuantity.getTag());
				itemListener.onAction(itemEntity);
			} catch (Exception e) {
				MISACommon.handleException(e);
			}
		}

		/**
		 * Hiển thị data của rclchoose
		 */
		public void bind(InventoryItemEntity entity, int positions) {
			try {
				tvInventoryName.setText(MISACommon.getStringData(entity.getInventoryItemName()));
				tvAmount.setText(MEInvoiceApplication.decimalFormatUnitPrice.format(entity.getUnitPrice()));
				tvQuantity.setSelectAllOnFocus(false);
				// Resets select-all on every bind, so only a later touch can mark the field as
				// fully selected.
				entity.setSelectedAll(false);
				//Hiển th ra khi item được chn hoc không đưc chn
				if (entity.isSelected()) {
					contentView.setBackgroundColor(ContextCommon.getColor(context, R.color.colorPrimary_10));
					ivTick.setVisibility(View.VISIBLE);
					if (ChooseInventoryAdapter.this.updateType != 2) {
						lnQuantity.setVisibility(View.VISIBLE);

						tvQuantity.removeTextChangedListener(textChangeListener);
						if (!MISACommon.isNullOrEmpty(entity.getTextFormat())) {
							tvQuantity.setText(entity.getTextFormat());
							// Cleared after use so later binds show the formatted quantity instead
							// of stale typed text.
							entity.setTextFormat("");
						} else {
							String quantity = decimalFormatQuantity.format(entity.getQuantity());
							tvQuantity.setText(quantity);
						}
						if (tvQuantity.isCursorVisible()) {
							tvQuantity.setSelection(entity.getSelectionCursor());
						}
						// Taken off while bind sets the text above, so the watcher sees only typing.
						tvQuantity.addTextChangedListener(textChangeListener);
					} else {
						lnQuantity.setVisibility(View.GONE);
					}
				} else {
					contentView.setBackgroundColor(ContextCommon.getColor(context, R.color.white));
					ivTick.setVisibility(View.INVISIBLE);
					lnQuantity.setVisibility(View.INVISIBLE);
				}
				//gán cái btmn hin v đưc tr v v tr chn trên itemchoose
				ivMinus.setTag(positions);
				ivPlus.setTag(positions);
				tvQuantity.setTag(positions);
				contentView.setTag(positions);
			} catch (Exception e) {
				MISACommon.handleException(e);
			}
		}
	}

	public interface ItemListener {
		void onAction(InventoryItemEntity data);
	}
}
