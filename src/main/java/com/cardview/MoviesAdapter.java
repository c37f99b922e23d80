/*
 * Feeds a RecyclerView from a list of Movie bitmaps. onCreateViewHolder builds a white, padded,
 * raised ImageView for each holder, and onBindViewHolder puts the item's bitmap into it. It also
 * sets a click listener that raises EventName + "_itemclick" through ba, passing the item's
 * current position.
 */
package com.cardview;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

import java.util.List;

/**
 * Shows each Movie as a card: its bitmap across the list's width, raised above the background. A click raises
 * {@code <EventName>_itemclick(position)}.
 */
public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {
	private final List<Movie> moviesList;
	private final BA ba;
	private final String EventName;

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public final ImageView image;

		public MyViewHolder(ImageView image) {
			super(image);
			this.image = image;
		}
	}

	public MoviesAdapter(List<Movie> moviesList, BA ba, String EventName) {
		this.moviesList = moviesList;
		this.ba = ba;
		this.EventName = EventName;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Converts 4 dp to pixels, truncating the result: a density of 2.75 gives 11 px, and the
		// same number is used for both the padding and the elevation.
		int pad = (int) (4 * parent.getResources().getDisplayMetrics().density);
		ImageView image = new ImageView(parent.getContext());
		image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		image.setAdjustViewBounds(true);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setPadding(pad, pad, pad, pad);
		image.setElevation(pad);
		image.setBackgroundColor(Color.WHITE);
		return new MyViewHolder(image);
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, int position) {
		holder.image.setImageBitmap(moviesList.get(position).getImage());
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// getAdapterPosition is read at click time, not at bind time, so a card that has
				// moved since it was bound reports its current index.
				ba.raiseEvent(view, EventName + "_itemclick", holder.getAdapterPosition());
			}
		});
	}

	@Override
	public int getItemCount() {
		return moviesList.size();
	}
}
