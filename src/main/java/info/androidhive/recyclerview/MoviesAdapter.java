/*
 * Binds a list of Movie items to RecyclerView rows and reports taps to a BA host as events. The
 * constructor fixes the row layout kind, the event prefix and optional text styling.
 * onCreateViewHolder inflates the layout that RecyclerType picks, and onBindViewHolder fills in
 * the title, genre and image, applies the styling and attaches the click listeners. A click raises
 * "<prefix>_itemclick" or "<prefix>_itemlongclick" only when the host has a sub with that name.
 */
package info.androidhive.recyclerview;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

@BA.ActivityObject
public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {
	/**
	 * The constructor keeps a reference to the caller's list, while setItems swaps in a copy.
	 */
	private List<Movie> moviesList;
	private BA ba;
	private String EventName;
	private String RecyclerType;
        /**
         * Overwritten on every bind, so it holds the title view of whichever row was bound last,
         * not of a particular item.
         */
        private TextView TitleLabel;
	public Typeface font;
	/**
	 * mColor, Size, SecondaryTextSize and SecondaryTextColor use 0 to mean "keep the layout's own
	 * value", because onBindViewHolder skips the matching setter when the value is 0.
	 */
	public int mColor;
	public float Size;
        public float SecondaryTextSize;
        public int SecondaryTextColor;

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView title, year, genre;
		public ImageView image;

		public MyViewHolder(View view) {
			super(view);
			title = (TextView) view.findViewById(R.id.title);
			genre = (TextView) view.findViewById(R.id.genre);
			image = (ImageView) view.findViewById(R.id.image);
		}
	}

	public MoviesAdapter(List<Movie> moviesList, BA ba, String EventName,
			String RecyclerType,
			Typeface font,int mColor, float Size,float SecondaryTextSize,int SecondaryTextColor) {
		this.moviesList = moviesList;
		this.ba = ba;
		// Lowercased once here, so a prefix of "MyList" makes clicks look for "mylist_itemclick".
		this.EventName = EventName.toLowerCase(BA.cul);
		this.RecyclerType = RecyclerType;
		this.font = font;
		this.mColor = mColor;
		this.Size = Size;
                this.SecondaryTextSize=SecondaryTextSize;
                this.SecondaryTextColor=SecondaryTextColor;
	}
        
        public TextView getTitleLabel()
        {
            return TitleLabel; 
        }

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
		// Only the exact, case-sensitive strings "gridview" and "listview" select a layout.
		if (RecyclerType.equals("gridview")) {
			itemView = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.card_view_list, parent, false);
		}
		else if (RecyclerType.equals("listview")) {
			itemView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.movie_list_row, parent, false);
		}

		return new MyViewHolder(itemView);
	}
       
	@Override
	public void onBindViewHolder(final MyViewHolder holder, int position) {
            final Movie movie = moviesList.get(position);
		holder.title.setText(movie.getTitle());
                
		// Genre text is filled in only for list rows, and grid cards keep the genre text from
		// their layout.
		if (RecyclerType.equals("listview")) {
			holder.genre.setText(movie.getGenre());
		}

		// A value whose runtime type is Bitmap is shown directly, and any other value goes to
		// Glide, which loads it as a center-cropped bitmap into the view.
		if (!Common.GetType(movie.getImage()).equals("android.graphics.Bitmap")) {
                    Glide.with(ba.context).load(movie.getImage()).asBitmap().centerCrop().into(holder.image);
		} else
			holder.image.setImageBitmap((Bitmap) movie.getImage());
             this.TitleLabel=holder.title;
		if (font != null) {
			holder.title.setTypeface(font);
			holder.genre.setTypeface(font);
		}

		if (Size != 0) {
			holder.title.setTextSize(Size);
		}
                
                if (SecondaryTextSize !=0)
                {
                    holder.genre.setTextSize(SecondaryTextSize);
                }

		if (mColor != 0) {
			holder.title.setTextColor(mColor);
		}
                
                if (SecondaryTextColor!=0)
                {
                   holder.genre.setTextColor(SecondaryTextColor); 
                }
		
		// A new listener is attached on every bind because it captures this row's movie, and the
		// position is read with getAdapterPosition when the click happens rather than taken from
		// the bind-time argument.
		holder.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Check if an event to receive items exists
				if (ba.subExists(EventName + "_itemclick")) {

					// Return position, text and return value of the clicked item
					ba.raiseEvent(view, EventName + "_itemclick",
							holder.getAdapterPosition(), movie.getTitle(),movie.getReturnValue());
				}
			}
		});

		// Raises the same position, title and return value as a click, under the "_itemlongclick"
		// name.
		holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View view) {

				// Check if an event to receive items exists
				if (ba.subExists(EventName + "_itemlongclick")) {

					// Return position, text and return value of the clicked item
					ba.raiseEvent(view, EventName + "_itemlongclick",
							holder.getAdapterPosition(), movie.getTitle(),movie.getReturnValue());
				}

				// Returning false leaves the long click unconsumed, so the view's other long-click
				// handling can still run.
				return false;
			}
		});
	}

	@Override
	public int getItemCount() {
		return moviesList.size();
	}

	/**
	 * Copies the list, so later changes to the caller's list do not reach the adapter. It sends no
	 * change notification, so the rows update only when a notify method is called elsewhere.
	 */
	public void setItems(final List<Movie> list) {
		moviesList = new ArrayList<Movie>(list);
	}
	public interface OnStartDragListener {
		  
	    /** 
	     * Called when a view is requesting a start of a drag. 
	     */  
	    void onStartDrag(RecyclerView.ViewHolder viewHolder);  
	}  
}
