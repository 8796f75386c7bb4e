package app.home.custom;

import androidx.annotation.NonNull;

import com.gh.gamecenter.entity.SolvaTiaContentEntity;
import com.gh.gamecenter.entity.ExposureLinkEntity;
import com.gh.gamecenter.home.custom.adapter.CustomSolvaTiaAdapter;

/**
 * Passes the adapter's exposure and click callbacks, with the same position, to the owning
 * SolvaTiaListUi's listener.
 */
public final class CollectionItemListener implements CustomSolvaTiaAdapter.SolvaTiaListener
{
	@Override
	public void onExposureLinkBound(int position, @NonNull ExposureLinkEntity exposureLinkEntity)
	{
		ui.listener.onItemExposure(position, exposureLinkEntity);
	}

	@Override
	public void onItemClick(int position, @NonNull SolvaTiaContentEntity item) {
		ui.listener.onItemClick(position, item);
	}
	
	public final SolvaTiaListUi ui;
	
	public CollectionItemListener(SolvaTiaListUi ui)
	{
		this.ui = ui;
	}
}
