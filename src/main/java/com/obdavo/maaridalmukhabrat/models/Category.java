package com.obdavo.maaridalmukhabrat.models;

/**
 * One category row as the backend sends it; fields are set once in the constructor and read
 * through getters, like Story.
 */
public class Category {
    /**
     * The field names match the backend's JSON keys, which Gson maps by name, so renaming them
     * breaks parsing.
     */
    private int cat_id;
    private String category_name;

    public Category(int cat_id, String category_name) {
        this.cat_id = cat_id;
        this.category_name = category_name;
    }

    public int getCat_id() {
        return cat_id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
