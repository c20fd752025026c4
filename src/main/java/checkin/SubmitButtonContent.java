/*
 * Builds the confirm button of the filter dialog. It is a TextButton labelled with
 * CheckinComposables.submitLabel, and its click runs a kind-0 SubmitAction over the view model and
 * the table, date and dialog states captured here.
 */
package checkin;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

public final class SubmitButtonContent implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ MutableState $dateInput$delegate;
    public final /* synthetic */ MutableState $showDialog$delegate;
    public final /* synthetic */ MutableState $tableInput$delegate;
    public final /* synthetic */ CheckinViewModel $viewModel;

    public SubmitButtonContent(CheckinViewModel checkinViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.$viewModel = checkinViewModel;
        this.$tableInput$delegate = mutableState;
        this.$dateInput$delegate = mutableState2;
        this.$showDialog$delegate = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips when the low two bits of the changed mask are 2 and the composer reports that it
        // can skip, which leaves the button from the previous composition in place.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(952202629, intValue, -1, "com.example.omrg.ui.checkin.CheckinScreen.<anonymous> (CheckinScreen.kt:223)");
            }
            composer.startReplaceGroup(1679144370);
            CheckinViewModel checkinViewModel = this.$viewModel;
            boolean zChangedInstance = composer.changedInstance(checkinViewModel);
            Object objRememberedValue = composer.rememberedValue();
            // The SubmitAction is remembered in the composition and rebuilt only when the view
            // model instance changes or the slot is empty. The three MutableState objects are not
            // compared, so the cached action keeps the ones it was built with.
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new SubmitAction(checkinViewModel, this.$tableInput$delegate, this.$dateInput$delegate, this.$showDialog$delegate, 0);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            // The remembered action is cast back to Function0 because rememberedValue returns
            // Object.
            ButtonKt.TextButton((kotlin.jvm.functions.Function0) objRememberedValue, null, false, null, null, null, null, null, null, CheckinComposables.submitLabel, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return unit;
    }
}
