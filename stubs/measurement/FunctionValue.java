// Stand-in: shell of a Firebase-measurement script function under the name the merged library code uses; only the members it names.
package measurement;

import java.util.List;

import app.core.ScriptScope;

public class FunctionValue implements Value {
    public Value call(ScriptScope scope, List arguments) { return null; }
}
