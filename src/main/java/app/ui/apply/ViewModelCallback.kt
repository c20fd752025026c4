/*
 * Turns an untyped three-argument call into a view model action chosen by kind; only kind 0 is
 * handled, and any other kind throws.
 */
package app.ui.apply

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Three-argument callback chosen by kind. Every branch returns Unit.
 */
class ViewModelCallback(private val kind:Int, private val receiver:Any) : (Any?,Any?,Any?)->Any? {
    override fun invoke(first:Any?, second:Any?, third:Any?): Any? = when(kind){
        // The casts run before the launch, so wrong argument types throw in invoke itself; the
        // invite code may be null, and invoke returns once the coroutine is launched.
        0 -> { val name=first as String; val phone=second as String; val inviteCode=third as String?; (receiver as RefereeApplyViewModel).let { d->d.viewModelScope.launch{d.submitRefereeApplication(name,phone,inviteCode)} }; Unit }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
