package com.dorbeno.dorbeno.adapter;

import android.view.View;
import android.widget.ImageButton;

import com.dorbeno.ko.R;
import com.dorbeno.dorbeno.database.DatabaseManager;
import com.dorbeno.dorbeno.model.Phrase;

class FavoriteClickListener implements View.OnClickListener {
	final PhraseAdapter adapter;

	FavoriteClickListener(PhraseAdapter adapter2) {
		this.adapter = adapter2;
	}

	@Override
	public void onClick(View v) {
		ImageButton ibFavTemp = (ImageButton) v;
		// The tag is the row position that PhraseAdapter.getView stores.
		int position = Integer.parseInt(ibFavTemp.getTag().toString());
		Phrase favoritePhrase = (Phrase) adapter.items.get(position);
		// The flag, the icon and the database change together so they stay consistent.
		if (favoritePhrase.isFavorite()) {
			// The icon is set here directly because the row is not redrawn after a click.
			favoritePhrase.setFavorite(false);
			// The phrase is no longer a favorite, update graphics
			ibFavTemp.setImageResource(R.drawable.ic_star_outline_20dp);
			// Remove phrase from favorites in the database
			DatabaseManager.getInstance(adapter.context).removeFavorite(favoritePhrase);
		} else {
			favoritePhrase.setFavorite(true);
			ibFavTemp.setImageResource(R.drawable.ic_star_20dp);
			// Save phrase as favorite to the database
			DatabaseManager.getInstance(adapter.context).addFavorite(favoritePhrase);
		}
	}
}
