/*
 * Holds one clip's fields as the constructor sets them; Videostreamadapter reads the image, title
 * and url through the getters, and the id has no getter.
 */
package com.ixtetix.ixtetix.Model;

/**
 * One live clip: its image, link, title and id.
 */
public class streamvideomodel {

    String img, url, title;
    int id;

    public streamvideomodel(String img, String url, String title, int id) {
        this.img = img;
        this.url = url;
        this.title = title;
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
