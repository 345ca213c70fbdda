/*
 * The home screen acts as the view for three loads (banner stories, latest categories, latest
 * stories), all started by loadHome through one presenter. The three loads share the loading,
 * content and error panels, so what is on screen is set by whichever of showLoading, hideLoading
 * or onErrorLoading runs last. Retry starts all three loads again, but only when a network is
 * available. Taps on banner or story rows open ActivityDetail, taps on a category open its stories
 * through CategoryFragment, and the more button swaps in the full story list.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavo.maaridalmukhabrat.R;
import com.obdavo.maaridalmukhabrat.activities.ActivityDetail;
import com.obdavo.maaridalmukhabrat.activities.MainActivity;
import com.obdavo.maaridalmukhabrat.adapters.CategoryAdapter;
import com.obdavo.maaridalmukhabrat.adapters.StoryAdapter;
import com.obdavo.maaridalmukhabrat.models.Category;
import com.obdavo.maaridalmukhabrat.models.Story;
import com.obdavo.maaridalmukhabrat.utils.Config;
import com.obdavo.maaridalmukhabrat.utils.Methods;
import com.obdavo.maaridalmukhabrat.utils.Presenter;
import com.obdavo.maaridalmukhabrat.views.CategoryView;
import com.obdavo.maaridalmukhabrat.views.HomeBannerView;
import com.obdavo.maaridalmukhabrat.views.StoryView;

import java.util.List;

/**
 * The home screen: banner stories, the latest categories and the latest stories, loaded by one
 * presenter that reports all three loads through the same loading and error callbacks.
 */
public class HomeFragment extends Fragment implements HomeBannerView, CategoryView, StoryView, StoryAdapter.ClickListener {

    @BindView(R.id.home_content)
    NestedScrollView home_content;
    @BindView(R.id.bannerRecyclerView)
    RecyclerView bannerRecyclerView;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView categoryRecyclerView;
    @BindView(R.id.storyRecyclerView)
    RecyclerView storyRecyclerView;
    @BindView(R.id.item_story_shimmer)
    RelativeLayout item_story_shimmer;
    @BindView(R.id.no_internet)
    RelativeLayout no_internet;
    @BindView(R.id.Retrybtn)
    Button Retrybtn;
    @BindView(R.id.txtErorMsg)
    TextView txtErorMsg;

    /**
     * Created anew in each onCreateView, so loads always report to the fragment's current views.
     */
    Presenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        Methods.getActionBar(getContext()).setTitle(getString(R.string.title_home));

        // The same fragment is passed three times, once for each view role the presenter reports
        // to.
        presenter = new Presenter(this, this, this);
        loadHome();

        return view;
    }

    /**
     * The three requests are started one after another without waiting; each fills its own
     * RecyclerView when its data arrives.
     */
    private void loadHome() {
        presenter.getHomeBanner();
        presenter.getLatestCategory(Config.LATEST_CATEGORY_LIMIT);
        presenter.getLatestStory(Config.LATEST_STORY_LIMIT);
    }

    @OnClick(R.id.Retrybtn)
    void retry() {
        // When offline the tap does nothing and the error panel stays up.
        if (Methods.isNetworkAvailable(getContext())) {
            loadHome();
        }
    }

    /**
     * Opens the list of all stories, with Back returning here.
     */
    @OnClick(R.id.moreBtn)
    void more() {
        // This goes through MainActivity's static fragment manager, so MainActivity must have been
        // created; StoryFragment gets no arguments, which it treats as showing every story.
        MainActivity.fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.fragment_container, new StoryFragment(), null)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void showLoading() {
        // The error panel is hidden too, so a retry clears the last error while loading.
        no_internet.setVisibility(View.GONE);
        home_content.setVisibility(View.GONE);
        item_story_shimmer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Hiding the error panel here means a load that succeeds after another one failed also
        // clears the error.
        no_internet.setVisibility(View.GONE);
        item_story_shimmer.setVisibility(View.GONE);
        home_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHomeBanner(List<Story> listHomeBanner) {
        // The list is cut to the banner limit without going past its end: with a limit of 5, a
        // list of 8 shows the first 5 and a list of 3 shows all 3. subList is a view backed by the
        // received list.
        List<Story> banners = listHomeBanner.subList(0, Math.min(listHomeBanner.size(), Config.LATEST_BANNER_SLIDER_LIMIT));
        bannerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bannerRecyclerView.setAdapter(new StoryAdapter(getContext(), banners, this));
    }

    @Override
    public void setCategory(List<Category> listCategory) {
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CategoryAdapter categoryAdapter = new CategoryAdapter(listCategory, getContext());
        // Passing the same list again only sets the view type to 0.
        categoryAdapter.setDataList(listCategory, 0);
        // The position from the adapter indexes the list captured here, the same list the adapter
        // shows.
        categoryAdapter.setOnItemClickListener((itemView, pos) -> CategoryFragment.openStories(getActivity(), listCategory.get(pos)));
        categoryRecyclerView.setAdapter(categoryAdapter);
    }

    @Override
    public void setStory(List<Story> listStory) {
        storyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each successful load builds a new adapter, so a retry replaces the rows instead of
        // adding to them.
        storyRecyclerView.setAdapter(new StoryAdapter(getContext(), listStory, this));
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
        // Only the error panel is shown here; the content and shimmer keep whatever visibility
        // they had.
        no_internet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(Story story) {
        // Banner rows and story rows both come here, because both adapters use this fragment as
        // their click listener.
        ActivityDetail.open(getContext(), story);
    }
}
