/*
 * Shows each category's name in an item_category row and reports taps to one optional listener as
 * the row view and its current adapter position. The data list and the view type can be replaced
 * through setDataList, and getItemViewType returns the same type for every row.
 */
package com.obdavo.maaridalmukhabrat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdavo.maaridalmukhabrat.R;
import com.obdavo.maaridalmukhabrat.models.Category;

import java.util.List;

/**
 * Category rows showing the name; a tap reports the row's view and its position in the list.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View itemView, int pos);
    }

    private List<Category> dataList;
    private final Context context;
    /**
     * The view type defaults to 0 until setDataList sets it; onCreateViewHolder ignores it and
     * inflates item_category in every case.
     */
    private int viewType;
    private OnItemClickListener onItemClickListener;

    public CategoryAdapter(List<Category> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * Replaces the shown list; viewType is the rows' view type (0 = the category list's row).
     */
    public void setDataList(List<Category> dataList, int viewType) {
        // No notify call is made here, so the list must be set before the adapter is attached or
        // followed by a notify from the caller.
        this.dataList = dataList;
        this.viewType = viewType;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.category_name.setText(dataList.get(position).getCategory_name());
        // The listener is read when the tap happens, so one set after binding still applies;
        // getAdapterPosition can be -1 (NO_POSITION) while the rows are being laid out again.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView category_name;

        ViewHolder(View itemView) {
            super(itemView);
            category_name = itemView.findViewById(R.id.category_name);
        }
    }
}
