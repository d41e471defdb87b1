package com.dorbeno.dorbeno.model;

/**
 * Row data for the phrase list. Only favorite has a setter; the other fields are fixed at
 * construction.
 */
public class Phrase {
	int id;
	String text;
	String translation;
	String transliteration;
	String subCategory;
	boolean favorite;
	public String getSubCategory() {
            return this.subCategory;
        }

    /**
     * The favorite flag lives on the phrase object itself rather than on a row view.
     */
    public void setFavorite(boolean favoriteParam) {
        this.favorite = favoriteParam;
        }
    public boolean isFavorite() {
        return this.favorite;
        }
	public Phrase(int idParam, String textParam, String translationParam, String transliterationParam, String subCategoryParam, boolean favoriteParam) {
            this.id = idParam;
            this.text = textParam;
            this.translation = translationParam;
            this.transliteration = transliterationParam;
            this.subCategory = subCategoryParam;
            this.favorite = favoriteParam;
        }

    public int getId() {
	return this.id;
	}
	public String getText() {
            return this.text;
	}
	public String getTranslation() {
            return this.translation;
	}
	public String getTransliteration() {
            return this.transliteration;
        }
        
}
