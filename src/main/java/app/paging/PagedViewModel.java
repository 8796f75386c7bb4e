package app.paging;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.b_2;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.q0_2;

import app.meta.j0_2;
import app.meta.m0_2;

import java.util.List;

public abstract class PagedViewModel<ID> extends b_2 {

    /**
     * Empty by default and never null here; appendData hands it to the response provider.
     */
    public String keyword = "";

    public final q0_2<LoadState> loadState = new q0_2<>();

    public final o0_2<List<ID>> idList = new o0_2<>();

    public PagedViewModel(@m0_2 Application application) {
        super(application);
    }

    public LiveData<LoadState> getLoadState() {
        return loadState;
    }

    public LiveData<List<ID>> getIdList() {
        return idList;
    }

    /**
     * Subclasses decide how NORMAL, REFRESH and RETRY differ.
     */
    @j0_2
    public abstract void loadData(LoadType loadType);
}
