/*
 * Smooth scroller that lands the target item centred in the list, moving by the gap between the
 * box centre and the view centre.
 */
package app.dalvaren.attendee.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterSmoothScroller extends LinearSmoothScroller {
    public CenterSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // For a box of 0..1000 (centre 500) and a view at 800..1000 (centre 900), this returns
        // -400.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
}
