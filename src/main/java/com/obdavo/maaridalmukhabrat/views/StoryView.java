/*
 * Callbacks a story screen implements: show or hide loading, receive an error message, and receive
 * the list of stories.
 */
package com.obdavo.maaridalmukhabrat.views;

import com.obdavo.maaridalmukhabrat.models.Story;

import java.util.List;

public interface StoryView {
    void showLoading();
    void hideLoading();
    void onErrorLoading(String message);
    void setStory(List<Story> listStory);
}
