/*
 * Fetches categories, banner stories and story lists over Retrofit and passes the results to the
 * view interfaces. Each fetch follows the same path: it calls showLoading, enqueues the request,
 * then hides loading and either hands the body to the view or reports an error. Which fetches can
 * run depends on the constructor, because only the views passed in are set; calling a fetch whose
 * view is null fails at its first line. Every request carries the same fixed last argument.
 */
package com.obdavo.maaridalmukhabrat.utils;

import com.obdavo.maaridalmukhabrat.models.Category;
import com.obdavo.maaridalmukhabrat.models.Story;
import com.obdavo.maaridalmukhabrat.views.CategoryView;
import com.obdavo.maaridalmukhabrat.views.HomeBannerView;
import com.obdavo.maaridalmukhabrat.views.StoryView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Presenter {

    /**
     * This field and the two below stay null unless the chosen constructor sets them.
     */
    private HomeBannerView homeBannerView;
    private CategoryView categoryview;
    private StoryView storyView;

    /**
     * For screens that call only getCategory or getLatestCategory.
     */
    public Presenter(CategoryView categoryview) {
        this.categoryview = categoryview;
    }

    /**
     * For screens that call only the story fetches.
     */
    public Presenter(StoryView storyView) {
        this.storyView = storyView;
    }

    /**
     * The only constructor that sets homeBannerView, so it is the only one that supports
     * getHomeBanner.
     */
    public Presenter(HomeBannerView homeBannerView, CategoryView categoryview, StoryView storyView) {
        this.homeBannerView = homeBannerView;
        this.categoryview = categoryview;
        this.storyView = storyView;
    }

    //==============================================================================================
    //getCategory
    //==============================================================================================
    public void getCategory() {
        // Loading is shown before the request is enqueued, so the indicator is up before any
        // callback can hide it.
        categoryview.showLoading();
        Call<List<Category>> call;

        call = Methods.getApi().getCategory("category","filzakika");

        // enqueue sends the request without blocking the caller; on Android, Retrofit delivers
        // these callbacks on the main thread by default.
        call.enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {

                categoryview.hideLoading();
                // A success status with a null body counts as an error, so the view only ever
                // receives a non-null list.
                if (response.isSuccessful() && response.body() != null) {
                    categoryview.setCategory(response.body());
                } else {
                    // The view gets the HTTP status message as its error text.
                    categoryview.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {
                // onFailure covers network and parse errors; the view gets the same fixed text
                // whatever t holds.
                categoryview.hideLoading();
                categoryview.onErrorLoading("please try again");
            }
        });
    }

    /**
     * limit is sent to the server as given, with no range check here.
     */
    public void getLatestCategory(int limit) {
        categoryview.showLoading();
        Call<List<Category>> call;

        call = Methods.getApi().getLatestCategory("category",limit,"filzakika");

        call.enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {

                categoryview.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    categoryview.setCategory(response.body());
                } else {
                    categoryview.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {
                categoryview.hideLoading();
                categoryview.onErrorLoading("please try again");
            }
        });
    }

    //==============================================================================================
    //getHomeBanner
    //==============================================================================================
    public void getHomeBanner() {
        homeBannerView.showLoading();
        Call<List<Story>> call;

        // Results go to the banner view rather than to storyView, even though the element type is
        // Story.
        call = Methods.getApi().getHomeSlider("story",1,"filzakika");

        call.enqueue(new Callback<List<Story>>() {
            @Override
            public void onResponse(Call<List<Story>> call, Response<List<Story>> response) {

                homeBannerView.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    homeBannerView.setHomeBanner(response.body());
                } else {
                    homeBannerView.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Story>> call, Throwable t) {
                homeBannerView.hideLoading();
                homeBannerView.onErrorLoading("please try again");
            }
        });
    }

    //==============================================================================================
    //getStory
    //==============================================================================================
    public void getStory() {
        storyView.showLoading();
        Call<List<Story>> call;

        call = Methods.getApi().getStory("story","filzakika");

        call.enqueue(new Callback<List<Story>>() {
            @Override
            public void onResponse(Call<List<Story>> call, Response<List<Story>> response) {

                storyView.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    // All five story fetches end in setStory, so the view cannot tell which one
                    // produced a list. Overlapping calls on one presenter deliver their lists in
                    // the order they complete.
                    storyView.setStory(response.body());
                } else {
                    storyView.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Story>> call, Throwable t) {
                storyView.hideLoading();
                storyView.onErrorLoading("please try again");
            }
        });
    }

    public void getLatestStory(int limit) {
        storyView.showLoading();
        Call<List<Story>> call;

        call = Methods.getApi().getLatestStory("story",limit,"filzakika");

        call.enqueue(new Callback<List<Story>>() {
            @Override
            public void onResponse(Call<List<Story>> call, Response<List<Story>> response) {

                storyView.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    storyView.setStory(response.body());
                } else {
                    storyView.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Story>> call, Throwable t) {
                storyView.hideLoading();
                storyView.onErrorLoading("please try again");
            }
        });
    }

    /**
     * favItems is forwarded as one string and is not split or checked here, so an empty string is
     * sent as is.
     */
    public void getFavItems(String favItems) {
        storyView.showLoading();
        Call<List<Story>> call;

        call = Methods.getApi().getFavItems("story",favItems,"filzakika");

        call.enqueue(new Callback<List<Story>>() {
            @Override
            public void onResponse(Call<List<Story>> call, Response<List<Story>> response) {

                storyView.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    storyView.setStory(response.body());
                } else {
                    storyView.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Story>> call, Throwable t) {
                storyView.hideLoading();
                storyView.onErrorLoading("please try again");
            }
        });
    }

    public void getStoryByCat(int catId) {
        storyView.showLoading();
        Call<List<Story>> call;

        // Unlike the other calls, this one passes no resource name, only the category id and the
        // fixed value.
        call = Methods.getApi().getStoryByCat(catId,"filzakika");

        call.enqueue(new Callback<List<Story>>() {
            @Override
            public void onResponse(Call<List<Story>> call, Response<List<Story>> response) {

                storyView.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    storyView.setStory(response.body());
                } else {
                    storyView.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Story>> call, Throwable t) {
                storyView.hideLoading();
                // The failure path looks the same as in the other fetches, so a view must handle a
                // failed category query just as it handles any other failed load.
                storyView.onErrorLoading("please try again");
            }
        });
    }

}
