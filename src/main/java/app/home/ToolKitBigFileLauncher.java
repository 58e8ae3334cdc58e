/*
 * A no-argument function that asks the tool kit fragment to start its big-file scan with the
 * TOOL_KIT_BIG_FILE key and returns Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToolKitBigFileLauncher extends Lambda implements Function0 {
    public final ToolKitFragment fragment;

    public ToolKitBigFileLauncher(ToolKitFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.launchBigFileScan("TOOL_KIT_BIG_FILE");
        return Unit.INSTANCE;
    }
}
