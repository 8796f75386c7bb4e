/*
 * Plain mutable holder for three string fields, creator, modifier and opener, each read and
 * written through its own getter and setter with no checks, so any of them may hold null.
 */
package com.gh.gamecenter.ask.entity;

public final class AskOperatorEntity {
    private String creator;
    private String modifier;
    private String opener;

    public final String getCreator() {
        return creator;
    }

    public final void setCreator(String creator) {
        this.creator = creator;
    }

    public final String getModifier() {
        return modifier;
    }

    public final void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public final String getOpener() {
        return opener;
    }

    public final void setOpener(String opener) {
        this.opener = opener;
    }
}
