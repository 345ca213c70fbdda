/*
 * Callbacks a category screen implements: show or hide loading, receive an error message, and
 * receive the category list.
 */
package com.obdavo.maaridalmukhabrat.views;

import com.obdavo.maaridalmukhabrat.models.Category;

import java.util.List;

public interface CategoryView {
    void showLoading();
    void hideLoading();
    void onErrorLoading(String message);
    void setCategory(List<Category> listCategory);
}
