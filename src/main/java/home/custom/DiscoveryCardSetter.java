/*
 * Function reference bound to one MutableLiveData. Each call sets the given discovery card as that
 * LiveData's value and returns Unit, so it must run on the main thread.
 */
package home.custom;

import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.entity.DiscoveryCardEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DiscoveryCardSetter extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object o) {
        invoke((DiscoveryCardEntity) o);
        return Unit.INSTANCE;
    }

    public final void invoke(DiscoveryCardEntity entity) {
        ((MutableLiveData) receiver).setValue(entity);
    }

    public DiscoveryCardSetter(Object liveData) {
        super(1, liveData, MutableLiveData.class, "setValue", "setValue(Ljava/lang/Object;)V", 0);
    }
}
