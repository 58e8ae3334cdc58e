// Stand-in: shell of an R8-merged lambda interface (result listener) under the name the merged library code uses; only the members it names.
package app.core;

public interface ResultListener {
    void onResult(Object o, ResultContext resultContext);
}
