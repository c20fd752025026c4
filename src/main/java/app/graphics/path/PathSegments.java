package app.graphics.path;

import android.graphics.PointF;

public abstract class PathSegments {

    /**
     * These shared instances have empty point arrays; one object serves every use.
     */
    public static final PathSegment doneSegment = new PathSegment(PathVerb.Done, new PointF[0], 0.0f);
    public static final PathSegment closeSegment = new PathSegment(PathVerb.Close, new PointF[0], 0.0f);
}
