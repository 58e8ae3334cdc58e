// Stand-in: shell of a Firebase-measurement script scope under the name the merged library code uses; only the members it names.
package app.core;

import measurement.Value;

public class ScriptScope {
    public Value evaluate(Value value) { return null; }
}
