/*
 * Sets the action bar title, shows the app's version name from the package manager, and binds the
 * call and email cards to intents that open a dialer or a mail app with the contact details from
 * string resources.
 */
package com.obdavo.maaridalmukhabrat.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavo.maaridalmukhabrat.R;
import com.obdavo.maaridalmukhabrat.utils.Methods;

import java.util.List;

/**
 * Shows the app's version, with cards that dial the contact number and write a mail.
 */
public class AboutFragment extends Fragment {

    @BindView(R.id.textView_about_version)
    TextView textView_about_version;
    @BindViews({R.id.call_card, R.id.email_card})
    List<CardView> cardViews;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, view);

        // The action bar belongs to the hosting activity, so the title changes each time this
        // screen is created.
        Methods.getActionBar(getContext()).setTitle(getString(R.string.title_about));

        try {
            String versionName = requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName;
            // The version name is formatted into the version string resource.
            textView_about_version.setText(getString(R.string.version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
        }
        return view;
    }

    @OnClick(R.id.call_card)
    void call() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone))));
    }

    @OnClick(R.id.email_card)
    void email() {
        // ACTION_SENDTO with a mailto: URI lets only apps that handle email addresses respond.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email))));
    }
}
