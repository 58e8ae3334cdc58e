/*
 * Ties one ad unit, named by unitId, to a message channel. setActiveView registers an update
 * handler and an untrack handler on the channel's engine, then stores the view. isSameUnit lets
 * code check whether an incoming message map is aimed at this unit.
 */
package app.core;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.Executor;

public final class ActiveViewTracker {
    public final String unitId;
    public final MessageChannel messenger;
    public final Executor executor;
    public ActiveViewUnit activeView;

    public ActiveViewTracker(final String unitId, final MessageChannel messenger, final Executor executor) {
        this.unitId = unitId;
        this.messenger = messenger;
        this.executor = executor;
    }

    /**
     * Both handler fields are built by instance initializers, which run before the constructor
     * body, so each handler receives this tracker before unitId, messenger and executor are
     * assigned.
     */
    public final MessageHandler<Object> updateActiveViewListener = new UpdateActiveViewHandler(this);

    public final MessageHandler<Object> untrackActiveViewListener = new UntrackActiveViewHandler(this);

    // Chains both message handlers onto the channel's pending engine before storing the view.
    public final void setActiveView(ActiveViewUnit activeView) {
        this.messenger.ensureOpen();
        // Each transform call replaces the channel's engineFuture with the future it returns. The
        // untrack registration below is therefore chained onto the result of the update
        // registration, not onto the original future.
        this.messenger.engineFuture = AsyncResults.transform(this.messenger.engineFuture,
                new HandlerRegistration("/updateActiveView", this.updateActiveViewListener),
                AdExecutors.workerExecutor);
        this.messenger.ensureOpen();
        this.messenger.engineFuture = AsyncResults.transform(this.messenger.engineFuture,
                new HandlerRegistration("/untrackActiveViewUnit", this.untrackActiveViewListener),
                AdExecutors.workerExecutor);
        this.activeView = activeView;
    }

    // True when the message's "hashCode" entry names this tracker's unit.
    public static boolean isSameUnit(ActiveViewTracker tracker, Map paramMap) {
        if (paramMap == null) {
            return false;
        }
        // A value under "hashCode" that is not a String throws ClassCastException. For example,
        // {"hashCode": "a1"} matches only a tracker whose unitId is "a1"; a missing or empty entry
        // gives false.
        String unitId = (String) paramMap.get("hashCode");
        return !TextUtils.isEmpty(unitId) && unitId.equals(tracker.unitId);
    }
}
