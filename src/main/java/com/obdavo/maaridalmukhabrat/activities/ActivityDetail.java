/*
 * Shows one story received as intent extras, sends one incremented view count to the backend when
 * created, and adds or removes the story in a favorites list kept in preferences. open packs the
 * story into six extras, and onCreate reads them back under the same keys and keeps the id that
 * the favorite toggle uses later. The favorites list is not cached: favorites() parses the saved
 * comma-separated string on each call, toggleFavorite changes it and writes it back whole, and
 * showFavorite sets the button label to match.
 */
package com.obdavo.maaridalmukhabrat.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obdavo.maaridalmukhabrat.R;
import com.obdavo.maaridalmukhabrat.fragments.FavoriteFragment;
import com.obdavo.maaridalmukhabrat.models.Story;
import com.obdavo.maaridalmukhabrat.utils.Methods;
import com.obdavo.maaridalmukhabrat.utils.Prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one story from its intent extras, reports the view to the backend once when opened, and
 * adds or removes the story in the favorites.
 */
public class ActivityDetail extends AppCompatActivity {

    @BindView(R.id.story_img)
    ImageView story_img;
    @BindView(R.id.story_title)
    TextView story_title;
    @BindView(R.id.story_date)
    TextView story_date;
    @BindView(R.id.story_views)
    TextView story_views;
    @BindView(R.id.story_text)
    TextView story_text;
    @BindView(R.id.favBtn)
    Button favBtn;

    /**
     * The shown story's id, read from the "id" extra in onCreate (0 if that extra is missing), and
     * used in its decimal string form as the key in the favorites list.
     */
    int id;

    /**
     * Opens the detail of a story; every screen that lists stories opens it this way.
     */
    public static void open(Context context, Story story) {
        Intent intent = new Intent(context, ActivityDetail.class);
        // These keys must match the ones onCreate reads; if a key is renamed on one side only,
        // onCreate gets 0 or null for it without any error.
        intent.putExtra("id", story.getId());
        intent.putExtra("title", story.getStory_title());
        intent.putExtra("date", story.getDate());
        // onCreate reads "id" and "views" with getIntExtra, so they only come through when stored
        // as ints; an extra of another type reads as the default 0.
        intent.putExtra("views", story.getViews());
        intent.putExtra("story", story.getStory());
        intent.putExtra("story_img", story.getStory_img());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Binding has to follow setContentView, because the annotated fields are looked up in the
        // layout that was just set.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        int views = intent.getIntExtra("views", 0);
        story_title.setText(intent.getStringExtra("title"));
        story_date.setText(intent.getStringExtra("date"));
        // The count is formatted into the views string resource, so that string must take an
        // integer argument.
        story_views.setText(getString(R.string.views, views));
        story_text.setText(intent.getStringExtra("story"));
        Glide.with(this).load(intent.getStringExtra("story_img")).placeholder(R.drawable.placeholder).into(story_img);
        // The button label starts from whether this id is already in the saved favorites.
        showFavorite(favorites().contains(String.valueOf(id)));

        // This opening counts as one more view; the reply is not shown.
        Methods.getApi().postView("postView", "filzakika", id, views + 1).enqueue(new Callback<List<Story>>() {
            @Override
            public void onResponse(Call<List<Story>> call, Response<List<Story>> response) {
            }

            @Override
            public void onFailure(Call<List<Story>> call, Throwable t) {
            }
        });
    }

    @OnClick(R.id.favBtn)
    void toggleFavorite() {
        List<String> favorites = favorites();
        String storyId = String.valueOf(id);
        // remove returns true when the id was present, so add is true only when it was absent. For
        // example, with "3,7" saved and id 7 the list becomes "3", and with id 5 it becomes
        // "3,7,5".
        boolean add = !favorites.remove(storyId);
        if (add) {
            favorites.add(storyId);
        }
        // The whole list is written back; an empty list joins to an empty string, which
        // favorites() reads back as an empty list.
        Prefs.setPreference(this, FavoriteFragment.PREFERENCES, FavoriteFragment.TITLE, TextUtils.join(",", favorites));
        showFavorite(add);
    }

    /**
     * The favorite ids, stored as the comma-separated list that FavoriteFragment sends as byid.
     */
    private List<String> favorites() {
        String all = Prefs.getPreference(this, FavoriteFragment.PREFERENCES, FavoriteFragment.TITLE, "");
        // The ArrayList copy is needed because the list from Arrays.asList is fixed-size, and
        // toggleFavorite removes from and adds to it.
        List<String> favorites = new ArrayList<>(Arrays.asList(all.split(",")));
        // Splitting an empty string yields one empty element, which is dropped here so that
        // nothing saved means no favorites.
        favorites.remove("");
        return favorites;
    }

    private void showFavorite(boolean favorite) {
        // The label names the action a tap would take, so a story that is a favorite shows the
        // remove text.
        favBtn.setText(favorite ? R.string.remove_favorite : R.string.add_favorite);
    }
}
