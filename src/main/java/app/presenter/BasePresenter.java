/*
 * Holds the view model shared by every card presenter and the card item currently bound to it.
 * Subclasses read both through the getters when turning user actions into view-model calls.
 */
package app.presenter;

import com.gh.gamecenter.home.custom.CustomPageViewModel;

import home.custom.CardItem;

import org.jetbrains.annotations.NotNull;

public class BasePresenter {
    @NotNull
    public final CustomPageViewModel viewModel;
    /**
     * Stays null until bindItem or setItem runs, so an item must be bound before any handler reads
     * it.
     */
    public CardItem _item;

    public BasePresenter(@NotNull CustomPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NotNull
    public final CustomPageViewModel getViewModel() {
        return this.viewModel;
    }

    @NotNull
    public final CardItem getItem() {
        return this._item;
    }

    public final void bindItem(@NotNull CardItem item) {
        setItem(item);
    }

    public final void setItem(@NotNull CardItem item) {
        this._item = item;
    }
}
