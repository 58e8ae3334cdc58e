// Stand-in: shell of a Firebase measurement SDK internal type; only the members the library pieces name.
package com.google.android.gms.measurement.internal;

import ads.overlay.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    public MeasurementRuntime v;
}
