/*
 * Shows each story's title and date in an item_story row and hands the tapped Story to the click
 * listener. It keeps two lists: storyList, which never changes, and shownList, which holds the
 * rows on screen and starts as that same list. The filter always scans storyList and replaces
 * shownList with the matches, so a shorter query brings back rows that a longer one had hidden.
 */
package com.obdavo.maaridalmukhabrat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdavo.maaridalmukhabrat.R;
import com.obdavo.maaridalmukhabrat.models.Story;

import java.util.ArrayList;
import java.util.List;

/**
 * Story rows showing title and date; the filter narrows the shown rows to titles that contain
 * the query, ignoring case, and always starts again from the full list.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> implements Filterable {

    public interface ClickListener {
        void onClick(Story story);
    }

    private final Context context;
    /**
     * The unfiltered source for every filtering pass.
     */
    private final List<Story> storyList;
    /**
     * The rows currently on screen; each filter result replaces it.
     */
    private List<Story> shownList;
    private final ClickListener clickListener;

    public StoryAdapter(Context context, List<Story> storyList, ClickListener clickListener) {
        this.context = context;
        this.storyList = storyList;
        this.shownList = storyList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_story, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Story story = shownList.get(position);
        holder.story_title.setText(story.getStory_title());
        holder.story_date.setText(story.getDate());
        // The click passes the bound Story rather than its position, so the right story opens even
        // after filtering changes the positions.
        holder.itemView.setOnClickListener(v -> clickListener.onClick(story));
    }

    @Override
    public int getItemCount() {
        return shownList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Both the query and the titles are lowercased, so "Cat" matches "The black cat".
                // An empty query matches every title, because every string contains the empty
                // string.
                String query = constraint.toString().toLowerCase();
                List<Story> filtered = new ArrayList<>();
                // Filter runs performFiltering off the main thread, so this pass only reads
                // storyList and builds a new list.
                for (Story story : storyList) {
                    if (story.getStory_title().toLowerCase().contains(query)) {
                        filtered.add(story);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the main thread; storyList is left untouched, so later
                // queries still start from the full list.
                shownList = (List<Story>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView story_title;
        TextView story_date;

        ViewHolder(View itemView) {
            super(itemView);
            story_title = itemView.findViewById(R.id.story_title);
            story_date = itemView.findViewById(R.id.story_date);
        }
    }
}
