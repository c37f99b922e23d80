// Stand-in for DefaultItemAnimator of the Android support library (android.support.v7.widget; not served): fades
// added items in and removed items out.
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(0);
        // Starts the fade at once; the library only queues the add and starts it in
        // runPendingAnimations.
        holder.itemView.animate().alpha(1).setDuration(getAddDuration()).start();
        return true;
    }

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        holder.itemView.animate().alpha(0).setDuration(getRemoveDuration()).withEndAction(new Runnable() {
            public void run() {
                dispatchRemoveFinished(holder);
            }
        }).start();
        return true;
    }
}
