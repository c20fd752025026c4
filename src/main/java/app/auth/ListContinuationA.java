/*
 * Continuation state for a suspending fetchAnnouncements call on AnnouncementRepository. Each
 * resume stores the delivered value and re-enters that method with this object, so the method can
 * continue from its saved state.
 */
package app.auth;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuationA extends ContinuationImpl {
    public AnnouncementRepository list;
    public List items;
    public int index;
    public int label;
    public final AnnouncementRepository owner;
    public Object result;

    public ListContinuationA(AnnouncementRepository announcementRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = announcementRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // The top bit of label marks the call as a resume under Kotlin's coroutine convention. The
        // re-entered function reads that bit to tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.owner.fetchAnnouncements(0, this);
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
