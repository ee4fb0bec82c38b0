/*
 * Holds a single mutable logo string, given at construction and changeable through the setter.
 */
package com.ixtetix.ixtetix.Model;

public class gallerymodel {

    String logo;

    public gallerymodel(String logo) {
        this.logo=logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
