/*
 * Ties WeChat subscribe-message requests to their responses with a per-instance nonce. fillRequest
 * writes the nonce into a request's reserved field, and parseResponse passes a response on only if
 * it is a SubscribeMessage.Resp whose reserved equals that nonce, returning null otherwise. The
 * dialog creates one of these for its session in each onCreate.
 */
package servers.calendar;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;

import app.tracking.WxShareHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class WxSubscribeCallback implements WxShareHelper.RequestHandler<SubscribeMessage.Req, SubscribeMessage.Resp> {

    // Sent as the request's reserved field so that only the matching response is accepted
    @NotNull
    public final String nonce = String.valueOf(System.currentTimeMillis());

    @Override
    public void fillRequest(@NotNull SubscribeMessage.Req req) {
        Intrinsics.checkNotNullParameter(req, "req");
        // Overwrites whatever reserved value the request already held.
        req.reserved = this.nonce;
    }

    @Override
    @Nullable
    public SubscribeMessage.Resp parseResponse(@NotNull BaseResp baseResp) {
        Intrinsics.checkNotNullParameter(baseResp, "resp");
        // Any other response kind yields null.
        if (!(baseResp instanceof SubscribeMessage.Resp)) {
            return null;
        }
        SubscribeMessage.Resp resp = (SubscribeMessage.Resp) baseResp;
        // areEqual is null-safe, so a response with no reserved value also yields null.
        if (!Intrinsics.areEqual(this.nonce, resp.reserved)) {
            return null;
        }
        return resp;
    }
}
