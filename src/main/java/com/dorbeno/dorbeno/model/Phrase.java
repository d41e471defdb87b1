package com.dorbeno.dorbeno.model;

/**
 * Row data for the phrase list. Only selected has a setter; the other fields are fixed at
 * construction.
 */
public class Phrase {
	int id;
	String english;
	String translation;
	String transliteration;
	String audio;
	boolean selected;
	public String getAudio() {
            return this.audio;
        }

    /**
     * Selection state lives on the phrase object itself rather than on a row view.
     */
    public void setSelected(boolean selectedParam) {
        this.selected = selectedParam;
        }
    public boolean isSelected() {
        return this.selected;
        }
	public Phrase(int idParam, String englishParam, String translationParam, String transliterationParam, String audioParam, boolean selectedParam) {
            this.id = idParam;
            this.english = englishParam;
            this.translation = translationParam;
            this.transliteration = transliterationParam;
            this.audio = audioParam;
            this.selected = selectedParam;
        }

    public int getId() {
	return this.id;
	}
	public String getEnglish() {
            return this.english;
	}
	public String getTranslation() {
            return this.translation;
	}
	public String getTransliteration() {
            return this.transliteration;
        }
        
}
