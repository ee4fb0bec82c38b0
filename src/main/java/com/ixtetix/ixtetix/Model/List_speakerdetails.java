package com.ixtetix.ixtetix.Model;

/**
 * One of the other speakers shown on the speaker details screen.
 */
public class List_speakerdetails {

    /**
     * description and id are stored, but only picture and name have getters.
     */
    String picture, name, description;
    int id;

    public List_speakerdetails(String picture, String name, String description, int id) {
        this.picture = picture;
        this.name = name;
        this.description = description;
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public String getName() {
        return name;
    }
}
