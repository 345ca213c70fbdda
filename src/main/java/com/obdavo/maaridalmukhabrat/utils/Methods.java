package com.obdavo.maaridalmukhabrat.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.obdavo.maaridalmukhabrat.api.Api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static helpers shared by the screens: the action bar, connectivity and the backend service.
 */
public class Methods {

    /**
     * The context must be the hosting AppCompatActivity, as a fragment's getContext() is.
     */
    public static ActionBar getActionBar(Context context) {
        // Any other context throws ClassCastException. The result is null when the activity has no
        // action bar.
        return ((AppCompatActivity) context).getSupportActionBar();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // Null means there is no active network. A network that is still connecting counts as
        // offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Callbacks are posted to the main looper, as Retrofit does on a device, so views may be
     * touched from them.
     */
    public static Api getApi() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit is built anew per call, so a changed Config.BASE_URL applies to the next call.
        // Retrofit requires the URL to end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
        return retrofit.create(Api.class);
    }
}
