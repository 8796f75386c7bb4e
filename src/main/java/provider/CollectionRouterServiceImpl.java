package provider;

import android.content.Context;

import com.gh.gamecenter.feedback.view.qa.QaActivity;

/**
 * The CollectionRouterService the app registers: the help page of the category under its name.
 */
public final class CollectionRouterServiceImpl implements CollectionRouterService {

    @Override
    public void startQaCategoryDetail(Context context, String name, String id) {
        context.startActivity(QaActivity.createIntent(context, name, id));
    }
}
