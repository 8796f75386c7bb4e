package app.community;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

// Re-emits the current integer value when the flag turns on and clears it when it turns off.
public final class FlagObserver implements Observer<Boolean> {

    public final MediatorLiveData<Integer> target;

    public final ArticleDetailViewModel viewModel;

    /**
     * Holds the mediator target and the view model whose integerData it reads.
     */
    public FlagObserver(MediatorLiveData<Integer> target, ArticleDetailViewModel viewModel) {
        this.target = target;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Boolean value) {
        // Unboxing needs a non-null flag. setFlagValue only ever passes a primitive boolean.
        if (value) {
            target.setValue(ArticleDetailViewModel.getIntegerData(viewModel).getValue());
        } else {
            target.setValue(null);
        }
    }
}
