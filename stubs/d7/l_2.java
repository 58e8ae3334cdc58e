// Stand-in for Google Play services' Tasks (com.google.android.gms.tasks.Tasks): e = forResult.
package d7;

public final class l_2 {
    public static i_2 e(Object result) {
        return new i_2(result);
    }
}
