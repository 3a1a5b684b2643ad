/*
 * Shows a list of printers by name in a RecyclerView and reports the tapped printer to a chooser
 * callback. Each tap shows that row's loading icon before the callback runs. Binding a row hides
 * the icon again, so a rebound or recycled row starts idle.
 */
package vn.com.cyretro.meticket.controller.printbluetooths;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.entity.Printer;

public class AdapterPrinter extends RecyclerView.Adapter<AdapterPrinter.ViewHolder> {

    public Context context;
    public ArrayList<Printer> items;
    public OnChooseDevice onChooseDevice;

    public AdapterPrinter(Context context, @NonNull ArrayList<Printer> items, OnChooseDevice onChooseDevice) {
        this.context = context;
        // Keeps the caller's list itself, so the caller must notify the adapter after changing it.
        this.items = items;
        this.onChooseDevice = onChooseDevice;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Printer printer = items.get(position);
        // The listener is set on every bind, replacing the one a recycled holder carried for its
        // earlier printer.
        holder.itemView.setOnClickListener(view -> {
            holder.showHideLoading(true);
            // With no callback the icon still appears and stays until the row is rebound.
            if (onChooseDevice != null) {
                onChooseDevice.onDeviceChoose(printer);
            }
        });

        holder.bind(printer);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_bluetooth_device, parent, false);
        return new ViewHolder(view);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public AppCompatImageView ivLoading;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivLoading = itemView.findViewById(R.id.ivLoading);
        }

        public void bind(Printer printer) {
            tvName.setText(printer.getPrinterName());
            showHideLoading(false);
        }

        public void showHideLoading(boolean isShow) {
            if (isShow) {
                ivLoading.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space, so the row layout does not shift when loading
                // toggles.
                ivLoading.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface OnChooseDevice {
        void onDeviceChoose(Printer printer);
    }
}
