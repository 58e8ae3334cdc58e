// Stand-in: the R8 outline of an int scale-and-offset under the name the merged library code uses; one line, a * b / c + d.
package media;

public final class FrameMath {
    public static int scaleAndOffset(int a, int b, int c, int d) { return a * b / c + d; }
}
