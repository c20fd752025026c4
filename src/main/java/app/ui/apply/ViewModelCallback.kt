package app.ui.apply

import androidx.lifecycle.viewModelScope
import app.callbacks.ElementCallbacks
import app.channel.ElementChannel
import app.channel.ElementResult
import app.context.CallbackContext
import kotlinx.coroutines.launch

/**
 * Three-argument callback chosen by kind. The parameter names fit only kind 0, and every branch
 * returns Unit.
 */
class ViewModelCallback(private val kind:Int, private val receiver:Any) : (Any?,Any?,Any?)->Any? {
    override fun invoke(minutes:Any?, level:Any?, type:Any?): Any? = when(kind){
        // Kind 0 takes name, phone and a nullable third string, then submits on the view model's
        // scope without waiting.
        0 -> { val name=minutes as String; val phone=level as String; val valid=type as String?; (receiver as RefereeApplyViewModel).let { d->d.viewModelScope.launch{SubmitRefereeApplicationCoroutine(d,name,phone,valid)} }; Unit }
        // Kinds 1 and 2 need onCancelledElement set, or the !! throws. Kind 2 also throws when the
        // holder has no value.
        1 -> { val s=receiver as ElementChannel; ElementCallbacks.invokeCallback(s.onCancelledElement!!,level,type as CallbackContext); Unit }
        else -> { val view=(level as ElementResult).holder; val context=type as CallbackContext; val callback=(receiver as ElementChannel).onCancelledElement!!; val p=ElementResult.valueOrNull(view)!!; ElementCallbacks.invokeCallback(callback,p,context); Unit }
    }
}
