package info.androidhive.recyclerview.adapters;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the items of the wrapped adapter, which keeps its own notify calls, and animates each item view as it is
 * bound: every time, or with setFirstOnly(true) (the default) only the first time its position is reached.
 */
public abstract class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
	private int mDuration = 300;
	private boolean isFirstOnly = true;
	/**
	 * Starts at -1 so position 0 counts as not yet reached on its first bind.
	 */
	private int mLastPosition = -1;

	@SuppressWarnings("unchecked")
	public AnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
		// Only the holder type is widened; every holder comes from the wrapped adapter's own
		// onCreateViewHolder, so types match.
		mAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return mAdapter.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		mAdapter.onBindViewHolder(holder, position);
		// In first-only mode, a position at or below the highest one animated binds without
		// animating, so scrolling back shows no animation.
		if (!isFirstOnly || position > mLastPosition) {
			for (Animator anim : getAnimators(holder.itemView)) {
				anim.setDuration(mDuration).start();
			}
			mLastPosition = position;
		}
	}

	@Override
	public int getItemCount() {
		return mAdapter.getItemCount();
	}

	@Override
	public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
		// Observers go to the wrapped adapter, so its own notify calls reach the list without
		// passing through this class.
		mAdapter.registerAdapterDataObserver(observer);
	}

	@Override
	public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
		mAdapter.unregisterAdapterDataObserver(observer);
	}

	public void setDuration(int duration) {
		mDuration = duration;
	}

	public void setFirstOnly(boolean firstOnly) {
		isFirstOnly = firstOnly;
	}

	protected abstract Animator[] getAnimators(View view);
}
