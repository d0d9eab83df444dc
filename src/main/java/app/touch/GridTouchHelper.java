package app.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on an item of a list or grid to its listener, with the item's view and adapter
 * position. The caller adds it to the RecyclerView with addOnItemTouchListener.
 */
public class GridTouchHelper extends RecyclerView.SimpleOnItemTouchListener {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public final RecyclerView recyclerView;
    public final ItemClickListener listener;
    public final GestureDetector gestureDetector;

    public GridTouchHelper(Context context, RecyclerView recyclerView, ItemClickListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Only a single tap on an item counts; scrolls and flings pass through.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(child, position);
            }
        }
        return false;
    }
}
