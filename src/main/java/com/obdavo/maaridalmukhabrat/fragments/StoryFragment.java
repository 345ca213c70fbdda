/*
 * Shows a list of stories: when the fragment has arguments, the stories of the category whose "id"
 * and "title" are given; otherwise every story under a fixed title. loadStories makes that choice
 * on each load and asks the presenter, which reports back through showLoading, hideLoading,
 * setStory and onErrorLoading. Retry runs the same load again only when a network is available,
 * and a tapped row opens ActivityDetail with that story.
 */
package com.obdavo.maaridalmukhabrat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavo.maaridalmukhabrat.R;
import com.obdavo.maaridalmukhabrat.activities.ActivityDetail;
import com.obdavo.maaridalmukhabrat.adapters.StoryAdapter;
import com.obdavo.maaridalmukhabrat.models.Story;
import com.obdavo.maaridalmukhabrat.utils.Methods;
import com.obdavo.maaridalmukhabrat.utils.Presenter;
import com.obdavo.maaridalmukhabrat.views.StoryView;

import java.util.List;

/**
 * Lists the stories of the category given in the arguments ("id", "title"), or every story when
 * there are no arguments; a tap opens the story's detail.
 */
public class StoryFragment extends Fragment implements StoryView, StoryAdapter.ClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.item_story_shimmer)
    RelativeLayout item_story_shimmer;
    @BindView(R.id.no_internet)
    RelativeLayout no_internet;
    @BindView(R.id.Retrybtn)
    Button Retrybtn;
    @BindView(R.id.txtErorMsg)
    TextView txtErorMsg;

    /**
     * Created anew in each onCreateView, with this fragment as its only view.
     */
    Presenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story, container, false);
        ButterKnife.bind(this, view);

        // With arguments the title is the "title" argument, which is null if that key is absent;
        // without arguments it is the title_story string.
        String title = getArguments() != null ? getArguments().getString("title") : getString(R.string.title_story);
        Methods.getActionBar(getContext()).setTitle(title);

        presenter = new Presenter(this);
        loadStories();

        return view;
    }

    private void loadStories() {
        // Having any arguments means a category load; getInt returns 0 when "id" is absent.
        if (getArguments() != null) {
            presenter.getStoryByCat(getArguments().getInt("id"));
        } else {
            presenter.getStory();
        }
    }

    @OnClick(R.id.Retrybtn)
    void retry() {
        // When offline the tap does nothing and the error panel stays up.
        if (Methods.isNetworkAvailable(getContext())) {
            loadStories();
        }
    }

    @Override
    public void showLoading() {
        // The error panel is hidden as loading starts, so a retry clears the last error.
        recyclerView.setVisibility(View.GONE);
        item_story_shimmer.setVisibility(View.VISIBLE);
        no_internet.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Hiding the error panel here means a later successful load clears an earlier error.
        item_story_shimmer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        no_internet.setVisibility(View.GONE);
    }

    @Override
    public void setStory(List<Story> storyList) {
        // The layout manager, animator and adapter are set again on every successful load; the new
        // adapter replaces any earlier rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new StoryAdapter(getContext(), storyList, this));
    }

    @Override
    public void onErrorLoading(String msg) {
        String errorMsg;
        // The text depends on the connection at the time of the error: with no network it is
        // check_internet, otherwise try_again.
        if (!Methods.isNetworkAvailable(getContext())) {
            errorMsg = getString(R.string.check_internet);
        } else {
            errorMsg = getString(R.string.try_again);
        }
        txtErorMsg.setText(errorMsg);
        // Only the error panel is shown here; the list and shimmer keep whatever visibility they
        // had.
        no_internet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(Story story) {
        // The Story comes from the adapter's row, so filtering does not change which story opens.
        ActivityDetail.open(getContext(), story);
    }
}
