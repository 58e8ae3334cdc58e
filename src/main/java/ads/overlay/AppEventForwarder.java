/*
 * Relays measurement events to a remote handler and passes origin, name, bundle and timestamp
 * through unchanged. A RemoteException from the handler does not propagate. It is logged as a
 * warning when service.v is non-null, and it is dropped with no trace otherwise.
 */
package ads.overlay;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppEventForwarder implements EventListener {
    public final AppMeasurementDynamiteService service;
    public final measurement.RemoteEventHandler listener;

    public AppEventForwarder(AppMeasurementDynamiteService service, measurement.RemoteEventHandler listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle bundle, long timestamp) {
        try {
            listener.dispatchEvent(origin, name, bundle, timestamp);
        } catch (RemoteException e) {
            MeasurementRuntime runtime = service.v;
            if (runtime != null) {
                runtime.getLogger().warnLog.log("Event listener threw exception", e);
            }
        }
    }
}
