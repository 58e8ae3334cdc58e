// Stand-in: the R8 outline of a float lerp under the name the merged library code uses; one line, c + f * (a - b).
package graphics;

public final class Lerp {
    public static float interpolate(float a, float b, float f, float c) { return c + f * (a - b); }
}
