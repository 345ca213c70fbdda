package com.obdavo.maaridalmukhabrat.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.obdavo.maaridalmukhabrat.R;
import com.obdavo.maaridalmukhabrat.fragments.AboutFragment;
import com.obdavo.maaridalmukhabrat.fragments.CategoryFragment;
import com.obdavo.maaridalmukhabrat.fragments.FavoriteFragment;
import com.obdavo.maaridalmukhabrat.fragments.HomeFragment;
import com.obdavo.maaridalmukhabrat.utils.AdsManager;

/**
 * The app's start: hosts the screens in fragment_container, swapped by the bottom row of buttons,
 * with the banner ad below them.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The fragment manager of the latest MainActivity, used by fragments to open other screens.
     */
    public static FragmentManager fragmentManager;

    @BindView(R.id.banner_layout)
    FrameLayout banner_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // This is set again on every creation, so it always points at the newest activity's
        // manager.
        fragmentManager = getSupportFragmentManager();
        // On recreation the manager restores the shown fragment itself; adding Home again would
        // replace it.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }

        AdsManager.showBannerAd(this, null, banner_layout);
        AdsManager.loadInterAd(this);
    }

    @OnClick({R.id.nav_home, R.id.nav_category, R.id.nav_favorite, R.id.nav_about})
    void navigate(View button) {
        // Only the four bound buttons reach here, so any id that is not checked opens About.
        int id = button.getId();
        if (id == R.id.nav_home) {
            show(new HomeFragment());
        } else if (id == R.id.nav_category) {
            show(new CategoryFragment());
        } else if (id == R.id.nav_favorite) {
            show(new FavoriteFragment());
        } else {
            show(new AboutFragment());
        }
    }

    private void show(Fragment fragment) {
        // This transaction adds no back-stack entry, so switching screens never stacks them.
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    /**
     * The banner shown is the AdView that AdsManager put in banner_layout, if any.
     */
    @Override
    protected void onDestroy() {
        AdsManager.destroyBannerAds((AdView) banner_layout.getChildAt(0));
        AdsManager.destroyInterAds();
        // Both ads are destroyed before the activity's own teardown.
        super.onDestroy();
    }
}
