package app.ui.apply

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Three-argument callback chosen by kind. The parameter names fit only kind 0, and every branch
 * returns Unit.
 */
class ViewModelCallback(private val kind:Int, private val receiver:Any) : (Any?,Any?,Any?)->Any? {
    override fun invoke(minutes:Any?, level:Any?, type:Any?): Any? = when(kind){
        // Kind 0 takes name, phone and a nullable third string, then submits on the view model's
        // scope without waiting.
        0 -> { val name=minutes as String; val phone=level as String; val valid=type as String?; (receiver as RefereeApplyViewModel).let { d->d.viewModelScope.launch{d.submitRefereeApplication(name,phone,valid)} }; Unit }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
