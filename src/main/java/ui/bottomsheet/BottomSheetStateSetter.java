/*
 * Accessibility command that moves a bottom sheet to a fixed state when performed. The state is
 * bound at construction, so each target state needs its own instance.
 */
package ui.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class BottomSheetStateSetter implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;

    public final int state;

    public BottomSheetStateSetter(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.behavior = bottomSheetBehavior;
        this.state = state;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        this.behavior.setState(this.state);
        // Always reports the command as handled, whatever state value was given.
        return true;
    }
}
