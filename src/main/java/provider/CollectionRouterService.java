package provider;

import android.content.Context;

/**
 * Opens the page of one help category (a TheRouter service, looked up with TheRouter.get): name is
 * the page title, id the category.
 */
public interface CollectionRouterService {

    void startQaCategoryDetail(Context context, String name, String id);
}
