package app.presenter;

import app.discover.CustomPageViewModel;

import home.custom.CardItem;

import annotations3.l_2;

public class BasePresenter {
    @l_2
    public final CustomPageViewModel viewModel;
    public CardItem _item;

    public BasePresenter(@l_2 CustomPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @l_2
    public final CustomPageViewModel getViewModel() {
        return this.viewModel;
    }

    @l_2
    public final CardItem getItem() {
        return this._item;
    }

    public final void bindItem(@l_2 CardItem item) {
        setItem(item);
    }

    public final void setItem(@l_2 CardItem item) {
        this._item = item;
    }
}
