/*
 * Holds one language's code and name, set once by the constructor and read back through the two
 * getters.
 */
package com.dorbeno.dorbeno.model;

/**
 * A language code and its English name, for the language chooser.
 */
public class Language {
	String code;
	String name;
	public Language(String codeParam, String nameParam) {
            this.code = codeParam;
            this.name = nameParam;
        }

	public String getCode() {
            return this.code;
	}
	public String getName() {
            return this.name;
	}
}
