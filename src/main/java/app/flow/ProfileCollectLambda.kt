package app.flow

import kotlinx.coroutines.CoroutineScope

class ProfileCollectLambda(
    private val owner: UserProfileStore,
) {
    // The updates flow is shared, so collecting it never returns
    suspend operator fun invoke(scope: CoroutineScope): Nothing {
        // The scope argument is unused. Collection runs in the caller's coroutine.
        owner.updates.collect(UpdateCollector.instance)
    }
}
