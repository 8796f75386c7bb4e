package app.analytics;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBCollectionChanged;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.json.JSONObject;

import account.UserSession;

import ih0.g0_2;

import l90.b0_2;

import annotations3.l_2;
import annotations3.m_2;

import vj0.h_2;

/**
 * Singleton that sends collect and cancel requests under the current user's id and reports each
 * result through a CollectionListener.
 */
public final class CollectionManager {

    @l_2
    public static final CollectionManager INSTANCE = new CollectionManager();

    /**
     * For COMMUNITY_ARTICLE no request is sent and neither listener callback runs, so a caller
     * waiting on the listener never hears back. A null type throws NullPointerException at the
     * switch.
     */
    public final void collect(@l_2 String content, @l_2 CollectionType type, @l_2 CollectionListener listener) {
        b0_2<g0_2> observable = null;
        switch (type) {
            case TOOLKIT:
                observable = RetrofitManager.getInstance().getApi().collectToolkit(UserSession.getInstance().getUserId(), content);
                break;
            case ARTICLE:
                observable = RetrofitManager.getInstance().getApi().collectArticle(UserSession.getInstance().getUserId(), content);
                break;
            case ANSWER:
                observable = RetrofitManager.getInstance().getApi().collectAnswer(UserSession.getInstance().getUserId(), content);
                break;
            case COMMUNITY_ARTICLE:
                return;
        }
        // Every constant except COMMUNITY_ARTICLE assigns observable, so it is non-null here.
        observable.H5(oa0.b_2.d())
                .Z3(o90.a_2.c())
                .subscribe(new Response<g0_2>() {
                    @Override
                    public void onFailure(@m_2 h_2 exception) {
                        super.onFailure(exception);
                        if (exception != null) {
                            try {
                                vj0.m_2 errorResponse = exception.response();
                                g0_2 errorBody;
                                String message;
                                // A missing response, body or body string all fall back to an
                                // empty message.
                                if (errorResponse == null || (errorBody = errorResponse.e()) == null || (message = errorBody.string()) == null) {
                                    message = "";
                                }
                                // error code 403009 still counts as a success
                                if (new JSONObject(message).getInt("code") == 403009) {
                                    // This path builds no EBCollectionChanged, unlike onResponse.
                                    listener.onSuccess();
                                    return;
                                }
                            } catch (Exception e) {
                                // An empty or non-JSON body, or one without an int "code", throws
                                // above. It is only logged, and the flow falls through to onError.
                                e.printStackTrace();
                            }
                        }
                        listener.onError();
                    }

                    @Override
                    public void onResponse(@m_2 g0_2 response) {
                        super.onResponse(response);
                        listener.onSuccess();
                        // Built with true for a collect, while cancelCollection builds the same
                        // event with false. The listener has already been told by the time this
                        // runs.
                        oj0.c_2.f().o(new EBCollectionChanged(content, true, type));
                    }
                });
    }

    public final void cancelCollection(@l_2 String id, @l_2 CollectionType type, @l_2 CollectionListener listener) {
        b0_2<g0_2> observable = null;
        switch (type) {
            case TOOLKIT:
                observable = RetrofitManager.getInstance().getApi().cancelToolkitCollection(UserSession.getInstance().getUserId(), id);
                break;
            case ARTICLE:
                observable = RetrofitManager.getInstance().getApi().cancelArticleCollection(UserSession.getInstance().getUserId(), id);
                break;
            case ANSWER:
                observable = RetrofitManager.getInstance().getApi().cancelAnswerCollection(UserSession.getInstance().getUserId(), id);
                break;
            case COMMUNITY_ARTICLE:
                return;
        }
        observable.H5(oa0.b_2.d())
                .Z3(o90.a_2.c())
                .subscribe(new Response<g0_2>() {
                    @Override
                    public void onFailure(@m_2 h_2 exception) {
                        super.onFailure(exception);
                        // Unlike collect, no error code counts as success, so every failure
                        // reaches onError.
                        listener.onError();
                    }

                    @Override
                    public void onResponse(@m_2 g0_2 response) {
                        super.onResponse(response);
                        listener.onSuccess();
                        oj0.c_2.f().o(new EBCollectionChanged(id, false, type));
                    }
                });
    }

    public interface CollectionListener {

        void onSuccess();

        void onError();

    }

    public enum CollectionType {
        TOOLKIT,
        ARTICLE,
        ANSWER,
        COMMUNITY_ARTICLE;

        @l_2
        public static nb0.a_2<CollectionType> getEntries() {
            return $ENTRIES;
        }

        private static final nb0.a_2 $ENTRIES = nb0.c_2.c(values());
    }

}
