/*
 * When invoked, puts the ID number and name into a JSON object under the keys "id" and "name",
 * then passes its string to the owning fragment's saveValue, which sends it as a profile update.
 */
package com.fenrovio.assistant.fragment.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdCardAuthAction extends Lambda implements Function0 {

    public final String idCard;
    public final String name;
    public final UserInfoEditFragment owner;

    @Override
    public Object invoke() {
        this.submitAuth();
        return Unit.INSTANCE;
    }

    public final void submitAuth() {
        try {
            JSONObject authJson = new JSONObject();
            authJson.put("id", this.idCard);
            authJson.put("name", this.name);
            this.owner.saveValue(authJson.toString());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    public IdCardAuthAction(String idCard, String name, UserInfoEditFragment owner) {
        super(0);
        this.idCard = idCard;
        this.name = name;
        this.owner = owner;
    }

}
