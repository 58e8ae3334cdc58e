package app.home;

/**
 * Starts the big file scan from the tool kit when invoked.
 */
public final class ToolKitBigFileLauncher extends eb.g_2 implements db.a_2 {
    public final ToolKitFragment fragment;

    public ToolKitBigFileLauncher(ToolKitFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        ToolKitFragment fragment = this.fragment;
        int i = ToolKitFragment.DEFAULT_SCAN_TYPE;
        fragment.launchBigFileScan("TOOL_KIT_BIG_FILE");
        return ta.k_2.a;
    }
}
