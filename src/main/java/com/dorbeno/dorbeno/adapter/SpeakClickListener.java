/*
 * Plays a phrase's stored audio when its speak button is clicked. The button's tag gives the row
 * position set by PhraseAdapter.getView, and the phrase at that position comes from the adapter's
 * items. Its audio bytes come from DatabaseManager.getAudio and go to AudioPlayer.
 */
package com.dorbeno.dorbeno.adapter;

import android.view.View;
import android.widget.ImageButton;

import com.dorbeno.dorbeno.database.DatabaseManager;
import com.dorbeno.dorbeno.model.AudioPlayer;
import com.dorbeno.dorbeno.model.Phrase;
import com.dorbeno.dorbeno.settings.UserPreferences;

class SpeakClickListener implements View.OnClickListener {
	final PhraseAdapter adapter;

	SpeakClickListener(PhraseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		ImageButton ibTemp = (ImageButton) v;
		int position = Integer.parseInt(ibTemp.getTag().toString());
		Phrase phrase = (Phrase) adapter.items.get(position);
		// When the preferences' tts field is null the click does nothing, not even a database
		// read.
		if (UserPreferences.getInstance(adapter.context).tts != null) {
			DatabaseManager db = DatabaseManager.getInstance(adapter.context);
			byte[] audioData = db.getAudio(phrase);
			AudioPlayer.getInstance(adapter.context).play(audioData);
		}
	}
}
