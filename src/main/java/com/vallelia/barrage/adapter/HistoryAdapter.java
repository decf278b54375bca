/*
 * Builds the history list for a RecyclerView from the BarragePal rows LitePal holds when the
 * adapter is created. The list is a snapshot: rows saved or deleted later appear only in a new
 * adapter. Each bound item shows the row's text, and the click listener is optional; with none
 * set, taps do nothing.
 */
package com.vallelia.barrage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.barrage.R;
import com.vallelia.barrage.bean.BarragePal;

import java.util.List;

import org.litepal.LitePal;

/**
 * Lists the saved history rows; a tap hands the row's BarragePal id to the listener.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {

    private final Context context;
    private final List<BarragePal> rows;
    private HistoryClickListener historyClickListener;

    public HistoryAdapter(Context context) {
        this.context = context;
        // findAll runs on the calling thread while the adapter is built, and the order it returns
        // is the order the positions show.
        this.rows = LitePal.findAll(BarragePal.class);
    }

    public interface HistoryClickListener {
        void onHistoryClick(int id);
    }

    public void setHistoryClickListener(HistoryClickListener historyClickListener) {
        this.historyClickListener = historyClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final BarragePal row = rows.get(position);
        holder.text.setText(row.getTxt());
        // The row is captured at each bind, so a recycled holder reports the row it shows now. The
        // listener field is read at click time, so a listener set after binding is still used.
        holder.itemView.setOnClickListener(v -> {
            if (historyClickListener != null) historyClickListener.onHistoryClick(row.getId());
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.history_text);
        }
    }
}
