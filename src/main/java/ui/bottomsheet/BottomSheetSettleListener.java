package ui.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.internal.ViewUtils;

/**
 * Holds only the behavior and the expanded flag; no callback method of ViewUtils.OnApplyWindowInsetsListener
 * is implemented here.
 */
public abstract class BottomSheetSettleListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;

    public final boolean expanded;

    public BottomSheetSettleListener(BottomSheetBehavior bottomSheetBehavior, boolean expanded) {
        this.behavior = bottomSheetBehavior;
        this.expanded = expanded;
    }
}
