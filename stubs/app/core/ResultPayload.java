// Stand-in: shell of an SDK-internal type (a result listener's payload) under the name the merged library code uses; no members are named.
package app.core;

public class ResultPayload {
}
