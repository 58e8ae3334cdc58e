// Stand-in for Google Play services' SuccessContinuation (com.google.android.gms.tasks.SuccessContinuation): a = then.
package d7;

public interface h_2 {
    i_2 a(Object result);
}
