/*
 * After the text-to-speech engine finishes starting, sets its language to the locale that
 * UserPreferences chose, unless start-up reported ERROR.
 */
package com.dorbeno.dorbeno.settings;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {

    final UserPreferences userPreferences;
    final Locale locale;

    TtsInitListener(UserPreferences userPreferences, Locale locale) {
        this.userPreferences = userPreferences;
        this.locale = locale;
    }

    @Override
    public void onInit(int i) {
        if (i != TextToSpeech.ERROR) {
            userPreferences.tts.setLanguage(locale);
        }
    }
}
