/*
 * Feeds profile states into the producer channel while a lazily started job collects the updates
 * flow alongside. The job starts when state collection begins and is cancelled when it ends.
 */
package app.flow

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ProfileFlowLambda(
    private val owner: UserProfileStore,
) {
    suspend operator fun invoke(scope: ProducerScope<Any?>) {
        val profileLogJob = scope.launch(start = CoroutineStart.LAZY) {
            ProfileCollectLambda(owner).invoke(this)
        }

        owner.states
            .onStart { profileLogJob.start() }
            .onCompletion { profileLogJob.cancel() }
            .collect(ProfileActionCollector(scope, 0))
    }
}
