package ui.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import n0.f_2;

/**
 * Accessibility-style action that moves the sheet to a fixed state captured at construction.
 */
public class BottomSheetStateSetter implements f_2 {
    public final BottomSheetBehavior behavior;

    public final int state;

    public BottomSheetStateSetter(BottomSheetBehavior bottomSheetBehavior, int i) {
        this.behavior = bottomSheetBehavior;
        this.state = i;
    }

    @Override
    public boolean a(View view, f_2.a_2 arguments) {
        // The view and arguments are ignored; the action always reports that it was handled.
        this.behavior.B(this.state);
        return true;
    }
}
