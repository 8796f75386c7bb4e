/*
 * Opens a community subject page that hosts AskSubjectFragment. The static factory packs the
 * entrance, the column id and the community entity into a TheRouter intent. onCreate first lets
 * TheRouter.inject fill the public fields from the extras. When only an id was supplied, it then
 * builds a CommunityEntity and writes it back into the intent before super.onCreate runs.
 */
package com.gh.gamecenter.qa.subject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.therouter.TheRouter;

import qa.asksubject.AskSubjectFragment;

public class CommunitySubjectActivity extends ToolBarActivity {

    public String entrance;
    public String path;

    public String columnId;

    public String communityId;

    /**
     * Starts non-null, and injection only assigns non-null values, so the entity built in onCreate
     * always receives a non-null name.
     */
    public String communityName = "";

    public CommunityEntity communityEntity;

    public static Intent newCommunitySubjectIntent(Context context, CommunityEntity communityEntity, String columnId,
                                                   String target, String targetId) {
        return TheRouter.build("/activity/community_subject").fillParams(c -> {
            c.putString("entrance", BaseActivity.combineTitles(target, targetId));
            c.putString("column_id", columnId);
            c.putParcelable("community_data", communityEntity);
            // Returning null only satisfies the lambda's declared return type; the extras are
            // already written into c.
            return null;
        }).createIntent(context);
    }

    @Override
    public Intent getFallbackIntent() {
        // Passes the current extras on unchanged, so a fallback launch carries the same column_id
        // and community_data the router delivered.
        return ToolBarActivity.createIntentWithBundle(this, CommunitySubjectActivity.class, AskSubjectFragment.class, getIntent().getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TheRouter.inject(this);
        // Build the entity from the id and name when only those were passed
        if (communityEntity == null) {
            if (communityId != null) {
                communityEntity = new CommunityEntity(communityId, communityName);
                // The extra is written before super.onCreate, so anything that reads
                // community_data from the intent later finds it.
                getIntent().putExtra("community_data", communityEntity);
            }
        }
        super.onCreate(savedInstanceState);
    }
}
