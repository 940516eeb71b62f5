/*
 * A FrameLayout holding a horizontal RecyclerView, with a TextView indicator laid over its bottom
 * centre. The setters only store size, resource, offset, listener and autoPlay. show() reads them
 * to build a new adapter, clamp the current item and start the auto-play timer, so it must be
 * called after the setters and again after any change. currentItem changes through setCurrentItem,
 * through the auto-play step, and through the scroll listener when scrolling stops; each change
 * updates the indicator.
 */
package co.raldeza.raldeza.tools.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import co.raldeza.raldeza.tools.carouselview.enums.OffsetType;

/**
 * A row of items that scrolls sideways. Set the number of items (size), the layout of one item
 * (setResource) and the listener that fills each item, then call show(). With the CENTER offset
 * the row stops with an item in its middle. The indicator shows the current item's number and the
 * count; with autoPlay the row moves on by itself every few seconds.
 */
public class CarouselView extends FrameLayout {
    /**
     * The pause between auto-play moves, in milliseconds.
     */
    private static final long AUTO_PLAY_DELAY = 3000;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final TextView indicator;
    private int size;
    private int resource;
    private boolean autoPlay;
    private OffsetType carouselOffset = OffsetType.START;
    private CarouselViewListener carouselViewListener;
    private int currentItem;

    /**
     * Runs on the view's message queue and posts itself again after each move, wrapping from the
     * last item to the first: with 4 items, item 3 moves to 0. It stops once autoPlay is false or
     * there are no items.
     */
    private final Runnable autoPlayStep = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && size > 0) {
                setCurrentItem((currentItem + 1) % size);
                postDelayed(this, AUTO_PLAY_DELAY);
            }
        }
    };

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Only a settled scroll, whether from touch or from setCurrentItem, updates the
                // current item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // CENTER takes the child that spans the middle, where the snap helper brings
                    // it; START takes the first fully visible child.
                    int position = carouselOffset == OffsetType.CENTER
                            ? centerPosition() : layoutManager.findFirstCompletelyVisibleItemPosition();
                    // If no child qualifies, the current item stays as it was.
                    if (position != RecyclerView.NO_POSITION) {
                        currentItem = position;
                        showIndicator();
                    }
                }
            }
        });
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        // Read only by show() and by each auto-play step; turning it off stops the timer at its
        // next run.
        this.autoPlay = autoPlay;
    }

    public OffsetType getCarouselOffset() {
        return carouselOffset;
    }

    public void setCarouselOffset(OffsetType carouselOffset) {
        // Only stored here; show() and the scroll listener read it.
        this.carouselOffset = carouselOffset;
    }

    public CarouselViewListener getCarouselViewListener() {
        return carouselViewListener;
    }

    public void setCarouselViewListener(CarouselViewListener carouselViewListener) {
        this.carouselViewListener = carouselViewListener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * There is no range check here; once the row settles, the scroll listener sets the item from
     * where it actually stopped.
     */
    public void setCurrentItem(int position) {
        currentItem = position;
        recyclerView.smoothScrollToPosition(position);
        showIndicator();
    }

    public void hideIndicator(boolean hide) {
        indicator.setVisibility(hide ? GONE : VISIBLE);
    }

    /** Builds the items from the size, resource and listener set before. */
    public void show() {
        // The snap helper is attached only once, since attachToRecyclerView throws if the
        // RecyclerView already has a fling listener.
        if (carouselOffset == OffsetType.CENTER && recyclerView.getOnFlingListener() == null) {
            new LinearSnapHelper().attachToRecyclerView(recyclerView);
        }
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflates the item layout without attaching it, so the RecyclerView adds and
                // sizes it itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (carouselViewListener != null) {
                    // Without a listener the items stay as inflated.
                    carouselViewListener.onBindView(holder.itemView, position);
                }
            }

            @Override
            public int getItemCount() {
                return size;
            }
        });
        // Keeps the current item within the new size: size 3 with item 5 gives 2, and size 0 gives
        // 0.
        currentItem = Math.min(currentItem, Math.max(0, size - 1));
        showIndicator();
        // Drops any pending step first, so repeated calls to show() don't run several timers.
        removeCallbacks(autoPlayStep);
        if (autoPlay) {
            postDelayed(autoPlayStep, AUTO_PLAY_DELAY);
        }
    }

    private int centerPosition() {
        // Returns the adapter position of the child whose left and right edges enclose the row's
        // horizontal middle.
        int middle = recyclerView.getWidth() / 2;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child.getLeft() <= middle && child.getRight() >= middle) {
                return recyclerView.getChildAdapterPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private void showIndicator() {
        // Shows a count starting from 1, such as 2/5, or nothing when there are no items.
        indicator.setText(size == 0 ? "" : (currentItem + 1) + "/" + size);
    }
}
