/*
 * Shows the user's favorite stories. initFav reads a string from the FAVPREFS preferences under
 * "title"; a missing value, "" or "," shows the empty view, and any other value is sent to
 * presenter.getFavItems. The presenter answers through the StoryView callbacks, and setStory
 * installs a new StoryAdapter, which both the list and the search box then use. initFav runs from
 * onCreateView and again from onResume, so the preference is re-read whenever the screen resumes.
 * Taps open the story in ActivityDetail.
 */
package com.obdavo.maaridalmukhabrat.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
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

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends Fragment implements StoryView, StoryAdapter.ClickListener {

    /**
     * Public constants, so any class can open the same preferences file and key.
     */
    public static final String PREFERENCES = "FAVPREFS";
    public static final String TITLE = "title";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.item_story_shimmer)
    RelativeLayout item_story_shimmer;
    @BindView(R.id.no_internet)
    RelativeLayout no_internet;
    @BindView(R.id.emptyList)
    LinearLayout emptyList;
    @BindView(R.id.Retrybtn)
    Button Retrybtn;
    @BindView(R.id.txtErorMsg)
    TextView txtErorMsg;

    StoryAdapter adapter;

    Presenter presenter;

    /**
     * The value initFav last read, or null if the key was absent; retry uses it rather than
     * reading the preference again.
     */
    String alltitles;

    /**
     * Set in onCreateOptionsMenu; the query listener refers back to it to clear focus.
     */
    SearchView searchView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);

        Methods.getActionBar(getContext()).setTitle(getString(R.string.title_fav));

        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        presenter = new Presenter(this);
        // Placeholder adapter with an empty list until setStory replaces it.
        adapter = new StoryAdapter(getContext(), new ArrayList<>(), this);
        initFav();
        return view;
    }

    private void initFav() {
        // Requires an attached fragment because getActivity() must be non-null, which holds in
        // onCreateView and onResume.
        SharedPreferences pref = getActivity().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String all = pref.getString(TITLE, null);
        alltitles = all;
        // The list is hidden first and becomes visible again only through hideLoading, so it stays
        // hidden on every empty path.
        recyclerView.setVisibility(View.GONE);
        if (all != null) {
            // A lone comma counts as no favorites, just like an empty string or a missing key;
            // none of these cases sends a request.
            if (all.equals(",")) {
                emptyList.setVisibility(View.VISIBLE);
            } else if (all.isEmpty()) {
                emptyList.setVisibility(View.VISIBLE);
            } else {
                // Any other string goes to the presenter as is, and the presenter's callbacks then
                // drive the views.
                presenter.getFavItems(all);
            }
        } else {
            emptyList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retry reloads the favorites that initFav last read, or reveals the empty view when there are
     * none.
     */
    @OnClick(R.id.Retrybtn)
    void retry() {
        // When offline the tap does nothing.
        if (Methods.isNetworkAvailable(getContext())) {
            if (alltitles != null) {
                if (alltitles.equals(",")) {
                    emptyList.setVisibility(View.VISIBLE);
                } else {
                    presenter.getFavItems(alltitles);
                }
            } else {
                emptyList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showLoading() {
        recyclerView.setVisibility(View.GONE);
        item_story_shimmer.setVisibility(View.VISIBLE);
        no_internet.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        item_story_shimmer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        no_internet.setVisibility(View.GONE);
    }

    @Override
    public void setStory(List<Story> storyList) {

        // The layout manager and animator are reset on every load along with the new adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Reassigning the field also moves search onto the new list, because onQueryTextChange
        // reads adapter at the moment it is called.
        adapter = new StoryAdapter(getContext(), storyList, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onErrorLoading(String msg) {
        // msg is ignored; the text depends only on current connectivity.
        String errorMsg;
        if (!Methods.isNetworkAvailable(getContext())) {
            errorMsg = getString(R.string.check_internet);
        } else {
            errorMsg = getString(R.string.try_again);
        }
        txtErorMsg.setText(errorMsg);
        no_internet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(Story story) {
        // Each tapped story opens the detail screen through ActivityDetail.open.
        ActivityDetail.open(getContext(), story);


    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {

        // Clearing first removes items already in the menu, so inflating menu_main does not add
        // duplicates.
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // The searchable configuration is looked up by the hosting activity's component name.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Until results arrive the adapter is the empty one from onCreateView.
                adapter.getFilter().filter(newText);
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public void onResume() {
        super.onResume();

        // On first display this follows the call in onCreateView, so initFav runs twice; after
        // that, any change saved to the preference shows up each time the fragment resumes.
        initFav();
    }


}
