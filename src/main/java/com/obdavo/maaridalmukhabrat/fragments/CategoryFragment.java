/*
 * Shows the category list and opens a category's stories. onCreateView binds the views, sets the
 * action bar title and creates a Presenter with this fragment as its CategoryView. The presenter
 * then reports back through showLoading, hideLoading, setCategory and onErrorLoading, which switch
 * between the shimmer, the list and the no-internet panel. A tap on a category goes through the
 * static openStories, which swaps a StoryFragment into the main container.
 */
package com.obdavo.maaridalmukhabrat.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavo.maaridalmukhabrat.R;
import com.obdavo.maaridalmukhabrat.activities.MainActivity;
import com.obdavo.maaridalmukhabrat.adapters.CategoryAdapter;
import com.obdavo.maaridalmukhabrat.models.Category;
import com.obdavo.maaridalmukhabrat.utils.AdsManager;
import com.obdavo.maaridalmukhabrat.utils.Methods;
import com.obdavo.maaridalmukhabrat.utils.Presenter;
import com.obdavo.maaridalmukhabrat.views.CategoryView;

import java.util.List;

public class CategoryFragment extends Fragment implements CategoryView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.item_category_shimmer)
    LinearLayout item_category_shimmer;
    @BindView(R.id.no_internet)
    RelativeLayout no_internet;
    @BindView(R.id.Retrybtn)
    Button Retrybtn;
    @BindView(R.id.txtErorMsg)
    TextView txtErorMsg;

    /**
     * Created in onCreateView and reused by retry.
     */
    Presenter presenter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // The presenter callbacks write to the bound fields, so binding has to happen before
        // getCategory is called.
        ButterKnife.bind(this, view);

        Methods.getActionBar(getContext()).setTitle(getString(R.string.title_cat));

        presenter = new Presenter(this);
        presenter.getCategory();

        return view;
    }

    @OnClick(R.id.Retrybtn)
    void retry() {
        // When offline the tap does nothing, and the error panel stays as it was.
        if (Methods.isNetworkAvailable(getContext())) {
            presenter.getCategory();
        }
    }


    @Override
    public void showLoading() {
        no_internet.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        item_category_shimmer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        no_internet.setVisibility(View.GONE);
        item_category_shimmer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCategory(final List<Category> categories) {

        // A GridLayoutManager with a span count of 1 places one category per row, the same as a
        // vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A new adapter is built on every call, so each load replaces the shown list rather than
        // adding to it.
        CategoryAdapter categoryAdapter = new CategoryAdapter(categories, getContext());
        categoryAdapter.setDataList(categories, 0);
        recyclerView.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();

        // The position indexes the same categories list the adapter holds, so position 2 opens
        // categories.get(2).
        categoryAdapter.setOnItemClickListener((itemView, pos) -> openStories(getActivity(), categories.get(pos)));

    }

    /**
     * Opens the stories of a category; the home screen's category taps come here too.
     */
    static void openStories(Activity activity, Category category) {
        // The interstitial ad call comes before navigation on every category tap.
        AdsManager.showInterAd(activity);
        // The category's id and name go under the keys "id" and "title", and whatever reads these
        // arguments must use the same keys.
        Bundle bundle = new Bundle();
        bundle.putInt("id", category.getCat_id());
        bundle.putString("title", category.getCategory_name());

        Fragment fragment = new StoryFragment();
        fragment.setArguments(bundle);
        // The static MainActivity.fragmentManager is used instead of the passed activity's
        // manager, so that field must be set before any tap. Because of addToBackStack, Back
        // returns to the previous screen.
        MainActivity.fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.fragment_container, fragment, null)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onErrorLoading(String msg) {
        // msg is ignored. The text depends only on connectivity at this moment: check_internet
        // when offline, try_again otherwise.
        String errorMsg;
        if (!Methods.isNetworkAvailable(getContext())) {
            errorMsg = getString(R.string.check_internet);
        } else {
            errorMsg = getString(R.string.try_again);
        }
        txtErorMsg.setText(errorMsg);
        // Only no_internet is made visible; the shimmer and the list keep their current
        // visibility.
        no_internet.setVisibility(View.VISIBLE);
    }
}
