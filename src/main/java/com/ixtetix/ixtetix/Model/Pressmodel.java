/*
 * Holds a single mutable logo string, given at construction and changeable through the setter.
 */
package com.ixtetix.ixtetix.Model;

public class Pressmodel {

    String logo;

    public Pressmodel(String logo) {
        this.logo=logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
