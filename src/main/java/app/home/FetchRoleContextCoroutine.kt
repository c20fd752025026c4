package app.home

import app.auth.HomeRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class FetchRoleContextCoroutine(private val viewModel: HomeViewModel) {
    /**
     * Requires homeRepository to be HomeRepositoryImpl; the repository result is returned as is.
     */
    suspend operator fun invoke(scope: CoroutineScope) = (viewModel.homeRepository as HomeRepositoryImpl).getRoleContext()
}
