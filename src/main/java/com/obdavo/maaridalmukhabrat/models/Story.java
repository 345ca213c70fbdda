/*
 * Holds one story record as the story calls in Presenter return it. The constructor sets all six
 * fields and the class exposes only getters, so a value never changes after it is built.
 */
package com.obdavo.maaridalmukhabrat.models;

public class Story {
    private int id;
    private String story_title;
    private String story;
    private String story_img;
    private String date;
    private int views;

    /**
     * Arguments are stored as passed, with no null checks or parsing, and date stays a plain
     * string.
     */
    public Story(int id, String story_title, String story, String story_img, String date,int views) {
        this.id = id;
        this.story_title = story_title;
        this.story = story;
        this.story_img = story_img;
        this.date = date;
        this.views = views;
    }

    public int getId() {
        return id;
    }

    public String getStory_title() {
        return story_title;
    }

    public String getStory() {
        return story;
    }

    public String getStory_img() {
        return story_img;
    }

    public String getDate() {
        return date;
    }

    public int getViews() {
        return views;
    }
}
