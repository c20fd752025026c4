/*
 * Keeps one shared copy of PathVerb.values(), which builds a fresh array on every call.
 */
package app.graphics.path;

public abstract class PathVerbs {

    public static final PathVerb[] verbs = PathVerb.values();
}
