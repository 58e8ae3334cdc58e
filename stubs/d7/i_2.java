// Stand-in for Google Play services' Task (com.google.android.gms.tasks.Task), under the name the app calls it.
package d7;

public class i_2 {
    public final Object result;

    public i_2(Object result) {
        this.result = result;
    }
}
