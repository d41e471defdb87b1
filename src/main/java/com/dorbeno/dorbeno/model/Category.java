/*
 * Holds one category row's id, name and image number, set once by the constructor and read back
 * through getters; getIcon returns the image number.
 */
package com.dorbeno.dorbeno.model;

/**
 * Row data for the category list; image is the number in the drawable name ic_icon_<image>.
 */
public class Category {
	int id;
	String name;
	int image;
	public Category(int idParam, String nameParam, int imageParam) {
            this.id = idParam;
            this.name = nameParam;
            this.image = imageParam;
        }

    public int getId() {
	return this.id;
	}
	public String getName() {
            return this.name;
	}
	public int getIcon() {
            return this.image;
	}
}
