/*
 * AndroidViewModel for game selection that keeps no state and only passes the Application to its
 * parent.
 */
package com.gh.gamecenter.ask.viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.annotation.NonNull;

public class SelectGameViewModel extends AndroidViewModel{
    public SelectGameViewModel(@NonNull Application application) {
        super(application);
    }
}
