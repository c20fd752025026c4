/*
 * Contract for a source that runs a suspend block through a continuation and exposes its data as a
 * Flow.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface DataSource {
   Object execute(Function2 block, ContinuationImpl continuation);

   Flow getData();
}
