/*
 * Seven path drawing verbs, from Move through Cubic, then Close and Done.
 */
package app.graphics.path;

public enum PathVerb {

    Move,

    Line,

    Quadratic,

    Conic,

    Cubic,

    Close,

    Done,
}
