/*
 * Callbacks a home banner screen implements: loading on and off, an error message, and the banners
 * as Story objects.
 */
package com.obdavo.maaridalmukhabrat.views;

import com.obdavo.maaridalmukhabrat.models.Story;

import java.util.List;

public interface HomeBannerView {

    void showLoading();
    void hideLoading();
    void onErrorLoading(String message);
    void setHomeBanner(List<Story> listHomeBanner);
}
