/*
 * Shared constant path segments, one of type Done and one of type Close, each built with an empty
 * point array and a weight of zero.
 */
package app.graphics.path;

import android.graphics.PointF;
import androidx.graphics.path.PathSegment;

public abstract class PathSegments {

    public static final PathSegment doneSegment = new PathSegment(PathSegment.Type.Done, new PointF[0], 0.0f);
    public static final PathSegment closeSegment = new PathSegment(PathSegment.Type.Close, new PointF[0], 0.0f);
}
