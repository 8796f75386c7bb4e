/*
 * Adapts the caller's String callback to the token entity emitted by the grant request. The entity
 * is serialized back to JSON text with GsonHelper before the callback is invoked, so callers
 * receive a JSON string rather than the entity.
 */
package com.gh.gamecenter.authorization;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.login.entity.LoginTokenEntity;

import json.GsonHelper;

@kotlin.jvm.internal.SourceDebugExtension({"SMAP\nAuthorizationViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AuthorizationViewModel.kt\ncom/gh/gamecenter/authorization/AuthorizationViewModel$getAccessToken$2\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,43:1\n460#2:44\n*S KotlinDebug\n*F\n+ 1 AuthorizationViewModel.kt\ncom/gh/gamecenter/authorization/AuthorizationViewModel$getAccessToken$2\n*L\n37#1:44\n*E\n"})
public final class TokenSuccessCallback extends Lambda<Unit> implements Function1<LoginTokenEntity, Unit> {
    public final Function1<String, Unit> onSuccess;

    public TokenSuccessCallback(Function1<? super String, Unit> $onSuccess) {
        super(1);
        // The cast is sound here because a callback that accepts any supertype of String can take
        // the String that invoke passes.
        this.onSuccess = (Function1<String, Unit>) $onSuccess;
    }

    @Override // a50.Function1
    public Unit invoke(LoginTokenEntity loginTokenEntity) {
        this.onSuccess.invoke(GsonHelper.toJson(loginTokenEntity));
        return Unit.INSTANCE;
    }
}
